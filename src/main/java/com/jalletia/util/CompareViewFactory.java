/*
 * Builds one CompareLine per list item for MyCompareAttrListView, using that view's context, and
 * binds the item to it. The item must be a CompareRow, or the cast throws.
 */
package com.jalletia.util;

import android.view.View;

class CompareViewFactory implements MyLinearLayout.ItemViewFactory{ 
		final MyCompareAttrListView view;
		CompareViewFactory(MyCompareAttrListView instance) {view = instance;}
		@Override
		public View createView(Object item) {
			CompareView.CompareLine line = new CompareView.CompareLine(view
					.getContext());
			line.bind(((CompareView.CompareRow) item));
			return line;
		}
		
}
