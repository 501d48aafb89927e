/*
 * Input row with an emoji edit text, an emoji toggle button, a send button and an emoji board, all
 * from an inflated layout. Focus changes, emoji-button clicks and send clicks go to listener
 * classes given this inputer. The board is bound to the edit text at setup, and callers set the
 * SendListener that is stored here.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class UMEmojiTextInputer extends MyLinearLayout {
	public interface SendListener {
		public boolean onSend(String text);
	}

	UMEmojiEditText editText;
	ImageView emojiButton;
	TextView sendButton;
	SendListener sendListener;
	UMEmojiBorad emojiBoard;

	private void initViews() {
		this.setGravity(Gravity.CENTER);
		this.setBackgroundResource(R.drawable.page_foot);
		inflateLayout(R.layout.um_emoji_text_inputer);
		// The layout must be inflated before these lookups, and the edit text must be found before
		// the board is bound to it.
		editText = (UMEmojiEditText) findViewById(R.id.edit_text);
		editText.setHint("我想说...");
		editText.setOnFocusChangeListener(new EmojiFocusListener(this));
		emojiButton = (ImageView) findViewById(R.id.emoji_btn);
		emojiButton.setOnClickListener(new EmojiToggleListener(this));
		sendButton = (TextView) findViewById(R.id.edit_ok);
		sendButton.setOnClickListener(new InputSubmitListener(this));
		emojiBoard = (UMEmojiBorad) findViewById(R.id.emoji_board);
		emojiBoard.bindEditText(editText);
	}

	public void requestInputFocus() {
		editText.requestFocus();
		editText.showKeyboard();
	}

	public UMEmojiTextInputer(Context context) {
		super(context);
		initViews();
	}

	public UMEmojiTextInputer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void setMaxLength(int maxLength) {
		// Forwarded to the edit text only; the board copied the limit when it was bound in
		// initViews.
		editText.setMaxLength(maxLength);
	}

	public UMEmojiEditText getEditText() {
		return editText;
	}

	public void setSendListener(SendListener sendListener) {
		this.sendListener = sendListener;
	}

	public ImageView getEmojiButton() {
		return emojiButton;
	}

	/**
	 * Clears the text and closes the emoji board.
	 */
	public void reset() {
		editText.setText("");
		AppUtil.toggleGone(emojiBoard, true);
	}
}
