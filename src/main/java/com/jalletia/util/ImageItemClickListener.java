/*
 * On a tap, gives the owner's parent panel the whole item list and this row's position, then shows
 * the panel.
 */
package com.jalletia.util;

import android.view.View;

//处理图片点击事件
class ImageItemClickListener implements View.OnClickListener{
	final UMNetworkImageListView.ImageItemView owner;
	
	ImageItemClickListener(UMNetworkImageListView.ImageItemView owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.parent.panel.setImages(owner.parent.items,owner.position);
		owner.parent.panel.show();
	}

}
