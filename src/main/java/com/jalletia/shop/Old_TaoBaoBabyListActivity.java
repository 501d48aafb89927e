/*
 * Shows a shop's goods list under a notice bar. onCreate reads the list URL from XiaomiPrefs and
 * starts an OldGoodsListLoader on it. It cuts a shop id out of the same URL for the OldNoticeView
 * and stacks the notice above the list. The loader fetches through its web-view base, and
 * parseResponse turns the goods HTML into OldGoodsItem objects that getView binds through
 * OldGoodsItemView. A tap records an event, then opens the item in the shop app if it is
 * installed, or else through AppUtil.openUrl.
 */
package com.jalletia.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.base.AppHelper;
import com.jalletia.umeng.UmengUtil;
import com.jalletia.umeng.XiaomiPrefs;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Old_TaoBaoBabyListActivity extends MyMainSubActvity {
	
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The hard-coded URL is used only when the taobao_goods preference is unset.
		String goods = XiaomiPrefs.getString("taobao_goods", "http://shop100000001.m.store.example/?shop_id=100000001#list");
		OldGoodsListLoader listLoader = new OldGoodsListLoader(this);

		// startLoad in UrlWebViewListLoader clears the list and the end flag before the base class
		// loads the URL.
		listLoader.startLoad(goods);
		
	    // The shop id is taken from the list URL by the markers "shop" and ".", so it depends on
	    // the URL keeping that form.
	    String shopId = TextUtil.substringBetween(goods,"shop",".");
	    OldNoticeView noticeView = new OldNoticeView(this, shopId);
		
		MyLinearLayout container = new MyLinearLayout(this);
	    container.addView(noticeView);
	    AppUtil.addViewWeighted(container, listLoader);

		setContentView(container);
	}
	
	/**
	 * Records a UmengUtil event named chat_my_app_list, with the given text under the key taobao.
	 * The item-click handler passes the item title here, not its link.
	 */
	public static void shareToChat(Context context, String href) {
		HashMap<String, String> params = new HashMap<String, String>();
	    params.put("taobao", href);
		UmengUtil.onEvent(context, "chat_my_app_list", params);
	}

	/**
	 * Builds an explicit VIEW intent for one activity inside the com.taobao.taobao package. It is
	 * started from AppHelper.getActivity(), so a current activity must exist. Android throws
	 * ActivityNotFoundException if that package or activity is absent.
	 */
	public static void openTaoBaoShop(String href) {

    	Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
    	Uri uri=Uri.parse(href);
    	intent.setData(uri);
        intent.setClassName("com.taobao.taobao",
        		"com.taobao.tao.shop.ShopHomePageActivity");
        AppHelper.getActivity().startActivity(intent);

    }

	/**
	 * Same explicit VIEW intent as openTaoBaoShop, but aimed at the item detail activity. The
	 * list's click handler calls it only after isAppInstalled confirms the package.
	 */
	public static void openTaoBaoItem(String href) {

    	Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
    	Uri uri=Uri.parse(href);
    	intent.setData(uri);
        intent.setClassName("com.taobao.taobao",
        		"com.taobao.tao.detail.activity.DetailActivity");
        AppHelper.getActivity().startActivity(intent);

    }

	/**
	 * A horizontal bar holding the notice text, an enter-shop button and a copy-QQ button. Both
	 * listeners receive this view, and the shop listener also receives the shop id.
	 */
	public static class OldNoticeView extends MyLinearLayout{

		public OldNoticeView(Context context, String shopId) {
			super(context);

			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);

			inflateLayout(R.layout.taobao_notice);

			setBackgroundResource(R.drawable.taobao_notice_bg);

			noticeView = (TextView)findViewById(R.id.notice);

			copyQqButton = (TextView)findViewById(R.id.copy_qq);
			enterShopButton = (TextView)findViewById(R.id.enter_shop);
			
			// The notice comes from the taobao_notice preference, with this text as the default.
			// It is set as plain text, so the \n shows as a line break.
			noticeText = XiaomiPrefs.getString("taobao_notice", 
					"软件官方淘宝店“晨光小铺”开业了，信誉第一品质保证，请小伙伴们放心购买。\n没有淘宝可以联系QQ客服(123456789)。");
			noticeView.setText(noticeText);

			enterShopButton.setText("进入官方店铺");
			enterShopButton.setOnClickListener(new OldShopEnterListener(this, shopId));
			
			copyQqButton.setText("客服QQ");
			copyQqButton.setOnClickListener(new OldQqCopyListener(this));
			
		}

        TextView noticeView;
        
        TextView enterShopButton;
        TextView copyQqButton;
        
        String noticeText;

	}

	/**
	 * Fields hold the scraped strings unchanged. oldPrice starts as "" so that bind shows nothing
	 * when a listing has no crossed-out price.
	 */
	public static class OldGoodsItem{
		String title;
		String imageUrl;
		String linkUrl;

		String price;
		String oldPrice = "";
		String sales;
	}

	public static class OldGoodsItemView extends MyLinearLayout{
		
		public OldGoodsItemView(Context context) {
			super(context);

			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);

			inflateLayout(R.layout.taobao_baby_list_item);
			setBackgroundColor(AppUtil.getColor2(R.color.white));
			
			titleView = (TextView)findViewById(R.id.title);
			priceView = (TextView)findViewById(R.id.cur_price);
			oldPriceView = (TextView)findViewById(R.id.old_price);
			// setFlags replaces every paint flag with strike-through alone, so the old price is
			// drawn crossed out.
			oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			salesView = (TextView)findViewById(R.id.sales);
			iconView = (ImageView)findViewById(R.id.icon);
		}
		
		/**
		 * Writes every field and the image, so a recycled view shows no text left over from its
		 * previous item.
		 */
		public void bind(OldGoodsItem item, ImageLoader imageLoader) {
			titleView.setText(item.title);
			priceView.setText(item.price);
			oldPriceView.setText(item.oldPrice);
			salesView.setText(item.sales);
			imageLoader.display(iconView, item.imageUrl);
		}

		TextView titleView;
		TextView priceView;
		TextView oldPriceView;
		TextView salesView;
		ImageView iconView;
		

	}

	/**
	 * One-page list loader. Pages come from the web-view base, parseResponse builds the rows, and
	 * getView and onItemClick serve the list.
	 */
	public static class OldGoodsListLoader extends UrlWebViewListLoader{

		public OldGoodsListLoader(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, LayoutInflater inflater) {
			OldGoodsItemView itemView;
			// A non-null convertView is cast straight to OldGoodsItemView, which only holds if the
			// list recycles views this method created.
			if(convertView != null)
				itemView = (OldGoodsItemView)convertView;
			else
				itemView = new OldGoodsItemView(getContext());

			OldGoodsItem item = (OldGoodsItem)getItem(position);
			itemView.bind(item, imageLoader);

			return itemView;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			OldGoodsItem item = (OldGoodsItem)getItem(position);

			shareToChat(getContext(), item.title);

			// Without the shop app installed, the link opens through AppUtil.openUrl instead.
			if(AppUtil.isAppInstalled(getContext(), "com.taobao.taobao"))
				openTaoBaoItem(item.linkUrl);
			else
				AppUtil.openUrl(item.linkUrl);
		}

		@Override
		public Object parseResponse(String response, int pageId) {
			// Writes the whole fetched page to the log.
			AppUtil.logInfo(response); 
			
			Document document = Jsoup.parse(response);
			ArrayList<Object> items = null;
			if(document.select("meta[charset]").first() != null){
				// Assumes a ul.goods-list-items exists once the charset check passes. Each li in
				// it is one listing.
				Elements goodsListElements = document.select("ul.goods-list-items").first().select("li");
				// An empty listing calls markFinished and leaves items null.
				if(goodsListElements.size() != 0){
					boolean containsTitle = !TextUtil.isBlank(sortKey);
					ArrayList<Object> containsItems = new ArrayList<Object>();
					ArrayList<Object> otherItems = new ArrayList<Object>();
					for(Element goodsElement : goodsListElements){
						OldGoodsItem item = new OldGoodsItem();
						Element goodsElementA = goodsElement.select("a").first();
						// Prefixing http: turns a protocol-relative href that starts with // into
						// an absolute URL. The image URL below is built the same way.
						item.linkUrl = "http:" + goodsElementA.attr("href");
						// The image address is read from the dataimg attribute, not src.
						item.imageUrl = "http:" + goodsElementA.select("img").first().attr("dataimg");
						item.title = goodsElementA.select("h3").first().text();

						Element detailDiv = goodsElementA.select("p.d-price").first();
						item.price =  detailDiv.select("em").first().text();
						Element oldPriceView = detailDiv.select("del").first();
						if(oldPriceView != null)
							item.oldPrice =  oldPriceView.text();
						
						item.sales = goodsElementA.select("span.d-num").first().text();

						if(!containsTitle || item.title.contains(sortKey))
							containsItems.add(item);
						else
							otherItems.add(item);
					}
					// items is the same list as containsItems, so the following addAll appends the
					// non-matching items after the matching ones. markEndReached stops further
					// page requests, because one page holds the whole list.
					items = containsItems;
					markEndReached();
					items.addAll(otherItems);
				}else{
					markFinished();
				}
			}

			return items;
		}

        ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
        
        /**
         * Read once when the loader is built. It defaults to the game_name string when the
         * taobao_sortkey preference is unset.
         */
        String sortKey = XiaomiPrefs.getString("taobao_sortkey", AppUtil.getString2(R.string.game_name));

	}

}
