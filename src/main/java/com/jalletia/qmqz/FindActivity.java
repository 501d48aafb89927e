/*
 * Builds a panel of five entries, each tying a label and icon to an activity class and an optional
 * argument bundle. The first two entries open type pages with no arguments. The last three put a
 * serializable data object, built by this class's helper methods, into their bundle under the key
 * resolved from R.string.activity_data. The entries reach the panel in the order addPage is
 * called, and the finished panel becomes the content view.
 */
package com.jalletia.qmqz;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmqz.hero.EquipmentTypeActivity;
import com.jalletia.qmqz.hero.HeroTypeActivity;
import com.jalletia.util.AppDownloadList;
import com.jalletia.util.AppDownloadListActivity;
import com.jalletia.util.AppMainInfoView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.FileUtils;
import com.jalletia.util.MyAudioListActivity;
import com.jalletia.util.SudokuView;
import com.jalletia.util.WallpaperGridActivity;
import com.jalletia.util.WallpaperGridView;

import java.io.File;

public class FindActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The panel is created first but filled only once all tabs exist, through setModel just
		// before it is shown.
		SudokuView.SudokuPanel sudokuPanel = new SudokuView.SudokuPanel(this);

		ActivityHelper.PageTabs pageTabs = new ActivityHelper.PageTabs();
		pageTabs.addPage("角色查询", R.drawable.icon_hero, HeroTypeActivity.class,
				null);
		pageTabs.addPage("装备查询", R.drawable.icon_equipment,
				EquipmentTypeActivity.class, null);

		// The playlist built below travels inside the page bundle, so it has to stay serializable.
		Bundle args = MyAudioListActivity.createPageArgs("原音铃声");
		args.putSerializable(AppUtil.getString2(R.string.activity_data),
				createAudioList());
		pageTabs.addPage("原音铃声", R.drawable.icon_audio,
				MyAudioListActivity.class, args);

		Bundle args2 = WallpaperGridActivity.createPageArgs("精关壁纸");
		args2.putSerializable(AppUtil.getString2(R.string.activity_data),
				createWallpaperList());
		pageTabs.addPage("精美壁纸", R.drawable.icon_wallpaper,
				WallpaperGridActivity.class, args2);

		Bundle args3 = AppDownloadListActivity.createPageArgs("游戏最新版本下载");
		args3.putSerializable(AppUtil.getString2(R.string.activity_data),
				createDownloadBuilder());
		pageTabs.addPage("版本下载", R.drawable.icon_app_download,
				AppDownloadListActivity.class, args3);

		// The tab list and the number 3 are handed to the panel together, and the panel is only
		// then set as content.
		sudokuPanel.setModel(pageTabs, 3);
		setContentView(sudokuPanel);
	}

	/**
	 * Builds the download list for a single title. One preloaded entry carries full info (download
	 * page, icon and source name) tagged OTHER. Four more entries give only a store page URL, each
	 * tagged with its own SourceType.
	 */
	AppDownloadList.AppDownloadBuilder createDownloadBuilder() {
		AppDownloadList.AppDownloadBuilder builder = new AppDownloadList.AppDownloadBuilder("全民超神");
		AppMainInfoView.AppMainInfo mainInfo;
		mainInfo = new AppMainInfoView.AppMainInfo();
		mainInfo.downloadUrl = "http://downurl.yingxiong.com/android/pc_qmqz_p10.html";
		mainInfo.iconUrl = "http://dev.static.yingxiong.com/qmqz/3.0/images/nav_logo.png";
		mainInfo.sourceName = "官方";
		// Only this entry is added with a ready-made AppMainInfo; the addDownload entries below
		// supply a bare URL.
		builder.addPreloaded(AppDownloadList.AppDownloadData.SourceType.OTHER, mainInfo);

		builder.addDownload(AppDownloadList.AppDownloadData.SourceType.YINGYONGBAO,
				"http://android.myapp.com/myapp/detail.htm?apkName=com.crisisfire.cmge");
		builder.addDownload(
				AppDownloadList.AppDownloadData.SourceType.BAIDU,
				"http://shouji.baidu.com/game/item?docid=8030721&from=&f=search_app_%E5%85%A8%E6%B0%91%E6%9E%AA%E6%88%98%40listsp_1_title%401%40header_all_input");
		builder.addDownload(AppDownloadList.AppDownloadData.SourceType.QH360,
				"http://zhushou.360.cn/detail/index/soft_id/1967788?recrefer=SE_D_%E5%85%A8%E6%B0%91%E6%9E%AA%E6%88%98");
		builder.addDownload(AppDownloadList.AppDownloadData.SourceType.XIAOMI,
				"http://app.mi.com/detail/72149?ref=search");
		return builder;
	}

	/**
	 * Twelve wallpapers, each given as a pair of URLs always passed in the same argument order.
	 * The group is rooted at a subfolder of the app cache directory, built with File.separator.
	 */
	WallpaperGridView.WallpaperGroup createWallpaperList() {
		String path = FileUtils.getAppCacheDir(this) + File.separator + "壁纸";
		WallpaperGridView.WallpaperGroup data = new WallpaperGridView.WallpaperGroup(path);
		data.addItem(
				"http://img2.imgtn.bdimg.com/it/u=565909383,3453624365&fm=21&gp=0.jpg",
				"http://wf.tciplay.com/upload/2012/6/11141958121.jpg");
		data.addItem(
				"http://img5.imgtn.bdimg.com/it/u=4139057660,1710114781&fm=21&gp=0.jpg",
				"http://img.18183.duoku.com/data/attachment/forum/201502/22/151808kilecnmmw6mqn5ub.jpg");
		data.addItem(
				"http://img2.imgtn.bdimg.com/it/u=1267509315,1194564899&fm=21&gp=0.jpg",
				"http://c.hiphotos.baidu.com/zhidao/pic/item/34fae6cd7b899e51d56009f547a7d933c9950d60.jpg");
		data.addItem(
				"http://img4.imgtn.bdimg.com/it/u=2769080693,2823284565&fm=21&gp=0.jpg",
				"http://ossweb-img.qq.com/upload/webplat/info/cf/201006/1275961622_-1719592020_31127_imageAddr.jpg");
		data.addItem(
				"http://img2.imgtn.bdimg.com/it/u=494367908,2381167566&fm=15&gp=0.jpg",
				"http://img.bzdao.com/2000/53031682.jpg");
		data.addItem(
				"http://img1.imgtn.bdimg.com/it/u=3463900096,471443079&fm=21&gp=0.jpg",
				"http://anfensi.com/Uploads/Editor/2015-03-31/551a5f54f2699.jpg");
		data.addItem(
				"http://img2.imgtn.bdimg.com/it/u=1659670365,973826429&fm=21&gp=0.jpg",
				"http://img.bzdao.com/11226/514881.jpg");
		data.addItem(
				"http://img4.imgtn.bdimg.com/it/u=3960736840,1881646336&fm=21&gp=0.jpg",
				"http://img.bzdao.com/10327/8606454.jpg");
		data.addItem(
				"http://img4.imgtn.bdimg.com/it/u=3571471448,2428988568&fm=21&gp=0.jpg",
				"http://b.zol-img.com.cn/desk/bizhi/image/3/960x600/1377654721360.jpg");
		data.addItem(
				"http://img4.imgtn.bdimg.com/it/u=1805733772,3832873690&fm=21&gp=0.jpg",
				"http://static.gaoshouyou.com/i/ac/56/7facff6484566826d10d3a9134405219.jpg");
		data.addItem(
				"http://img0.imgtn.bdimg.com/it/u=4067971508,1696716266&fm=21&gp=0.jpg",
				"http://pic29.nipic.com/20130531/7487939_115327416113_2.jpg");
		data.addItem(
				"http://img0.imgtn.bdimg.com/it/u=1909528869,2132294823&fm=21&gp=0.jpg",
				"http://img.article.pchome.net/00/58/05/36/pic_lib/wm/The_dark_knight_rises14.jpg");
		return data;
	}

	MyAudioListActivity.AudioPlaylist createAudioList() {
		// The path is joined with a literal "/" rather than File.separator.
		String path = FileUtils.getAppCacheDir(this) + "/audio";
		MyAudioListActivity.AudioPlaylist data = new MyAudioListActivity.AudioPlaylist(path);
		// addItem returns an object with its own addItem, so the twelve tracks (a named theme,
		// "compact" and bgm_1 to bgm_10) are added in one chain, each as a name followed by a URL.
		data.addItem("主题曲",
				"http://audio.xmcdn.com/group10/M08/88/C2/wKgDaVYm_NjSB68WAAgpO8e3Q8c164.m4a")
				.addItem("compact",
						"http://audio.xmcdn.com/group13/M03/89/56/wKgDXlYm_ZHDhZlPAAeqqgtJkwA617.m4a")
				.addItem("bgm_1",
						"http://audio.xmcdn.com/group10/M08/88/C2/wKgDaVYm_O-ye297AAL9swAa8eM974.m4a")
				.addItem("bgm_2",
						"http://audio.xmcdn.com/group16/M0B/68/08/wKgDalXj8Tujf5OCAA9Sio2ZjCo917.m4a")
				.addItem("bgm_3",
						"http://audio.xmcdn.com/group11/M08/95/36/wKgDbVYm_SbA71eQAAdSv1Wv9tM708.m4a")
				.addItem("bgm_4",
						"http://audio.xmcdn.com/group9/M00/88/B2/wKgDYlYm_Z2iF22SAAcmpg9ZPio716.m4a")
				.addItem("bgm_5",
						"http://audio.xmcdn.com/group12/M02/88/A8/wKgDW1Ym_dvh9xfpAAf4aQpBfF8225.m4a")
				.addItem("bgm_6",
						"http://audio.xmcdn.com/group13/M00/89/81/wKgDXVYm_gqAq57EAAiOCOQEW5k806.m4a")
				.addItem("bgm_7",
						"http://audio.xmcdn.com/group14/M0B/89/52/wKgDY1Ym_hnxGkvtAAgi83t2nRQ693.m4a")
				.addItem("bgm_8",
						"http://audio.xmcdn.com/group9/M03/88/F2/wKgDZlYm_iSTEbhvAAdRMKRSij4163.m4a")
				.addItem("bgm_9",
						"http://audio.xmcdn.com/group7/M01/89/63/wKgDWlYm_mLiI7VTAAbPWlvsazA420.m4a")
				.addItem("bgm_10",
						"http://audio.xmcdn.com/group7/M01/89/63/wKgDWlYm_nPhvF_mAAfvnG0aAcA437.m4a");
		return data;
	}
}
