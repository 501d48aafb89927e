/*
 * A chat-style comment view that adds a tinted header to the chat list, which can hold app
 * promotions, and, once setupComments is called, a text inputer at the bottom. Loading, caching
 * and paging come from CommentList.load, called with chat-specific callbacks and no failure
 * callback.
 */
package com.jalletia.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.jalletia.advertise.MyAd;
import com.jalletia.util.AppList;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.UMEmojiTextInputer;
import com.jalletia.util.WrapperEditText;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

public class ChatInfoView extends CommentList {
	WrapperEditText inputEditText;
	CommunitySDK communitySdk;
	
	public ChatInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}
	public ChatInfoView(Context context) {
		super(context);
		this.init();
	}
	private void init(){
		// CommentList.load sets the chat list's data listener again, so this listener applies only
		// until setupComments runs.
		this.getChatList().setDataListener(new ChatInfoListListener(this));
		
		// Any exception while the header is built is swallowed. The container has already been
		// added, so it stays with whatever was put in it.
		try{
			MyLinearLayout container = new MyLinearLayout(this.getContext());
			container.setBackgroundColor(Color.parseColor("#333CB371"));
			this.getChatList().addHeaderView(container);
			//广告
			boolean adHidden = MyAd.state.isHidden();
			if (!adHidden){
				AppList.Item app = AppList.getFeatured();
				if (app != null){
					AppList.ItemView list = new AppList.ItemView(this.getContext());
					list.setItem(app);
					container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				// The app list is loaded under a fixed key; if the group is empty, nothing is
				// added for it.
				AppList.Group appList = AppList.load("chat_my_app_list", true);
				if (appList.items.size() != 0){
					AppList.ItemView list = new AppList.ItemView(this.getContext());
					// When a featured app is already shown, one more app is picked; when there is
					// none, two are picked.
					int count = app == null ? 2 : 1;
					list.setItems(appList.pick(count));
					container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
			}
			
		} catch (Exception exp){
		}
	}
	
	public void setupComments(CommentList.CommentParams params){	
		this.communitySdk = CommunityFactory.getCommSDK(this.getContext());
				
		// Each call builds another inputer and adds it to this view.
		UMEmojiTextInputer inputer = new UMEmojiTextInputer(getContext());
		AppUtil.toggleGone(inputer.getEmojiButton(), true);
		inputer.setSendListener(new ChatSendListener(this));
		this.addView(inputer, -1, AppUtil.getDimensionPixelSize2(R.dimen.dp45));
		this.inputEditText = inputer.getEditText();
		this.inputEditText.setHint("我想说...");
		this.inputEditText.setOnFocusChangeListener(new ChatInputFocusListener(this));
		
		super.load(params, 
				new ChatDataListener(this),
				new ChatLoadSuccess(this),
				null);
	}
	
	
}
