/*
 * Builds a game companion home screen with a web banner over the top half and a grid menu below
 * that opens the sub-pages. onCreate fills an ActivityMenuItems list in which each entry pairs a
 * label and an icon with a target activity and an optional argument Bundle. The package-private
 * helpers build the serializable payloads those Bundles carry: server regions for the partner
 * search, a ringtone list, a wallpaper list and download sources. Everything is assembled once in
 * onCreate, and the only state kept on the instance is the banner field.
 */
package com.jalletia.qmqz;

import android.os.Bundle;

import com.hj.qmqz.hz.R;
import com.jalletia.activity.ActivityMenu.ActivityMenuItems;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListActivity.PartnerSearchConfig;
import com.jalletia.diy.SeekPartnerServerListView.PartnerServerRegions;
import com.jalletia.qmqz.hero.EquipmentTypeActivity;
import com.jalletia.qmqz.hero.HeroTypeActivity;
import com.jalletia.qmqz.weapon.WeaponTypeActivity;
import com.jalletia.util.AppDownloadList.AppDownloadData.SourceType;
import com.jalletia.util.AppDownloadList.AppDownloadListBuilder;
import com.jalletia.util.AppDownloadListActivity;
import com.jalletia.util.AppMainInfoView.AppMainInfoBuilder;
import com.jalletia.util.MyAudioListActivity;
import com.jalletia.util.MyAudioListActivity.AudioList;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.AppUtil;
import com.jalletia.util.StorageUtil;
import com.jalletia.util.SudokuView.SudokuMenuView;
import com.jalletia.util.WallpaperGridActivity;
import com.jalletia.util.WallpaperUtil.WallpaperList;

import java.io.File;

public class GameDataActivity extends MyMainSubActvity {
	/**
	 * Assigned once in onCreate; no other method in this class reads it.
	 */
	AutoScrollPicBar bannerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass runs first so that setContentLayout below has an initialized activity to
		// work on.
		super.onCreate(savedInstanceState);
		bannerView = new GameBannerBar(this, this);
		bannerView.loadFromUrl("http://ca.yingxiong.com/index.html");
		MyLinearLayout layout = new MyLinearLayout(this);
		setContentLayout(layout);
		// Width -1 is ViewGroup.LayoutParams.MATCH_PARENT, and the height is half the screen by
		// integer division, so a 1920-pixel screen gives 960 and a 1919-pixel one gives 959.
		int h = AppUtil.getScreenHeight();
		layout.addView(bannerView, -1, h / 2);

