/*
 * Base list adapter that renders topic rows from the topic_list_item layout with title, date, like
 * button and, depending on flags, a brief text with icon or the brief container. Rows bind
 * TopicItem objects, and parseList takes the loaded object as the item list by a cast. Static
 * helpers pull links, image sources and URL prefixes out of parsed HTML for subclasses.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public abstract class TopicListAdapter extends UrlListLoadder {
	/**
	 * Caches row sub-views; briefView and iconView stay null when the brief container is used, and
	 * iconView also when icons are hidden.
	 */
	class ViewHolder {
		TextView briefView;
		TextView titleView;
		TextView dateView;
		UMLikeView likeButton;
		ImageView iconView;
		View briefContainer;
	}

	/**
	 * Like icon side length in pixels, shared by all rows.
	 */
	static final int likeSize = AppUtil.getDimensionPixelSize2(R.dimen.dp25);

	/**
	 * Both flags decide which holder fields are filled, so set them before rows are created.
	 */
	boolean useBriefContainer = false;
	boolean hideIcon = false;
	int itemHeight = AppUtil.getDimensionPixelSize2(R.dimen.dp90);
	/**
	 * Shared icon size: fixed height, with width from updateWidth.
	 */
	LinearLayout.LayoutParams layoutParams;
	ImageLoader placeholderImage = new ImageLoader(R.drawable.umeng_comm_not_found);
	UMLikeView.LikeViewBinder likeStyle = new UMLikeView.LikeViewBinder(UMLikeView.ImageType.IMAGE_HEART);

	public TopicListAdapter(Context context) {
		super(context);
		int iconWidth = AppUtil.getDimensionPixelSize2(R.dimen.dp110);
		layoutParams = new LinearLayout.LayoutParams(iconWidth, itemHeight);
	}

	public void setUseBriefContainer(boolean flag) {
		useBriefContainer = flag;
	}

	/**
	 * 按宽高比设置图片区域的宽度，高度保持不变
	 */
	public void updateWidth(int width2, int height2) {
		// Integer math keeps the height and scales the width, e.g. 16 by 9 with an item height of
		// 270 px gives 16*270/9 = 480 px; a height2 of zero throws.
		layoutParams.width = width2 * itemHeight / height2;
	}

	public void setHideIcon(boolean flag) {
		this.hideIcon = flag;
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = AppUtil.inflateView(R.layout.topic_list_item);
			holder = new ViewHolder();

			if (!useBriefContainer) {
				holder.briefView = (TextView) convertView.findViewById(R.id.brief);

				if (!hideIcon) {
					holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
					holder.iconView.setLayoutParams(layoutParams);
				}
			} else {
				holder.briefContainer = convertView.findViewById(R.id.brief_container);
				AppUtil.toggleGone(holder.briefContainer, true);
			}
			
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.likeButton = (UMLikeView) convertView.findViewById(R.id.like);
			holder.likeButton.setIconMargin(0);
			holder.likeButton.setIconSize(likeSize, likeSize);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TopicItem item = (TopicItem) getItem(position);
		holder.titleView.setText(item.title);
		holder.dateView.setText(item.date);
		// Likes are keyed by cacheKey(title), the same key the content page uses for comments.
		likeStyle.bindView(holder.likeButton, TopicContentActivity.cacheKey(item.title));
		
		if (!useBriefContainer) {
			holder.briefView.setText(item.brief);
			if (!hideIcon) {
				placeholderImage.display(holder.iconView, item.imageUrl);
			} 
		}
		return convertView;
	}

	@Override
	public ArrayList<Object> parseList(Object object) {
		// The loaded object is cast as is, so requestData implementations must return an
		// ArrayList.
		return (ArrayList<Object>) object;
	}

	public static String findLinkByText(Element parentNode, String tag, String text) {
		String link = null;
		// Builds a :contains selector, e.g. tag a and text Next give a:contains(Next), which
		// matches case-insensitively; returns the first match's href, or null if there is no match
		// or it lacks href.
		Element element = parentNode.select(String.format("%s:contains(%s)", tag, text)).first();
		if (element != null && element.hasAttr("href")) {
			link = element.attr("href");
		}
		return link;
	}

	public static String findFirstImageSrc(Element parentNode) {
		Element element = parentNode.select("img").first();
		// null when no img exists; an img without src gives an empty string.
		return element == null ? null : element.attr("src");
	}

	/**
	 * Removes the last segment from the end of the URL; URLs ending in "/" or
	 * without "/" are returned as given.
	 */
	public static String stripLastPathSegment(String url) {
		// E.g. x/y/z.html splits into [x, y, z.html], so the 8 chars of z.html are cut, giving
		// x/y/; a URL without / splits into one part and stays.
		if (url != null && !url.endsWith("/")) {
			String[] segments = url.split("/");
			if (segments.length != 1) {
				url = url.substring(0, url.length() - segments[segments.length - 1].length());
			}
		}
		return url;
	}

	/**
	 * Plain data record filled by list parsers and the database callback; author defaults to
	 * empty.
	 */
	public static class TopicItem {
		public String brief;
		public String author = "";
		public String url;
		public String title;
		public String date;
		public String content;
		public String imageUrl;
	}
}
