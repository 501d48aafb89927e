package com.jalletia.chat;

/**
 * Shows the article's comment total on the comment button.
 */
class ArticleDataListener implements ChatList.DataListener
{
    final ArticleCommentList owner;

    ArticleDataListener(ArticleCommentList owner)
    {
        this.owner = owner;
    }

    /**
     * Rewrites the button with getTotalCount() on every change.
     */
    @Override
    public void onDataChanged()
    {
        owner.commentButton.setText(String.valueOf(owner.getTotalCount()));
    }
}