		SudokuMenuView sudokuMenuView = new SudokuMenuView(this);
		layout.addView(sudokuMenuView);
		// The fourth argument of addItem is the Bundle handed to the target page; these first
		// three entries pass null and carry no extra data.
		ActivityMenuItems menuItems = new ActivityMenuItems();
		menuItems.addItem("武器库", R.drawable.wuqiku, WeaponTypeActivity.class, null);
		menuItems.addItem("角色查询", R.drawable.jiaosechaxun, HeroTypeActivity.class, null);
		menuItems.addItem("装备查询", R.drawable.daojuchaxun, EquipmentTypeActivity.class, null);
		// Describes the profile form and search for the partner page, identified by the
		// "seekpartner2" key; fields are added in the order shown.
		PartnerSearchConfig searchConfig = new PartnerSearchConfig("seekpartner2");
		searchConfig.filters.addField("游戏昵称", true, true);
		// In each addOptionGroup call the first argument names the group and the remaining strings
		// are its options; the five group names here reappear in setGroups below.
		searchConfig.filters.addField("排位段位", true).setChoiceMode(true, 2)
				.addOptionGroup("青铜", "青铜VI", "青铜V", "青铜IV", "青铜III", "青铜II", "青铜I")
				.addOptionGroup("白银", "白银VIII", "白银VII", "白银VI", "白银V", "白银IV", "白银III", "II", "白银I")
				.addOptionGroup("黄金", "黄金X", "黄金IX", "黄金VIII", "黄金VII", "黄金VI", "黄金V", "IV", "黄金III", "黄金II", "黄金I")
				.addOptionGroup("白金", "白金XII", "白金XI", "白金X", "白金IX", "白金VIII", "白金VII", "VI", "白金V", "白金IV", "白金III",
						"白金II", "白金I")
				.addOptionGroup("钻石", "钻石XIV", "钻石XIII", "钻石XII", "钻石XI", "钻石X", "钻石IX", "VIII", "钻石VII", "钻石VI", "钻石V",
						"钻石IV", "钻石III", "钻石II", "钻石I");
		searchConfig.filters.addField("常玩模式", false);
		// A null group name gives a single untitled group of four options, unlike the tiered
		// groups above.
		searchConfig.filters.addField("上线时间", false).setChoiceMode(false, 1).addOptionGroup(null, "每天晚上", "周末晚上", "全天", "周末全天");
		searchConfig.filters.addField("所在城市", false);
		searchConfig.filters.addField("基情独白", true);
		searchConfig.title = "玩家资料创建";
		// Same five names as the rank option-group titles above; a tier added to one list needs
		// the same name in the other.
		searchConfig.setGroups("青铜", "白银", "黄金", "白金", "钻石");
		// Must be set before createBundle below, which packs the whole config into the page
		// arguments.
		searchConfig.serverList = createServerList();
		menuItems.addItem(
				"找战友",
				R.drawable.zhaozhanyou,
				SeekPartnerListActivity.class,
				SeekPartnerListActivity.createBundle("找战友", searchConfig));
		// Each of the remaining pages follows one pattern: createPageArgs supplies a Bundle with
		// the page title, then the payload is stored under the key read from
		// R.string.activity_data, the same key for all three pages; data is reassigned to each new
		// Bundle.
		Bundle data = MyAudioListActivity.createPageArgs("原音铃声");
		data.putSerializable(AppUtil.getString2(R.string.activity_data), createAudioList());
		menuItems.addItem("原音铃声", R.drawable.yuanshenglingyin, MyAudioListActivity.class, data);
		data = WallpaperGridActivity.createPageArgs("精美壁纸");
		data.putSerializable(AppUtil.getString2(R.string.activity_data), createWallpaperList());
		menuItems.addItem("精美壁纸", R.drawable.jingmeibizhi, WallpaperGridActivity.class, data);
		// The download entry is added only when isEnabled returns true; otherwise the grid holds
		// six entries instead of seven.
		if (AppDownloadListBuilder.isEnabled()) {
			data = AppDownloadListActivity.createPageArgs("游戏最新版本下载");
			data.putSerializable(AppUtil.getString2(R.string.activity_data), createDownloadList());
			menuItems.addItem("版本下载", R.drawable.banbenxiazai, AppDownloadListActivity.class, data);
		}
		// Called last, after every entry, including the optional download one, has been added.
		sudokuMenuView.setItems(menuItems, 3);
	}

	/**
	 * Each addRegion call takes a region name followed by its server names; the result is used
	 * only as the partner search config's serverList.
	 */
	PartnerServerRegions createServerList() {
		PartnerServerRegions serverList = new PartnerServerRegions();
		serverList.addRegion("华东大区", "华东1", "华东2", "华东3", "华东4", "华东5", "上海1", "上海2", "上海3", "上海4", "上海5", "上海6",
				"上海7");
		serverList.addRegion("华北大区", "华北服", "华北1", "华北2", "北京1", "北京2", "北京3", "北京4", "北京5");
		serverList.addRegion("东北大区", "东北1", "东北2", "沈阳1");
		serverList.addRegion("华中大区", "华中1", "成都1", "成都2", "成都3");
		serverList.addRegion("华南大区", "华南1", "华南2", "广州1", "广州2", "广州3", "广州4", "广州5", "友情岁月");
		return serverList;
	}
	
	/**
	 * The builder is titled with the app_name string resource; the first source is a custom entry
	 * with its own download page, icon and label, while the store sources are given only a page
	 * URL and are told apart by SourceType.
	 */
	AppDownloadListBuilder createDownloadList() {
		AppDownloadListBuilder builder = new AppDownloadListBuilder(AppUtil.getString2(R.string.app_name));
		AppMainInfoBuilder infoData = new AppMainInfoBuilder();
		infoData.downloadUrl = "http://downurl.yingxiong.com/android/pc_qmqz_p10.html";
		infoData.iconUrl = "http://dev.static.yingxiong.com/qmqz/3.0/images/nav_logo.png";
		infoData.name = "官方";
		builder.addSource(SourceType.OTHER, infoData);
		builder.addSource(SourceType.YINGYONGBAO, "http://android.myapp.com/myapp/detail.htm?apkName=com.crisisfire.cmge");
		builder.addSource(SourceType.BAIDU, "http://shouji.baidu.com/game/item?docid=8030721&from=&f=search_app_%E5%85%A8%E6%B0%91%E6%9E%AA%E6%88%98%40listsp_1_title%401%40header_all_input");
		builder.addSource(SourceType.QH360, "http://zhushou.360.cn/detail/index/soft_id/1967788?recrefer=SE_D_%E5%85%A8%E6%B0%91%E6%9E%AA%E6%88%98");
		builder.addSource(SourceType.XIAOMI, "http://app.mi.com/detail/72149?ref=search");
		return builder;
	}

	/**
	 * The storage folder is a subdirectory of the app directory joined with File.separator; each
	 * addImage call passes a pair of URLs, twelve pairs in all.
	 */
	WallpaperList createWallpaperList() {
		WallpaperList wallpaperList = new WallpaperList(StorageUtil.getAppDir(this) + File.separator + "壁纸");
		wallpaperList.addImage("http://img2.imgtn.bdimg.com/it/u=565909383,3453624365&fm=21&gp=0.jpg",
				"http://wf.tciplay.com/upload/2012/6/11141958121.jpg");
		wallpaperList.addImage("http://img5.imgtn.bdimg.com/it/u=4139057660,1710114781&fm=21&gp=0.jpg",
				"http://img.18183.duoku.com/data/attachment/forum/201502/22/151808kilecnmmw6mqn5ub.jpg");
		wallpaperList.addImage("http://img2.imgtn.bdimg.com/it/u=1267509315,1194564899&fm=21&gp=0.jpg",
				"http://c.hiphotos.baidu.com/zhidao/pic/item/34fae6cd7b899e51d56009f547a7d933c9950d60.jpg");
		wallpaperList.addImage("http://img4.imgtn.bdimg.com/it/u=2769080693,2823284565&fm=21&gp=0.jpg",
				"http://ossweb-img.qq.com/upload/webplat/info/cf/201006/1275961622_-1719592020_31127_imageAddr.jpg");
		wallpaperList.addImage("http://img2.imgtn.bdimg.com/it/u=494367908,2381167566&fm=15&gp=0.jpg",
				"http://img.bzdao.com/2000/53031682.jpg");
		wallpaperList.addImage("http://img1.imgtn.bdimg.com/it/u=3463900096,471443079&fm=21&gp=0.jpg",
				"http://anfensi.com/Uploads/Editor/2015-03-31/551a5f54f2699.jpg");
		wallpaperList.addImage("http://img2.imgtn.bdimg.com/it/u=1659670365,973826429&fm=21&gp=0.jpg",
				"http://img.bzdao.com/11226/514881.jpg");
		wallpaperList.addImage("http://img4.imgtn.bdimg.com/it/u=3960736840,1881646336&fm=21&gp=0.jpg",
				"http://img.bzdao.com/10327/8606454.jpg");
		wallpaperList.addImage("http://img4.imgtn.bdimg.com/it/u=3571471448,2428988568&fm=21&gp=0.jpg",
				"http://b.zol-img.com.cn/desk/bizhi/image/3/960x600/1377654721360.jpg");
		wallpaperList.addImage("http://img4.imgtn.bdimg.com/it/u=1805733772,3832873690&fm=21&gp=0.jpg",
				"http://static.gaoshouyou.com/i/ac/56/7facff6484566826d10d3a9134405219.jpg");
		wallpaperList.addImage("http://img0.imgtn.bdimg.com/it/u=4067971508,1696716266&fm=21&gp=0.jpg",
				"http://pic29.nipic.com/20130531/7487939_115327416113_2.jpg");
		wallpaperList.addImage("http://img0.imgtn.bdimg.com/it/u=1909528869,2132294823&fm=21&gp=0.jpg",
				"http://img.article.pchome.net/00/58/05/36/pic_lib/wm/The_dark_knight_rises14.jpg");
		return wallpaperList;
	}
	
	AudioList createAudioList() {
		// The folder is joined with a literal slash, which matches File.separator on Android, so
		// it lands beside the wallpaper folder under the same app directory.
		AudioList audioList = new AudioList(StorageUtil.getAppDir(this) + "/audio");
		// addAudio returns the list, so the twelve name-and-URL entries are chained in one
		// statement that ends at the lone semicolon below.
		audioList
			.addAudio("主题曲", "http://audio.xmcdn.com/group10/M08/88/C2/wKgDaVYm_NjSB68WAAgpO8e3Q8c164.m4a")
			.addAudio("compact", "http://audio.xmcdn.com/group13/M03/89/56/wKgDXlYm_ZHDhZlPAAeqqgtJkwA617.m4a")
			.addAudio("bgm_1", "http://audio.xmcdn.com/group10/M08/88/C2/wKgDaVYm_O-ye297AAL9swAa8eM974.m4a")
			.addAudio("bgm_2", "http://audio.xmcdn.com/group16/M0B/68/08/wKgDalXj8Tujf5OCAA9Sio2ZjCo917.m4a")
			.addAudio("bgm_3", "http://audio.xmcdn.com/group11/M08/95/36/wKgDbVYm_SbA71eQAAdSv1Wv9tM708.m4a")
			.addAudio("bgm_4", "http://audio.xmcdn.com/group9/M00/88/B2/wKgDYlYm_Z2iF22SAAcmpg9ZPio716.m4a")
			.addAudio("bgm_5", "http://audio.xmcdn.com/group12/M02/88/A8/wKgDW1Ym_dvh9xfpAAf4aQpBfF8225.m4a")
			.addAudio("bgm_6", "http://audio.xmcdn.com/group13/M00/89/81/wKgDXVYm_gqAq57EAAiOCOQEW5k806.m4a")
			.addAudio("bgm_7", "http://audio.xmcdn.com/group14/M0B/89/52/wKgDY1Ym_hnxGkvtAAgi83t2nRQ693.m4a")
			.addAudio("bgm_8", "http://audio.xmcdn.com/group9/M03/88/F2/wKgDZlYm_iSTEbhvAAdRMKRSij4163.m4a")
			.addAudio("bgm_9", "http://audio.xmcdn.com/group7/M01/89/63/wKgDWlYm_mLiI7VTAAbPWlvsazA420.m4a")
			.addAudio("bgm_10", "http://audio.xmcdn.com/group7/M01/89/63/wKgDWlYm_nPhvF_mAAfvnG0aAcA437.m4a")
		;
		return audioList;
	}
}
