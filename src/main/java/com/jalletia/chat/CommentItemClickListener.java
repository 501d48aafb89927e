package com.jalletia.chat;

import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.WrapperEditText;

/**
 * Prepares the list's input as a reply: the tag holds the coloured "name : " prefix plus the
 * quoted text.
 */
class CommentItemClickListener implements ChatList.ReplyListener
{
    final CommentList owner;

    CommentItemClickListener(CommentList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onReply(String name, String content)
    {
        // Any draft is cleared. The quote goes into the tag, not the text, so the typed reply
        // stays apart from it. Example: name "A", content "hi" gives a coloured "A : " followed by
        // "hi".
        WrapperEditText input = (WrapperEditText) owner.findViewById(R.id.edit_content);
        input.setText("");
        input.setHint("回复 " + name);
        input.setTag(TextUtil.wrapColor(name + " : ", "#663300") + content);
        input.requestFocus();
        input.showKeyboard();
    }
}
