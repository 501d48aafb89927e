/*
 * Shows one article's comments with a bar holding a like button and a comment button, plus a text
 * inputer that takes the bar's place while the user writes. Listing, paging and caching come from
 * CommentList. loadArticle binds the like button to the article and starts the load with
 * article-specific callbacks. setInputVisible swaps the bar and the inputer, and isInputVisible
 * reads the inputer's visibility to tell which one is up.
 */
package com.jalletia.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.jalletia.umeng.UMCmtIconView;
import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.TopicActionBar;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

public class ArticleCommentList extends CommentList{
	UMLikeView likeView;
	UMCmtIconView commentButton;
	UMEmojiTextInputer inputer;
	
	TopicActionBar actionBar;
	CommunitySDK communitySdk;
	
	String content = null;

	public ArticleCommentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public ArticleCommentList(Context context) {
		super(context);
		initViews();
	}
	
	private void initViews(){
		communitySdk = CommunityFactory.getCommSDK(this.getContext());
		
		// The bar and the inputer both use this height, so swapping one for the other does not
		// shift the list above them.
		int height = AppUtil.getDimensionPixelSize2(R.dimen.dp45);
		this.actionBar =  new TopicActionBar(this.getContext());
		addView(this.actionBar, -1, height);
		
		likeView = new UMLikeView(this.getContext());
		likeView.setLayoutOrientation(HORIZONTAL);
		likeView.setIconSize(TopicActionBar.ICON_SIZE, TopicActionBar.ICON_SIZE);
		likeView.setTextColor(TopicActionBar.TEXT_COLOR);
		likeView.setTextSizePx(TopicActionBar.TEXT_SIZE);
		likeView.setGravity(Gravity.CENTER);
		actionBar.addAction(likeView, false);
		
		commentButton = new UMCmtIconView(this.getContext());
		commentButton.setLayoutOrientation(HORIZONTAL);
		commentButton.setOnClickListener(new CommentButtonClickListener(this));
		actionBar.addAction(commentButton, false);
		
		//inputer
		inputer = new UMEmojiTextInputer(this.getContext());
		AppUtil.toggleGone(inputer.getEmojiButton(), true);
		inputer.getEditText().setBackInterceptor(new InputDismissListener(this));
		inputer.setSendListener(new CommentSendListener(this));
		addView(inputer, -1, height);		
		// The inputer starts in the same state that setInputVisible(false) puts it in, so the
		// action bar is what shows first.
		AppUtil.toggleGone(inputer, true);
	}
	
	public TopicActionBar getActionBar(){
		return this.actionBar;
	}
	
	public void loadArticle(String articleId){
		this.likeView.bindToService(articleId, UMLikeView.ImageType.IMAGE_HEART);
		CommentList.CommentParams params = new CommentParams();
		// With a null page, no page title gets progress updates and no login entry is added in
		// CommentList.load.
		params.page = null;
		params.topicId = articleId;
		super.load(params, 
				new ArticleDataListener(this),
				new ArticleLoadSuccess(this),
				new ArticleLoadFailure(this));
	}
	
	public void setInputVisible(boolean visible){
		// Opposite flags go to the bar and the inputer, so one replaces the other; reset runs only
		// when the inputer comes up.
		AppUtil.toggleGone(this.actionBar, visible);
		AppUtil.toggleGone(this.inputer, !visible);
		if (visible){			
			this.inputer.reset();
		}
	}	
	
	public boolean isInputVisible(){
		boolean visible = this.inputer.getVisibility() == VISIBLE;
		return visible;
	}
}
