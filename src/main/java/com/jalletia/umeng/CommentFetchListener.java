/*
 * Merges a fetched comment page into the loader. It appends each comment as a UMCmtItem tagged
 * with the loader key, then updates the count listener, the list view and the status. Comments
 * that fail JSON parsing are logged and skipped, so fewer items than received can be added.
 */
package com.jalletia.umeng;

import android.widget.Toast;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

import org.json.JSONException;

class CommentFetchListener implements CommentFetcher.CommentFetchCallback {
	final UMCmtListLoadder owner;

	CommentFetchListener(UMCmtListLoadder owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(boolean ok, List<UMComment> list, int totalCount) {
		// A failed fetch or a null list leaves the list unchanged and ends the loading status.
		if (ok && list != null) {
			int count = list.size();
			for (int i = 0; i < count; ++i) {
				try {
					UMCmtListLoadder.UMCmtItem item = new UMCmtListLoadder.UMCmtItem(list.get(i));
					item.sourceKey = owner.key;
					owner.comments.add(item);
				} catch (JSONException e) {
					AppUtil.logException("parse umcmt error", e);
				}
			}
			// pageIndex never drops below what is loaded. For example, a reported total of 3 with
			// 5 comments held gives 5.
			owner.pageIndex = Math.max(totalCount, owner.comments.size());

			if (owner.listener != null) {
				owner.listener.onCountChanged(owner.comments.size(), owner.pageIndex);
			}
			owner.dataView.setItems(owner.comments);
			// An empty page ends paging: hasMore becomes false and a long toast says there is no
			// more data.
			if (count > 0) {
				// When paused is set, the first non-empty page clears it and shows a send-success
				// toast, once.
				if (owner.paused) {
					owner.paused = false;
					ToastUtil.show(owner.getContext(), "发送成功");
				}
			} else {
				ToastUtil.show(owner.getContext(), "木有数据了，速度火钳刘明啊！",
						Toast.LENGTH_LONG);
				owner.hasMore = false;
			}
			owner.showStatus(UMCmtListLoadder.DataStatus.DATA_STATUS_NORMAL);
			// After a refresh, the list scrolls back to the top.
			if (owner.refreshing) {
				owner.refreshing = false;
				owner.dataView.setSelection(0);
			}
		} else {
			owner.updateStatus();
		}
	}

}
