/*
 * Shows the locally stored books as a two-column grid of book icons. onCreate groups the books
 * table by name in id order and lets BookNameRowHandler fill the list. BookGridView then renders
 * each String item as a BookItemView, which gets a BookClickListener for that name.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;

import java.util.ArrayList;

public class BookListActivity extends MyPageActivity {

	public static class BookGridView extends MyGridView {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		}

		@Override
		public View getItemView(int position, View view, LayoutInflater inflater) {
			// Reuses a recycled BookItemView and rebinds it, which replaces its title and its
			// click listener; every item must be a String.
			BookItemView itemView;
			if (view == null) {
				itemView = new BookItemView(getContext());
			} else {
				itemView = (BookItemView) view;
			}
			itemView.bindTitle((String) getItemAtPosition(position));
			return itemView;
		}

		public BookGridView(Context context) {
			super(context);
			setSpacing(AppUtil.getDimensionPixelSize2(R.dimen.dp20));
		}
	}

	public static class BookItemView extends ImageText {

		public BookItemView(Context context) {
			super(context);
			int padding = AppUtil
					.getDimensionPixelSize2(R.dimen.dp10);
			setTextPadding(padding, padding, padding, padding);
			setBackgroundResource(R.drawable.s_btn_white_border_black);
			setTextColor(AppUtil
					.getColor2(R.color.font_black_3));
			setTextSizePx(AppUtil
					.getDimensionPixelSize2(R.dimen.sp14));
			int iconWidth = AppUtil
					.getDimensionPixelSize2(R.dimen.dp80);
			// The icon's height keeps a 139:150 ratio to its width; for example, 160px wide gives
			// 160*139/150 = 148px tall.
			setIconSize(iconWidth, iconWidth * 139 / 150);
		}

		public void bindTitle(String bookName) {
			setText(bookName);
			setIconBackgroundResource(R.drawable.book);
			setOnClickListener(new BookClickListener(this, bookName));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList list = new ArrayList();
		// group by name yields one row for each distinct book name.
		MyDBManager.queryForEach("select * from books group by name order by id asc", new BookNameRowHandler(this, list));
		BookGridView gridView = new BookGridView(this);
		gridView.setItemsWithColumns(list, 2);
		setContentView(gridView);
	}

}
