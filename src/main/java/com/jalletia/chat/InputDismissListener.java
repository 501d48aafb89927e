package com.jalletia.chat;

import com.jalletia.util.WrapperEditText;

/**
 * Back in the inputer brings the action bar back and is consumed there.
 */
class InputDismissListener implements WrapperEditText.BackInterceptor
{
    final ArticleCommentList owner;

    InputDismissListener(ArticleCommentList owner)
    {
        this.owner = owner;
    }

    /**
     * Back closes the inputer and brings the action bar back; false is handed back to
     * WrapperEditText.
     */
    @Override
    public boolean interceptBack()
    {
        owner.setInputVisible(false);
        return false;
    }
}
