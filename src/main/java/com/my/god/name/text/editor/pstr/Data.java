/*
 * Holds one grid item, an image resource id and optional text; the one-argument constructor leaves
 * txt null.
 */
package com.my.god.name.text.editor.pstr;

public class Data {
    public String txt;
    public int imageId;
    Data(int imageId, String txt ){

        this.imageId = imageId;
        this.txt = txt ;
    }
    Data(int imageId ){

        this.imageId = imageId;
    }

    public String getTxt() {
        return txt;
    }
}
