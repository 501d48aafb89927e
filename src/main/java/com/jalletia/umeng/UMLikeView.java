/*
 * Binds a clickable icon-and-text view to a UMSocialService and redraws it from the object that
 * service returns from f(). bindToService looks a service up by id, runs
 * UmengUtils.ensureAuthorized with a refresh listener and installs a LikeClickListener.
 * bindService reuses a given service, draws its state at once and installs a
 * LikeToggleClickListener. The factories bind and style a new view, and LikeViewBinder picks a
 * binding path per id.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.R;
import com.umeng.socialize.bean.LIKESTATUS;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;

/**
 * Button that shows a like count with an icon; it needs bindToService or bindService before
 * reloadLikeState or a click, since socialService starts null.
 */
public class UMLikeView extends ImageText {
	
	public UMLikeView(Context ctx){
		super(ctx);
	}
	public UMLikeView(Context ctx, AttributeSet attr){
		super(ctx, attr);
	}
	
	public static enum ImageType {
		IMAGE_HEART, IMAGE_THUMBS_DOWN, IMAGE_THUMBS_UP
	}
	
	boolean liked;
	UMSocialService socialService;
	ImageType imageType;
	
	public boolean isLike(ar like){
		return like.i() == LIKESTATUS.LIKE;
	}
	
	public void reloadLikeState(){
		liked = false;
		socialService.a(getContext(), new LikeCountListener(this));
	}
	
	public void updateLikeState(ar like){
		// Identity, not equals: only the very object the bound service returns from f() updates
		// the view, and any other instance leaves text and icon unchanged.
		if(like == socialService.f()){
			liked = true;
			setText(String.format("%d", like.g()));
			setIconResource(getIconRes(imageType, isLike(like)));
		}
	}
	
	/**
	 * Switching on a null type throws a NullPointerException, so a bind call must set imageType
	 * before this runs.
	 */
	int getIconRes(ImageType type, boolean like){
		int heartRes = like ? R.drawable.like : R.drawable.unlike;
		// every image type currently uses the like/unlike drawables
		switch (type) {
		case IMAGE_HEART:
			return heartRes;
		case IMAGE_THUMBS_DOWN:
			return heartRes;
		case IMAGE_THUMBS_UP:
			return heartRes;
		}
		return heartRes;
	}
	
	public void bindToService(String id, ImageType imageType){
		// Set before the lookup and listener setup so imageType is in place for any later
		// getIconRes call.
		this.imageType = imageType;
		socialService = com.umeng.socialize.controller.a.a(id);
		UmengUtils.ensureAuthorized(socialService, getContext(), new LikeRefreshListener(this));
		this.setOnClickListener(new LikeClickListener(this));
	}
	
	public void bindService(UMSocialService socialService, ImageType imageType){
		this.socialService = socialService;
		this.imageType = imageType;
		// Draws the service's current state right away, since this path registers no refresh
		// listener.
		updateLikeState(socialService.f());
		setOnClickListener(new LikeToggleClickListener(this));
	}
	
	public UMSocialService getSocialService(){
		return this.socialService;
	}
	
	public static UMLikeView createLikeView(Context ctx, String id, ImageType imageType){
		UMLikeView likeView = new UMLikeView(ctx);
		likeView.bindToService(id, imageType);
		likeView.setLayoutOrientation(LinearLayout.VERTICAL);
		int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp35);
		likeView.setIconSize(iconSize, iconSize);
		likeView.setTextColor(AppUtil.getColor2(R.color.font_zheng_wen2));
		likeView.setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
		return likeView;
	}
	
	public static UMLikeView createCompactLikeView(Context ctx, String id, ImageType imageType){
		UMLikeView likeView = new UMLikeView(ctx);
		likeView.bindToService(id, imageType);
		likeView.setLayoutOrientation(LinearLayout.HORIZONTAL);
		
		int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp25);
		likeView.setIconSize(iconSize, iconSize);
		likeView.setTextColor(AppUtil.getColor2(R.color.white));
		likeView.setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
		
		// A fifth of the icon size by integer division, e.g. a 25-pixel icon gives 5 and a
		// 24-pixel one gives 4.
		int p = iconSize / 5;
		likeView.setPadding(p, p, p, p);
		
		return likeView;
	}
	
	/**
	 * Caches one service per id: only the first view bound to an id goes through bindToService and
	 * authorization, and later views with that id share the cached service through bindService.
	 * Entries are never removed.
	 */
	public static class LikeViewBinder {
		ImageType imageType;
		HashMap<String, UMSocialService> serviceCache = new HashMap<String, UMSocialService>();
		
		public LikeViewBinder(ImageType imageType){
			this.imageType = imageType;
		}
		
		public void bindView(UMLikeView likeView, String id){
			UMSocialService service;
			if(!serviceCache.containsKey(id)){
				likeView.bindToService(id, imageType);
				service = likeView.getSocialService();
				serviceCache.put(id, service);
			} else {
				service = serviceCache.get(id);
				likeView.bindService(service, imageType);
			}
		}
	}
	
}
