// Stand-in for the community SDK (com.umeng.comm): one key of the emoji keyboard ("delete" for the delete key).
package com.umeng.comm.ui.emoji;

public class b {
    /** true when the emoji takes two chars. */
    public boolean a;
    private final String text;

    b(String text) {
        this.text = text;
        a = text.length() == 2;
    }

    public String c() {
        return text;
    }
}
