/*
 * Shows one app's detail page. onCreate takes an AppListFactory.AppInfo from the intent and has an
 * AppDetailPageLoader reload with its url. The loader's only data view, AppDetailInfoView, fetches
 * by passing the string it receives to AppMainInfo.parseDetailPage with screenshots enabled.
 * validate then binds the result to the header row, the description, a horizontal strip of
 * screenshots and the download button. finish also clears the CommunityHelper cache.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.CommunityHelper;
import com.jalletia.community.CommunityPanel;
import com.jalletia.util.AppMainInfoView.AppMainInfo;

public class AppDetailInfoActivity extends MyPageActivity {

	class AppDetailPageLoader extends UrlPageLoadder {

		public AppDetailPageLoader(Context context) {
			super(context);
			addDataView(new AppDetailInfoView(getContext()));
		}
	}

	class AppDetailInfoView extends MyLinearLayout implements UrlPageLoadder.PageSource {
		AppMainInfoView mainInfoView;
		TextView infoText;
		LinearLayout screenshotContainer;
		BtnAdd downloadButton;
		/**
		 * Built with the not-found drawable and shared by the header icon and every screenshot
		 * image.
		 */
		ImageLoader placeholderImage = new ImageLoader(
				R.drawable.umeng_comm_not_found);
		CommunityPanel communityPanel;

		public AppDetailInfoView(Context context) {
			super(context);

			inflateLayout(R.layout.app_detail_info_view);
			communityPanel = new CommunityPanel(getContext());
			mainInfoView = (AppMainInfoView) findViewById(R.id.main_info);
			// Hides the header row's own download button, because this view has its separate
			// downloadButton below.
			mainInfoView.hideDownloadButton();
			infoText = (TextView) findViewById(R.id.info);
			screenshotContainer = (LinearLayout) findViewById(R.id.screen_shot_img_container);
			downloadButton = (BtnAdd) findViewById(R.id.download_btn);
			downloadButton.setIconResource(R.drawable.download);
			downloadButton.setLabel("下载");
		}

		@Override
		public boolean validate(Object data) {
			if (data != null) {
				AppMainInfo info = (AppMainInfo) data;
				mainInfoView.bindData(placeholderImage, info);
				infoText.setText(info.description);
				// Clears the previous screenshots so that a repeated validate does not append
				// duplicates.
				screenshotContainer.removeAllViews();
				int imgHeight = AppUtil
						.getDimensionPixelSize2(R.dimen.dp300);
				int space = AppUtil
						.getDimensionPixelSize2(R.dimen.normal_spacing);
				// Each screenshot is dp300 tall and its width is scaled by 309/550 using integer
				// math; for example, a 600px height gives 600*309/550 = 337px.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						imgHeight * 309 / 550, imgHeight);
				params.setMargins(space, space, space, space);
				for (int i = 0; i < info.screenshotUrls.size(); i++) {
					String url = info.screenshotUrls.get(i);
					ImageView ssImageView = new ImageView(getContext());
					placeholderImage.display(ssImageView, url);
					// Each listener gets the info and its own index i, so a tap can tell which
					// screenshot was chosen.
					ssImageView.setOnClickListener(new DetailClickListener(
							this, info, i));
					screenshotContainer.addView(ssImageView, params);
				}
				downloadButton.setOnClickListener(new OpenUrlClickListener(
						this, info));
				return true;
			}
			return false;
		}

		@Override
		public Object fetch(String url, int page) throws Exception {
			AppMainInfo info = null;
			info = AppMainInfo.parseDetailPage(url, true);
			return info;
		}

		@Override
		public boolean isLoadStopped() {
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideOptionsMenu();

		// The extra must hold a serializable AppListFactory.AppInfo; if it is absent, info is null
		// and info.url throws.
		AppListFactory.AppInfo info = (AppListFactory.AppInfo) getIntent().getSerializableExtra(
				AppUtil.getString2(R.string.activity_data));
		AppDetailPageLoader pageLoader = new AppDetailPageLoader(this);
		pageLoader.reload(info.url);
		setContentView(pageLoader);
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish on every finish of this activity.
		CommunityHelper.clearCache();
	}

}
