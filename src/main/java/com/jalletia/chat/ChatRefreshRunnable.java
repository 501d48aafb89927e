/*
 * Runs ChatView.refresh later on the view's message queue; ChatSendResultCallback posts it after a
 * successful send.
 */
package com.jalletia.chat;

class ChatRefreshRunnable implements Runnable
{
    final ChatSendResultCallback resultHandler;

    ChatRefreshRunnable(ChatSendResultCallback resultHandler)
    {
        this.resultHandler = resultHandler;
    }

    @Override
    public void run()
    {
        resultHandler.chatView.refresh();
    }
}
