/*
 * Lays out feed images in a grid that starts at three columns. setImages installs a fresh adapter
 * on each call, and fitToCount sets the column count and size from how many images the adapter
 * holds.
 */
package com.jalletia.community;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.jalletia.util.MyBasicGridView;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.constants.Constants;

import java.util.List;

public class MyCommunityImageSudoku extends MyBasicGridView {
	private void initGrid() {
		setNumColumns(3);

	}

	public MyCommunityImageSudoku(Context context) {
		super(context);
		initGrid();
	}

	public MyCommunityImageSudoku(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGrid();
	}

	public void setImages(List<ImageItem> imageItems) {
		SudokuImageAdapter sudokuAdapter = new SudokuImageAdapter(this,
				getContext());
		sudokuAdapter.d(imageItems);
		setAdapter(sudokuAdapter);
	}

	@Override
	public void fitToCount(int numColumns) {
		ListAdapter adapter = getAdapter();
		int count = adapter.getCount();
		if (count > 0) {
			// With fewer images than columns, the column count shrinks to the image count: 2
			// images with 3 columns gives 2 columns and 5 images gives 3. An empty adapter keeps
			// the current count.
			setNumColumns(count < numColumns ? (count % numColumns) : numColumns);
		}
		// A single image gets a fixed box one third of the screen width and one third of its
		// height, and any other count fills the parent.
		if (count == 1) {
			setLayoutParams(new LinearLayout.LayoutParams(Constants.SCREEN_WIDTH / 3,
					Constants.SCREEN_HEIGHT / 3));
		} else {
			setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}

}
