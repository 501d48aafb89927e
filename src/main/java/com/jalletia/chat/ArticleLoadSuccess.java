/*
 * Callback for a finished comment post that hides the inputer of the article comment list.
 */
package com.jalletia.chat;

import com.jalletia.umeng.CommentFetcher;

/**
 * A posted comment closes the inputer.
 */
class ArticleLoadSuccess implements CommentFetcher.SimpleCallback
{
    final ArticleCommentList owner;

    ArticleLoadSuccess(ArticleCommentList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDone(boolean ok)
    {
        // ok is not read, so the inputer closes on every call.
        owner.setInputVisible(false);
    }
}
