// Stand-in for the community SDK (com.umeng.comm): the emoji keyboard (Unicode faces and a delete key).
package com.umeng.comm.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class EmojiBorad extends GridView {
    /** Hears the emoji tapped. */
    public interface b {
        void a(com.umeng.comm.ui.emoji.b emoji);
    }

    private final List<com.umeng.comm.ui.emoji.b> emojis = new ArrayList<com.umeng.comm.ui.emoji.b>();
    private b listener;

    public EmojiBorad(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> keys = new ArrayList<String>();
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            String text = new String(Character.toChars(cp));
            emojis.add(new com.umeng.comm.ui.emoji.b(text));
            keys.add(text);
        }
        emojis.add(new com.umeng.comm.ui.emoji.b("delete"));
        keys.add("\u232B");
        setNumColumns(8);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, keys));
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.a(emojis.get(position));
            }
        });
    }

    public void a(b listener) {
        this.listener = listener;
    }
}
