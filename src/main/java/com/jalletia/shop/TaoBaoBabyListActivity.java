/*
 * Shows the shop's goods list with a notice header. onCreate builds a NoticeView from the shop-id
 * preference and an intent flag, then adds it as the header of a GoodsListLoader's list. It then
 * reloads the loader from the taobao_goods URL. createNoticeView and createListLoader are
 * protected factories that a subclass can override. requestData takes the text of the fetched
 * page's first div.text, parses that text as HTML into GoodsItem objects, and orders them by
 * sortKey and filterSuffix.
 */
package com.jalletia.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TaoBaoBabyListActivity extends MyMainSubActvity {
	
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The extra's key comes from a string resource, and the flag defaults to false when the
		// extra is absent.
		boolean showDeviceId = getIntent().getBooleanExtra(AppUtil.getString2(R.string.show_device_id), false);

	    NoticeView noticeView = createNoticeView(
	    		XiaomiPrefs.getString("taobao_shopid", "100000001"), 
	    		showDeviceId);
	    
		String goods = XiaomiPrefs.getString("taobao_goods", "http://blog.example/blog/static/100000000000000000000/");
		GoodsListLoader listLoader = createListLoader();

		// The header is attached before reload so it appears above the first page.
		listLoader.getListView().addHeaderView(noticeView);
		listLoader.reload(goods);
		
		setContentView(listLoader);

	}
	
	/**
	 * Overridable factory. The first argument is the shop id, passed on to the ShopEnterListener.
	 */
	protected NoticeView createNoticeView(String string, boolean showDeviceId) {
		return new NoticeView(this, string, showDeviceId);
	}

	protected GoodsListLoader createListLoader() {
		return new GoodsListLoader(this);
	}


	/**
	 * Records a UmengUtil event chat_my_app_list, with the given text under the key taobao.
	 * onItemClick passes the item title.
	 */
	public static void shareToChat(Context context, String href) {
			HashMap<String, String> params = new HashMap<String, String>();
		    params.put("taobao", href);
			UmengUtil.onEvent(context, "chat_my_app_list", params);
		}

	/**
	 * Explicit VIEW intent for the shop home activity in com.taobao.taobao, started from
	 * AppHelper.getActivity(). Android throws ActivityNotFoundException when the target is
	 * missing.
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
	 * Explicit VIEW intent for the item detail activity. onItemClick calls it only after
	 * isAppInstalled confirms the package.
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
	 * Notice bar built from the taobao_notice layout. It holds the notice text and buttons for the
	 * shop, QQ and WeChat, plus an optional device-id button.
	 */
	public static class NoticeView extends MyLinearLayout {

		public NoticeView(Context context, String shopId, boolean showDeviceId) {
			super(context);

			inflateLayout(R.layout.taobao_notice);

			setBackgroundResource(R.drawable.taobao_notice_bg);

			noticeView = (TextView)findViewById(R.id.notice);
			copyQqButton = (TextView)findViewById(R.id.copy_qq);
			enterShopButton = (TextView)findViewById(R.id.enter_shop);
			copyWeixinButton = (TextView)findViewById(R.id.copy_weixin);
			
			// Html.fromHtml treats newlines as plain whitespace, so they become <br /> to keep the
			// line breaks.
			noticeText = getNoticeText().replace("\n", "<br />").replace("\n", "<br />");
			noticeView.setText(Html.fromHtml(noticeText));

			enterShopButton.setText("淘宝店铺");
			enterShopButton.setOnClickListener(new ShopEnterListener(this, shopId));

			// Only with the flag set is the device-id button made visible, labelled and wired.
			// Otherwise it is left as the layout defines it.
			if(showDeviceId){
				deviceIdButton = (TextView)findViewById(R.id.device_id);
				AppUtil.toggleGone(deviceIdButton, false);
				deviceIdButton.setText("软件序号");
				deviceIdButton.setOnClickListener(new DeviceIdListener(this));
			}
			
			// The WeChat id is the text between "微信客服(" and ")" in the notice. The WeChat button's
			// visibility follows whether that text is blank.
			weixinNo = TextUtil.substringBetween(noticeText, "微信客服(", ")");
			AppUtil.toggleGone(copyWeixinButton, TextUtil.isBlank(weixinNo));
			copyWeixinButton.setText("微信客服");
			copyWeixinButton.setOnClickListener(new WeixinCopyListener(this));

			copyQqButton.setText("客服QQ");
			copyQqButton.setOnClickListener(new QqCopyListener(this));
			
		}

        TextView noticeView;
        
        TextView enterShopButton;
        TextView copyQqButton;
        TextView copyWeixinButton;
        TextView deviceIdButton;
        
        String noticeText;
        String weixinNo;
        
        /**
         * Read from the taobao_notice preference on each call, with a default text. It is public,
         * so a subclass can supply its own notice.
         */
        public String getNoticeText(){
        	return XiaomiPrefs.getString("taobao_notice", 
				"软件官方淘宝店“晨光小铺”开业了，信誉第一品质保证，请小伙伴们放心购买。"
				+ " 没有淘宝可以联系QQ客服(123456789)或关注微信公众号“晨光小铺店”。");
        }

        /**
         * Lets callers relabel or rewire the shop button after construction.
         */
        public TextView getEnterShopButton(){
			return enterShopButton;
		}
}

	/**
	 * One scraped listing. oldPrice defaults to "" so bind clears the crossed-out price when a
	 * listing has none.
	 */
	public static class GoodsItem{
		String title;
		String imageUrl;
		String linkUrl;

		String price;
		String oldPrice = "";
		String sales;

	}

	public static class GoodsItemView extends MyLinearLayout{
		
		public GoodsItemView(Context context) {
			super(context);

			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);

			inflateLayout(R.layout.taobao_baby_list_item);
			setBackgroundColor(AppUtil.getColor2(R.color.white));
			
			titleView = (TextView)findViewById(R.id.title);
			priceView = (TextView)findViewById(R.id.cur_price);
			oldPriceView = (TextView)findViewById(R.id.old_price);
			// Replaces all paint flags with strike-through, so the old price is drawn crossed out.
			oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			salesView = (TextView)findViewById(R.id.sales);
			iconView = (ImageView)findViewById(R.id.icon);
		}
		
		/**
		 * Sets every field and the image on each call, so recycled rows carry nothing over.
		 */
		public void bind(GoodsItem item, ImageLoader imageLoader) {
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
	 * Single-page goods list built on UrlListLoadder. requestData yields the items and parseList
	 * hands them back unchanged as the page's list.
	 */
	public static class GoodsListLoader extends UrlListLoadder {

		public GoodsListLoader(Context context) {
			super(context);
		}

		/**
		 * Exposes the inherited pageAdapter, which is the list view, so onCreate can add a header
		 * to it.
		 */
		public MyListView getListView() {
			return pageAdapter;
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			GoodsItemView itemView;
			// A recycled convertView is assumed to be a GoodsItemView made here.
			if(convertView != null)
				itemView = (GoodsItemView)convertView;
			else
				itemView = new GoodsItemView(getContext());

			GoodsItem item = (GoodsItem)getItem(position);
			itemView.bind(item, imageLoader);

			return itemView;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			GoodsItem item = (GoodsItem)getItem(position);

			shareToChat(getContext(), item.title);

			if(AppUtil.isAppInstalled(getContext(), "com.taobao.taobao"))
				openTaoBaoItem(item.linkUrl);
			else
				AppUtil.openUrl(item.linkUrl);
		}

		@Override
		public Object requestData(String response, int pageId) {
			// The page's listing markup is itself the text of a div.text, so it is parsed a second
			// time as HTML.
			Document list = Jsoup.parse(fetchDescription(response));
			Elements goodsListElements = list.select("ul.goods-list-items").first().select("li");

			ArrayList<Object> containsItems = new ArrayList<Object>();
			ArrayList<Object> otherItems = new ArrayList<Object>();
			for(Element goodsElement : goodsListElements){
				GoodsItem item = new GoodsItem();
				Element goodsElementA = goodsElement.select("a").first();
				item.linkUrl = "http:" + goodsElementA.attr("href");
				Element img = goodsElementA.select("img").first();
				// Uses the dataimg attribute when the img has it, and src otherwise.
				if (img.hasAttr("dataimg"))
					item.imageUrl = "http:" + img.attr("dataimg");
				else
					item.imageUrl = "http:" + img.attr("src");

				item.title = goodsElementA.select("h3").first().text();

				Element detailDiv = goodsElementA.select("p.d-price").first();
				item.price =  detailDiv.select("em").first().text();
				Element oldPriceView = detailDiv.select("del").first();
				if(oldPriceView != null)
					item.oldPrice =  oldPriceView.text();
				
				item.sales = goodsElementA.select("span.d-num").first().text();

				if(item.title.contains(sortKey))
					containsItems.add(item);
				else if(!item.title.endsWith(".") && item.title.endsWith(filterSuffix))
					otherItems.add(item);
			}

			// Marks the list as complete after this one page.
			setNoMorePages();
			containsItems.addAll(otherItems);

			return containsItems;
		}
		
		/**
		 * Parses up to 100 times and stops at the first non-null document. It returns the text of
		 * the first div.text, and jsoup's text() decodes entities, so escaped markup comes back as
		 * HTML source.
		 */
		public static String fetchDescription(String response) {
			Document document = null;
			int retryTimes = 100;
			for(int i = 0; i < retryTimes; i++){
				document = new HtmlParser(response).getDocument();
				if(document != null){
					break;
				}
			}

			response = document
					.select("div.text").first()
					.text();
			return response;
		}

		/**
		 * Takes effect the next time requestData runs. Items already listed are not filtered
		 * again.
		 */
		public void setFilterSuffix(String filterSuffix) {
			this.filterSuffix = filterSuffix;
		}

        ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
        
        /**
         * Read once when the loader is built, from taobao_sortkey, defaulting to the game_name
         * string.
         */
        String sortKey = XiaomiPrefs.getString("taobao_sortkey", AppUtil.getString2(R.string.game_name));
        
        String filterSuffix = "";

		@Override
		public ArrayList<Object> parseList(Object object) {
			return ((ArrayList<Object>)object);
		}

	}

}
