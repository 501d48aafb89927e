// Stand-in for the community SDK (com.umeng.comm): emoji rendering in text.
package com.umeng.comm.ui.emoji;

import android.content.Context;
import android.text.Spannable;

public class c {
    /** The emoji are Unicode characters that the system font draws, so the text needs no image spans. */
    public static void a(Context context, Spannable text, int emojiSize, int textSize, boolean useSystemDefault) {
    }
}
