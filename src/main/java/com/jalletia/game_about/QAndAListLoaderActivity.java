/*
 * A base activity for pages of questions and answers loaded from a URL. start and createArguments
 * put the title and the URL into page arguments. onCreate reads the URL back under the same
 * resource-string key, asks the subclass for a loader through createLoader, starts the load and
 * makes the loader the whole content view. Each loaded item is drawn by a QAndAItemView.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;

public abstract class QAndAListLoaderActivity extends MyPageActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The extra key must match the one createArguments writes; both take it from R.string.url.
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		QAndAListLoader loader = this.createLoader();
		loader.reload(url);
		this.setContentView(loader);
	}
	
	public static Bundle createArguments(String title, String url){
		Bundle bundle = createPageArgs(title);
		bundle.putString(AppUtil.getString2(R.string.url), url);
		return bundle;
	}
	
	public static void start(Context context, Class<?> activityClass, String title, String url){
		AppUtil.startActivity2(context, 
				activityClass, 
				createArguments(title, url));
	}

	public static class QAndAItem{
		public String title;
		public String answer;
		public String date;
	}
	public static class QAndAItemView extends MyLinearLayout{
		public QAndAItemView(Context context) {
			super(context);
			inflateLayout(R.layout.q_and_a_item_view);
			setBackgroundResource(R.drawable.white_border_gray);
			questionView = (TextView) this.findViewById(R.id.question);
			answerView = (TextView) this.findViewById(R.id.answer);
			dateView = (TextView) this.findViewById(R.id.date);
		}
		
		public void bind(QAndAItem item){
			questionView.setText(item.title);
			// The answer is placed into HTML after a colored label, so any markup inside it is
			// rendered by Html.fromHtml.
			String answernStr = String.format("%s%s", 
					TextUtil.wrapColor("答案：",	TextUtil.TITLE_FONT2),
					item.answer);
			answerView.setText(Html.fromHtml(answernStr));
			dateView.setText(item.date);
		}
		
		TextView questionView;
		TextView answerView;
		TextView dateView;
	}
	
	static public abstract class QAndAListLoader extends UrlListLoadder{
		public QAndAListLoader(Context context) {
			super(context);
			int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
			// The dp10 padding value is used as the divider height, which spaces the items apart.
			pageAdapter.setDividerHeight(padding);
		}
		
		@Override
		public ArrayList<Object> parseList(Object data) {
			// The loaded data must already be an ArrayList of QAndAItem. Data that is not a list
			// fails here, and an element of the wrong type fails in getItemView.
			return (ArrayList)data;
		}

		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			QAndAItemView itemView;
			if (convertView == null){
				itemView = new QAndAItemView(this.getContext());
			} else {
				itemView = (QAndAItemView)convertView;
			}
			itemView.bind((QAndAItem)getItem(position));
			return itemView;
		}
	}
	
	abstract public QAndAListLoader createLoader();
}
