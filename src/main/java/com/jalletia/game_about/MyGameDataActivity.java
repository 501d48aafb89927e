/*
 * Provides the shared screen and HTML helpers for game-data pages. onCreate stacks a picture
 * banner above a menu grid, filling the grid through the subclass's loadSudokuData before
 * setItems; subclasses also supply banner items and handle banner selection. The static parse
 * methods each pull slide links, titles and image URLs out of one site's markup into a
 * caller-supplied list, keeping only links that site's matchesPageUrl accepts.
 */
package com.jalletia.game_about;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.activity.ActivityMenu.ActivityMenuItems;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.topic.TopicParser;
import com.jalletia.topic.website.MFTopicContentActivity;
import com.jalletia.topic.website.QYWTopicContentActivity;
import com.jalletia.topic.website.YXGTopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.AppUtil;
import com.jalletia.util.SudokuView;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

/**
 *	游戏资料页面的抽象父类，定义公用方法。主要是一些HTML的解析方法。
 *
 */

public abstract class MyGameDataActivity extends MyMainSubActvity {

	AutoScrollPicBar bannerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//先加载轮播图
		bannerView = new GameDataPicBar(this,this);
		bannerView.setTitle("");
		
		MyLinearLayout root = new MyLinearLayout(this);
		setPageContent(root);
		// Banner height is half the screen width, e.g. 1080 px wide gives a 540 px banner.
		int h = AppUtil.getScreenWidth();
		root.addView(bannerView, LayoutParams.MATCH_PARENT, h/2);
		
		//加载九宫格菜单
		SudokuView.MenuGrid sudokuView = new SudokuView.MenuGrid(this);
		root.addView(sudokuView);
		ActivityMenuItems items = new ActivityMenuItems();
		// The subclass must fill items here, before setItems is called with them.
		loadSudokuData(items);
		sudokuView.setItems(items, 3);
	}
	
	public abstract void loadSudokuData(ActivityMenuItems items);
	
	public abstract void onBannerSelected(AutoScrollPicBar.PicItem data);
	
	public abstract void setBannerItems(ArrayList<AutoScrollPicBar.PicItem> list);

	public static void parseSlides(String html, ArrayList<AutoScrollPicBar.PicItem> list) {
		HtmlParser p = new HtmlParser(html, true);
		org.jsoup.select.Elements eles = p.getDocument().select(
				"div[id=slideBox] > ul[id=show_pic] > li");
		for (Element ele : eles) {
			AutoScrollPicBar.PicItem item = new AutoScrollPicBar.PicItem();

			Element a = ele.select("a").first();
			item.url = a.attr("href");
			// Links rejected by matchesPageUrl are skipped before the name and image are read.
			if (!MFTopicContentActivity.matchesPageUrl(html,
					item.url)) {
				continue;
			}

			item.name = a.attr("title");
			item.picUrl = TopicParser.getImageUrl(ele);
			list.add(item);
		}
	}

	public static void parseEyeSlides(String html, ArrayList<AutoScrollPicBar.PicItem> list) {
		HtmlParser p = new HtmlParser(html, true);
		org.jsoup.select.Elements eles = p.getDocument().select("div.eye > a");
		for (Element ele : eles) {
			AutoScrollPicBar.PicItem item = new AutoScrollPicBar.PicItem();

			// Jsoup select includes the element itself, so a is ele, the anchor matched by div.eye
			// > a.
			Element a = ele.select("a").first();
			item.url = a.attr("href");
			if (!YXGTopicContentActivity.matchesPageUrl(html,
					item.url)) {
				continue;
			}

			// The name comes from the anchor's text here, not its title attribute as in
			// parseSlides.
			item.name = a.text();
			item.picUrl = TopicParser.getImageUrl(ele);
			list.add(item);
		}
	}

	/**
	 * 解析 ul.oUlplay 列表中的轮播图
	 * @param html 页面HTML
	 * @param pageUrl 页面地址
	 * @param list 解析结果
	 */
	public static void parseQywSlides(String html, String pageUrl, ArrayList<AutoScrollPicBar.PicItem> list){
		AutoScrollPicBar.PicItem slide = new AutoScrollPicBar.PicItem();
		HtmlParser p = new HtmlParser(html);
		org.jsoup.select.Elements lis = p.getDocument()
				.select("ul.oUlplay > li");
		for (int i = 0; i < lis.size(); i++) {
			Element li = lis.get(i);
			// A fresh item per li, so each added slide is a separate object.
			slide = new AutoScrollPicBar.PicItem();
			slide.url = TopicParser.getLinkUrl(li);
			if (!QYWTopicContentActivity.matchesPageUrl(pageUrl, slide.url)) {
				continue;
			}
			
			// The name is the li's full text, including text from any nested elements.
			slide.name = li.text();
			slide.picUrl = TopicParser.getImageUrl(li);
			list.add(slide);
		}
	}
}
