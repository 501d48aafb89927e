package com.jalletia.chat;

import android.view.View;

/**
 * The comment button swaps the action bar for the inputer.
 */
class CommentButtonClickListener implements View.OnClickListener
{
    final ArticleCommentList owner;

    CommentButtonClickListener(ArticleCommentList owner)
    {
        this.owner = owner;
    }

    /**
     * Made visible first, because a view that isn't shown can't take focus.
     */
    @Override
    public void onClick(View v)
    {
        owner.setInputVisible(true);
        owner.inputer.requestInputFocus();
    }
}
