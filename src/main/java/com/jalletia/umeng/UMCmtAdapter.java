/*
 * Shows a list of comments under a header button labelled for creating one, where each row is a
 * CmtItemView wrapping a body made by the subclass. createItemView builds a row only when no
 * recycled view is given, then rebinds every row to its comment: gender icon, avatar, name, time
 * and action bar, and finally the body's bindItem. Subclasses supply the body and the click
 * handling, and can add action buttons through onItemViewCreated.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.umeng.UMCmtListLoadder.UMCmtItem;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

public abstract class UMCmtAdapter extends MyListView {
	com.jalletia.util.ImageLoader defaultAvatar = new com.jalletia.util.ImageLoader(R.drawable.umeng_socialize_default_avatar);
	/**
	 * One binder with heart images is shared by the like views of all rows.
	 */
	UMLikeView.LikeViewBinder likeClickListener = new UMLikeView.LikeViewBinder(UMLikeView.ImageType.IMAGE_HEART);
	BtnAdd addButton;

	public UMCmtAdapter(Context context) {
		super(context);
		addButton = new BtnAdd(getContext());
		
		addButton.setLabel("创建");
		addHeaderView(addButton);		
		setListPadding(AppUtil.getDimensionPixelSize2(R.dimen.dp15));
	}
	
	/**
	 * Despite its name, this sets the click listener of the header add button, not of the rows.
	 */
	public void setItemClickListener(View.OnClickListener listener) {
		addButton.setOnClickListener(listener);
	}
	
	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position,	long key) {
		final UMCmtItem cmt = (UMCmtItem) getItemAt(position);
		onCommentClick(view, cmt);
	}

	abstract public void onCommentClick(View view, UMCmtItem cmt);
	
	@Override
	public View createItemView(int position, View convertView, LayoutInflater inflater) {
		final UMCmtItem cmt = (UMCmtItem) getItemAt(position);
		if (convertView == null) {
			UMCmtItemView itemBase = createItemView();
			// Runs before wrapping, so the body's fields exist when the row is built and bound.
			itemBase.initItemViews();
			convertView = new CmtItemView(getContext(), itemBase);			
			// Called only for newly built rows, so operators added here are not duplicated when a
			// row is recycled.
			onItemViewCreated((CmtItemView)convertView);
		}

		CmtItemView cmtView = (CmtItemView) convertView;
		cmtView.bind(cmt, defaultAvatar, likeClickListener);
		return convertView;
	}

	public void onItemViewCreated(CmtItemView cmtView) {
		
	}

	abstract public UMCmtItemView createItemView();

	/**
	 * Body part of a comment row; initItemViews runs once it is built, so subclass fields are set.
	 */
	abstract static public class UMCmtItemView extends MyLinearLayout  {
		
		public UMCmtItemView(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}
	
		abstract public void initItemViews();
		abstract public void bindItem(UMCmtItem cmt);
	}
	
	static public class CmtItemView extends MyLinearLayout {
		UMCmtItem cmt;		
		UMCmtItemView itemBase;
		
		ImageView userIcon;
		TextView userName;
		TextView sendTime;
		UMActionBar actionBar;
		ImageView genderIcon;
		
		static public interface CmtActionListener {
			public void onCmtAction(UMCmtItem cmt);
		}
		
		public CmtItemView(Context context, UMCmtItemView itemBase) {
			super(context);
			
			this.itemBase = itemBase;
			inflateLayout(R.layout.umcmt_listitem_container);
			setBackgroundResource(R.drawable.white_border_gray);
						
			userIcon = (ImageView)findViewById(R.id.user_icon);
			userIcon.setOnClickListener(new ShareClick(this));
			
			userName = (TextView)findViewById(R.id.user);
			sendTime = (TextView) findViewById(R.id.send_time);
			actionBar = (UMActionBar) findViewById(R.id.operator_bar);			
			genderIcon = (ImageView) findViewById(R.id.gender);
			
			// Inserts the body at index 1, after the first child of the inflated container layout.
			addView(itemBase, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		public void addOperator(View view, int w, int h, final CmtActionListener listener) {
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the field at click time, so a recycled row reports the comment bound
					// most recently, not the one bound when the button was added.
					listener.onCmtAction(cmt);
				}
			});
			actionBar.addViewWithMargin(view, w, h);
		}
		
		public void bind(UMCmtItem cmt, com.jalletia.util.ImageLoader defaultAvatar, UMLikeView.LikeViewBinder likeCallback) {
			this.cmt = cmt;
			
			switch (cmt.gender) {
			case MALE:
				genderIcon.setBackgroundResource(R.drawable.gender_male);
				break;
			case FEMALE:
				genderIcon.setBackgroundResource(R.drawable.gender_female);
				break;
			default:
				genderIcon.setBackgroundResource(R.drawable.gender_unknown);
				break;
			}
			
			// getExtra must not be null here. The placeholder icon address is mapped to null so
			// the loader shows the default avatar.
			String icon = cmt.getExtra();
			if (icon.equalsIgnoreCase("http://fake_icon"))
				icon = null;
			defaultAvatar.display(userIcon, icon);
			// content holds UMComment.f, the poster's name; author holds its uid.
			userName.setText(cmt.getContent());
			sendTime.setText(cmt.getTimeText());
			actionBar.bindData(cmt.sourceKey, cmt.getContentKey(), likeCallback);
			
			// The body is bound last, after the shared header fields are filled.
			itemBase.bindItem(this.cmt);
		}
	}
}
