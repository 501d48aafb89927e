/*
 * A titled container whose content is a single padded TextView, and which hides itself when given
 * empty text. initView places the text view below the inherited title through setContent. Each
 * text setter first asks hideIfEmpty whether the whole view should be shown.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class TitleText extends TitleContainerView {

    public TitleText(Context context) {
        super(context);
        initView();
    }

    public TitleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        textView = (TextView)(AppUtil.inflateView(R.layout.textview_normal_font));
        textView.setPadding(padding, padding, padding, padding);
        AppUtil.setDefaultLineSpacing(textView);
        setContent(textView);
    }

    public void setText(String text) {
        setText(text, true);
    }

    /**
     * Example: (null, true) or ("", true) makes the view gone and returns true; ("", false) keeps
     * it visible and returns false, so the empty text is still set.
     */
    boolean hideIfEmpty(String text, boolean isTextAway) {
        boolean visible = !(isTextAway && (text == null || text.length() == 0));
        boolean gone = !visible;
        AppUtil.toggleGone(this,gone);
        return gone;
    }

    public void setText(String text, boolean isTextAway) {
        if(!hideIfEmpty(text, isTextAway))
            textView.setText(text);
    }

    /**
     * HTML is always treated as hideable: empty or null input hides the view and leaves the old
     * text in place.
     */
    public void setHtmlText(String html) {
        if(hideIfEmpty(html, true))
            return;
        textView.setText(Html.fromHtml(html));
    }

    TextView textView;
    /**
     * Initialized before the constructor body runs initView, so the padding is available there.
     */
    int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
}
