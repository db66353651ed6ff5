package com.my.god.name.text.editor.pstr;

import java.util.Collections;
import java.util.List;

/**
 * The apps that More apps lists, each with its thumbnail and package name.
 */
public class StartApps {
    public static List<Data> data = Collections.singletonList(
            new Data(R.drawable.ringtone_maker, "com.free.god.my.free.ringtone.maker.music"));
}
