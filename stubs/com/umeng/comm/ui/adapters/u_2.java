// Stand-in for the community SDK (com.umeng.comm): the adapter of the images chosen for a new feed (file paths;
// an entry that is no file shows the "add" cell).
package com.umeng.comm.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.umeng.comm.ui.widgets.NetworkImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class u_2 extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> paths = new ArrayList<String>();

    public u_2(Context context) {
        this.context = context;
    }

    /** The live list. */
    public List<String> d() {
        return paths;
    }

    public void b(List<String> more) {
        paths.addAll(more);
        notifyDataSetChanged();
    }

    public void c(String path) {
        paths.add(path);
        notifyDataSetChanged();
    }

    public int getCount() {
        return paths.size();
    }

    public Object getItem(int position) {
        return paths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkImageView view = o.thumbnail(context, convertView);
        String path = paths.get(position);
        if (new File(path).isFile()) {
            view.a(path);
        } else {
            view.a("");
            view.setImageResource(android.R.drawable.ic_menu_add);
        }
        return view;
    }
}
