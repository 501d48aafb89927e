/*
 * Base activity that shows one article in a web view and keeps a back stack of visited URLs.
 * initLayout builds the view tree, makes the web view the data view of a UrlPageLoadder and opens
 * the start URL. ContentWebView is the loader's page source: fetch delegates to the subclass's
 * loadTopic, and validate stores the article, binds comments, adds the star button on first load,
 * rewrites the HTML and loads the built page. Flags set by subclasses steer validate.
 */
package com.jalletia.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ChatKeys;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.UrlPageLoadder;
import com.jalletia.util.VideoChromeClientBase;
import com.jalletia.video_topic.VideoTopicContentActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.jsoup.nodes.Element;

public abstract class TopicContentActivity extends MyPageActivity {

	/**
	 * When true, validate fits images in the content before fitting iframes.
	 */
	boolean cleanHtml = true;

	/**
	 * Cleared by the first successful validate so the star button is built only once; setFirstLoad
	 * can reset it.
	 */
	boolean firstLoad = true;

	boolean showHtmlTitle = true;

	public static interface ContentLoadListener {
		public void onTopicLoaded(TopicContentFormatter.ArticleContent article, boolean firstLoad);
	}

	public class ContentWebView extends MyWebView implements UrlPageLoadder.PageSource {
		final TopicContentActivity activity = TopicContentActivity.this;

		public ContentWebView(Context context) {
			super(context);
		}

		@Override
		public boolean validate(Object object) {
			// A null result returns false before any field is touched.
			if (object == null) {
				return false;
			}
			
			// topic is replaced first so the save view and later steps see the new article.
			topic = (TopicContentFormatter.ArticleContent) object;
			// Comments are keyed by title through cacheKey, the same key the list adapter uses for
			// likes.
			ChatKeys.ChatKey chatKey = new ChatKeys.ChatKey(topic.title, cacheKey(topic.title));
			commentView.setComment(chatKey);

			if (firstLoad) {
				firstLoad = false;
				// 显示收藏按钮
				saveItem = new SaveItemView(this, getContext());
				int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp8);
				saveItem.setPadding(0, padding, 0, padding);
				// Starts filled when TopicDao already holds this article.
				saveItem.setStarred(TopicDao.exists(topic));
				setTitleView(saveItem);
			}

			if (cleanHtml) {
				topic.content = TextUtil.fitImages(topic.content);
			}

			// Iframes are fitted on every load; processContent runs last, so subclasses get the
			// already fitted HTML.
			topic.content = TextUtil.fitIframes(TopicContentActivity.this, topic.content);

			topic.content = processContent(topic.content);
			loadHtml(TopicContentFormatter.buildHtml(topic, false, showHtmlTitle));
			// With reloadDelayed set through setActionEnabled, zoom is turned on 3000 ms later.
			if (reloadDelayed) {
				AppUtil.postDelayed2(new EnableZoomTask(this), 3000L);
			}

			// autoSave, set through setNavBarVisible, decides whether the header shows the article
			// title.
			if (autoSave) {
				setHeaderText(topic.title);
			}

			return true;
		}

		@Override
		public boolean isLoadStopped() {
			return true;
		}

