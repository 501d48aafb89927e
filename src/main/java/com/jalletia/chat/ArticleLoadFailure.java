package com.jalletia.chat;

import com.jalletia.umeng.CommentFetcher;

/**
 * A failed post keeps the text and brings the keyboard back for another try.
 */
class ArticleLoadFailure implements CommentFetcher.SimpleCallback
{
    final ArticleCommentList owner;

    ArticleLoadFailure(ArticleCommentList owner)
    {
        this.owner = owner;
    }

    /**
     * Focus goes back to the inputer, whose text is left in place for another send.
     */
    @Override
    public void onDone(boolean ok)
    {
        owner.inputer.requestInputFocus();
    }
}
