/*
 * Handles emoji board taps. The "delete" entry sends a delete key press through the board's input
 * connection, and any other entry is inserted over the selection unless maxLength would be
 * exceeded.
 */
package com.jalletia.util;

import android.view.KeyEvent;

import com.umeng.comm.ui.emoji.EmojiBorad;

class EmojiInputListener implements EmojiBorad.b {
	final UMEmojiBorad board;

	EmojiInputListener(UMEmojiBorad uMEmojiBorad) {
		this.board = uMEmojiBorad;
	}

	@Override
	public void a(com.umeng.comm.ui.emoji.b emoji) {
		// 如果点击了删除图标
		if ("delete".equals(emoji.c())) {
			// 模拟按下删除按钮的操作
			board.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		} else {
			// An emoji whose a is set counts as two characters. With maxLength 140 and 139
			// characters typed, that makes 141, so the toast shows instead; a maxLength of 0 or
			// below disables the check.
			int emojiLength = emoji.a ? 2 : 1;
			// 判断是否超出范围
			if (board.maxLength > 0 && emojiLength + board.editText.getText().length() > board.maxLength) {
				ToastUtil.show(board.getContext(),String.format("评论字数不能超过%d字咯~", board.maxLength));
			} else {
				// 输入表情
				int index = board.editText.getSelectionStart();
				int end = board.editText.getSelectionEnd();
				// A negative selection start means there is no cursor, so the emoji is appended.
				// Otherwise min and max order the range even when the selection was made
				// backwards.
				if (index < 0) {
					board.editText.append(emoji.c());
				} else {
					board.editText.getText().replace(Math.min(index, end), Math.max(index, end), emoji.c(), 0, emoji.c().length());
				}
			}
		}
	}
}
