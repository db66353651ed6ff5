package com.my.god.name.text.editor.pstr;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
