/*
 * Shows one user's album images in a grid, reading the user id from the launching intent and
 * loading the first page on creation. Page zero asks the SDK for the user's albums and later pages
 * follow the next-page URL. Each response is flattened into one growing image list that is handed
 * to the grid. showPreview opens a CommunityPanel at a chosen image, and finishing the activity
 * clears the CommunityHelper cache.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.CallerInfo;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MySquareImageView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.AlbumItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.imageloader.ImgDisplayOption;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.AlbumResponse;
import com.umeng.comm.core.utils.ResFinder;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityUserAlbumActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String userId = getIntent().getStringExtra(
				AppUtil.getString2(R.string.id));
		AlbumLoaderView albumLoader = new AlbumLoaderView(this,
				CommunityFactory.getCommSDK(this), userId);
		// The first page ignores its URL, so an empty string is enough here.
		albumLoader.loadFirstPage("");
		setContentView(albumLoader);
	}

	@Override
	public void finish() {
		super.finish();
		CommunityHelper.clearCache();
	}

	class AlbumLoaderView extends NetworkLoaderView {

		CommunitySDK sdk;
		String userId;
		CommunityPanel albumDialog;
		/**
		 * Gathers images across pages; collectImages clears it on refresh and returns this same
		 * list to the grid.
		 */
		List<ImageItem> images = new ArrayList<ImageItem>();
		MyCommunityImageSudoku gridView;

		void showPreview(List<ImageItem> images, int index) {
			albumDialog.setImages(images, index);
			albumDialog.show();
		}

		public MyCommunityImageSudoku createGridView() {
			// The grid is inflated from a layout resource and cast to MyCommunityImageSudoku, so
			// that layout's root must be of that type.
			gridView = (MyCommunityImageSudoku) AppUtil
					.inflateView(R.layout.my_community_user_album_gridview);
			gridView.setOnItemClickListener(new AlbumItemClickListener(this));
			return gridView;
		}

		public AlbumLoaderView(Context context, CommunitySDK sdk, String userId) {
			super(context);
			this.sdk = sdk;
			this.userId = userId;
			albumDialog = new CommunityPanel(getContext());
			gridView = createGridView();
			AppUtil.addViewWeighted(getContainer(), gridView);
		}

		@Override
		public void fetchPage(String loadUrl, int pageNo) throws Exception {
			// Page zero is handled before the null check, so the first fetch never needs a URL and
			// only later pages require one.
			if (pageNo == 0) {
				sdk.fetchAlbums(userId, new AlbumFetchListener(this));
				return;
			}
			if (loadUrl == null) {
				AppUtil.logError(CallerInfo.callerFileName()
						+ " download url is null");
				showParseError(true, null);
				return;
			}
			sdk.fetchNextPageData(loadUrl, AlbumResponse.class,
					new AlbumMoreListener(this));
		}

		void handleResponse(boolean refresh, AlbumResponse response) {
			// When CommunityHelper.handleResponse returns true, a parse error is shown and neither
			// paging nor the grid changes.
			if (CommunityHelper.handleResponse(getContext(), AppUtil.getString2(R.string.loaded_failed),
					response)) {
				showParseError(false, null);
				return;
			} else {
				onPageLoaded(CommunityHelper.getNextPageUrl(response));
				gridView.setImages(collectImages(refresh, response));
			}
		}

		private List<ImageItem> collectImages(boolean refresh,
				AlbumResponse response) {
			if (refresh)
				images.clear();
			// Each album adds all its images in order: albums of 2 and 3 images add 5 entries,
			// placed after earlier pages unless refresh cleared them.
			for (AlbumItem item : response.result) {
				images.addAll(item.images);
			}
			return images;
		}

		class AlbumGridView extends MyGridView {

			ImageLoader thumbnailLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
			private ImgDisplayOption displayOption = new ImgDisplayOption();

			public AlbumGridView(Context context) {
				super(context);
				// Posts a GridHeightRunnable to run 5000 ms after construction.
				AppUtil.postDelayed2(new GridHeightRunnable(this), 5000);
				displayOption.mLoadingResId = ResFinder.getResourceId(
						ResFinder.ResType.DRAWABLE,
						"umeng_comm_not_found");
				displayOption.mLoadFailedResId = ResFinder
						.getResourceId(ResFinder.ResType.DRAWABLE,
								"umeng_comm_not_found");
			}

			public void setImages(List<ImageItem> images) {
				ArrayList<Object> objs = new ArrayList<Object>();
				objs.addAll(images);
				// The images are copied into an Object list to suit setItemsWithColumns, which
				// lays them out in 3 columns.
				super.setItemsWithColumns(objs, 3);
			}

			@Override
			public View getItemView(int position, View convertView,
					LayoutInflater inflater) {
				MySquareImageView imageView = null;
				// New cells are square image views that center-crop and fill their cell, while
				// recycled cells are reused as MySquareImageView and only get a new thumbnail.
				if (convertView == null) {
					AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
							AbsListView.LayoutParams.MATCH_PARENT,
							AbsListView.LayoutParams.MATCH_PARENT);

					imageView = new MySquareImageView(getContext());
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setLayoutParams(layoutParams);
				} else {
					imageView = (MySquareImageView) convertView;
				}

				ImageItem item = (ImageItem) getItemAtPosition(position);
				thumbnailLoader.display(imageView, item.thumbnail);

				return imageView;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The preview opens on the whole gathered image list at the tapped position.
				showPreview(images, position);
			}
		}
	}
}
