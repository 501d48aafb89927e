/*
 * Opens a view of a web image. showImage launches the activity with the URL under the url
 * string-resource key, and onCreate reads it back under the same key. onCreate then loads the URL
 * into a plain ImageView and attaches a touch handler. loadDrawable is a separate blocking helper
 * that decodes an image directly from a URL.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WebImageShowActivity extends MyPageActivity {
	private String url = null;
	ImageView imageView = null;
	ImageLoader imageLoader = new ImageLoader(0);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra(
				AppUtil.getString2(R.string.url));
		imageView = new ImageView(this);
		imageView.setOnTouchListener(new WebImageShowHolder(this));
		imageLoader.load(url, new WebImageLoadCallback(this));
		setContentView(imageView);
	}

	public static Drawable loadDrawable(String imageUrl) throws IOException {
		// An IOException from opening the URL propagates to the caller.
		return Drawable.createFromStream(
				(InputStream) new URL(imageUrl).getContent(), "src");
	}

	public static void showImage(Context context, String imageUrl) {
		Bundle args = createPageArgs("图片");
		args.putString(AppUtil.getString2(R.string.url), imageUrl);
		AppUtil.startActivity2(context, WebImageShowActivity.class, args);
	}
}
