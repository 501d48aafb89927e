/*
 * Click handler for a book row: it builds page arguments from the book id and opens
 * BookCharpterListActivity with them, using the row view's context.
 */
package com.jalletia.util;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;

class BookClickListener implements View.OnClickListener {
	final BookListActivity.BookItemView holder;
	private final String bookId;

	BookClickListener(BookListActivity.BookItemView holder, String bookId) {
		this.holder = holder;
		this.bookId = bookId;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = MyPageActivity.createPageArgs(this.bookId);
		// The bookId is also put under the key read from the R.string.id string resource.
		bundle.putString(AppUtil.getString2(R.string.id), this.bookId);
		AppUtil.startActivity2(this.holder.getContext(), BookCharpterListActivity.class, bundle);
	}
}
