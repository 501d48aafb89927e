/*
 * Adapter item factory that delegates each item view to MyGridView.getItemView. It passes
 * convertView through so the grid can reuse an old view.
 */
package com.jalletia.util;

import android.view.LayoutInflater;
import android.view.View;

class GridItemFactory implements ItemAdapter.ItemViewFactory {
final MyGridView gridView;
GridItemFactory(MyGridView instance) {gridView = instance;}
@Override
public View createView(int position, View convertView, LayoutInflater inflater) {
	return gridView.getItemView(position, convertView, inflater);
}
}
