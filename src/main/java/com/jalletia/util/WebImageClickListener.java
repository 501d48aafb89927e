/*
 * Opens an image tapped in a MyWebView through WebImageShowActivity.showImage, using the web
 * view's context and the image URL.
 */
package com.jalletia.util;

/**
 * 打开网页中的图片
 */
class WebImageClickListener implements MyWebView.ImageClickListener
{
    final MyWebView webView;

    WebImageClickListener(MyWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public void onImageClick(String url)
    {
        WebImageShowActivity.showImage(webView.getContext(), url);
    }
}