		@Override
		public Object fetch(String url, int page) throws Exception {
			return loadTopic(url, page);
		}
	}

	protected ContentWebView webView;
	protected UrlPageLoadder pageLoader;
	MyCommentView commentView;
	VideoChromeClientBase pageController;
	TopicContentFormatter.ArticleContent topic;
	TopicSaveItem saveItem;
	String topicType;

	/**
	 * Back stack of earlier URLs; openUrl pushes the previous one and the back key pops it.
	 */
	ArrayList<String> history = new ArrayList<String>();
	/**
	 * Empty until the first openUrl, so the start URL never lands in history.
	 */
	String currentUrl = "";

	boolean reloadDelayed = false;
	boolean autoSave = true;

	public void setNavBarVisible(boolean flag) {
		autoSave = flag;
	}

	/**
	 * Reloads first, then records the previous URL; e.g. opening B while on A gives history [A]
	 * and currentUrl B.
	 */
	public void openUrl(String url) {
		pageLoader.reload(url);
		if (currentUrl.length() != 0) {
			history.add(currentUrl);
		}
		currentUrl = url;
	}

	@Override
	public void finish() {
		super.finish();
		AppUtil.postDelayed2(new ClearPageTask(this), 100L);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves video fullscreen, then walks the URL history; only when neither
		// applies does the default back handling run. Popping reloads without pushing, so history
		// shrinks by one per press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (pageController.exitFullscreen()) {
				return true;
			} else if (history.size() != 0) {
				currentUrl = history.remove(history.size() - 1);
				pageLoader.reload(currentUrl);
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		pageController.exitFullscreen();

		super.onPause();
		try {
			// Called by reflection on the web view's runtime class; a missing method or failed
			// call is only printed, and the activity still pauses.
			webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	public void setWebListener(MyWebView.UrlInterceptor listener) {
		webView.setUrlInterceptor(listener);
	}

	public void setActionEnabled(boolean enable) {
		reloadDelayed = enable;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initLayout calls super.onCreate itself, so subclasses enter through it rather than
		// through super.onCreate; here paging is off.
		initLayout(savedInstanceState, false);
	}

	protected void initLayout(Bundle savedInstanceState, boolean isPageEnabled) {
		super.onCreate(savedInstanceState);
		// Reads the extras written by startTopicActivityFull: url, the show-title flag (default
		// true) and the topic type (default empty).
		Bundle extras = getIntent().getExtras();
		String url = extras.getString(AppUtil.getString2(R.string.url));
		showHtmlTitle = extras.getBoolean(AppUtil.getString2(R.string.show_html_title), true);
		topicType = AppUtil.getBundleString(extras, AppUtil.getString2(R.string.topic_type), "");
		MyLinearLayout rootView = new MyLinearLayout(this);
		setContentView(rootView);
		commentView = new MyCommentView(this);
		VideoChromeClientBase.FullscreenViews fullscreenViews = new VideoChromeClientBase.FullscreenViews(this);
		rootView.addView(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootView.addView(fullscreenViews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		webView = new ContentWebView(this);
		// pageController is both the web view's chrome client and the fullscreen handler used by
		// onKeyDown and onPause.
		pageController = VideoChromeClientBase.create(this, commentView, fullscreenViews, webView, createFullscreenListener());
		webView.setWebChromeClient(pageController);
		pageLoader = new UrlPageLoadder(this);
		pageLoader.addDataView(webView);
		pageLoader.setPageEnabled(isPageEnabled);
		commentView.addChildView(pageLoader);

		// Opened last because validate needs webView, pageLoader and commentView in place.
		openUrl(url);
	}

	protected VideoChromeClientBase.FullscreenListener createFullscreenListener() {
		return new ContentFlagCallback(this);
	}

	public abstract TopicContentFormatter.ArticleContent loadTopic(String url, int page) throws Exception;

	public abstract String processContent(String content);

	public void setCommentsVisible(boolean visible) {
		commentView.setCommentVisible(visible);
	}

	public void setFirstLoad(boolean firstLoad) {
		this.firstLoad = firstLoad;
	}

	public void setSaveItemHidden(boolean hidden) {
		AppUtil.toggleGone(saveItem, Boolean.valueOf(!hidden));
	}

	public void setCleanHtml(boolean cleanHtml) {
		this.cleanHtml = cleanHtml;
	}

	public void setShowHtmlTitle(boolean showHtmlTitle) {
		this.showHtmlTitle = showHtmlTitle;
	}

	/**
	 * Chain of starters: this one uses an empty type, the next always shows the HTML title, and
	 * the last packs all extras into the page bundle.
	 */
	public static void startTopicActivity(Context context, String title, String url, Class<?> topicActivityClass) {
		startTopicActivityWithType(context, title, "", url, topicActivityClass);
	}

	public static void startTopicActivityWithType(Context context, String title, String contentType, String url, Class<?> topicActivityClass) {
		startTopicActivityFull(context, title, true, contentType, url, topicActivityClass);
	}

	public static void startTopicActivityFull(Context context, String title, boolean showHtmlTitle, String contentType, String url,
			Class<?> topicActivityClass) {
		Bundle bundle = MyPageActivity.createPageArgs(title);
		bundle.putString(AppUtil.getString2(R.string.url), url);
		bundle.putBoolean(AppUtil.getString2(R.string.show_html_title), showHtmlTitle);
		bundle.putString(AppUtil.getString2(R.string.topic_type), contentType);
		AppUtil.startActivity2(context, topicActivityClass, bundle);
	}

	/**
	 * E.g. title Hello gives tiezi_Hello; used both for comments and for list likes.
	 */
	public static String cacheKey(String title) {
		return String.format("tiezi_%s", title);
	}

	/**
	 * replaceAll treats href as a regex and replaces every match, in tags and text alike; null
	 * passes through.
	 */
	public static String escapeHref(String html) {
		if (html != null) {
			html = html.replaceAll("href", "hxrxexf");
		}

		return html;
	}

	/**
	 * Blank text, or text without subString, comes back unchanged; otherwise the part before
	 * subString is returned.
	 */
	public static String removeFromText(String text, String subString) {
		if (!TextUtil.isBlank(text) && text.contains(subString)) {
			return TextUtil.substringBefore(text, subString);
		}

		return text;
	}

	public static interface NodeTextResolver {
		public String resolveNodeText(Element node);
	}

	/**
	 * 把nodeCss选中的节点替换为由解析结果生成的视频播放器节点
	 * @param activity 当前Activity
	 * @param nodeType 生成的播放器节点的类型
	 * @param nodeCss 标记替换位置的css选择器
	 * @param innerHtmlResolver 解析nodeCss对应node的抽象方法
	 * @return 替换后的html
	 */
	public static String resolveVideoNodes(Activity activity, Element doc, VideoTopicContentActivity.VideoNodeType nodeType, String nodeCss,
			NodeTextResolver innerHtmlResolver) {
		
		// Works on the serialized HTML: each matched node's outerHtml string is replaced by the
		// player's, so every identical copy of that markup is swapped at once. A resolver that
		// throws or returns blank skips only that node.
		String newHtml = doc.html();
		boolean replaced = false;
		for (Element element : doc.select(nodeCss)) {
			try {
				String src = innerHtmlResolver.resolveNodeText(element);
				if (!TextUtil.isBlank(src)) {
					Element player = VideoTopicContentActivity.buildPlayer(nodeType, src);
					newHtml = newHtml.replace(element.outerHtml(), player.outerHtml());
					replaced = true;
				}
			} catch (Exception e) {
			}
		}
		
		// Iframes are refitted only when at least one player was inserted.
		if (replaced) {
			newHtml = TextUtil.fitIframes(activity, newHtml);
		}

		return newHtml;
	}
}
