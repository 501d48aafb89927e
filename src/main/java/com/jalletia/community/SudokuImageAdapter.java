/*
 * An image adapter for the image sudoku. Its item count is the size of the collection returned by
 * the inherited d method.
 */
package com.jalletia.community;

import android.content.Context;

class SudokuImageAdapter extends com.umeng.comm.ui.adapters.o {
    final MyCommunityImageSudoku sudoku;

    SudokuImageAdapter(MyCommunityImageSudoku sudoku, Context context) {
        super(context);
        this.sudoku = sudoku;
    }

    @Override
    public int getCount() {
        return d().size();
    }
}
