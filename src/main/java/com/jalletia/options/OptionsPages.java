/*
 * Sets up a framed options page and defines the two-line option row used across settings screens.
 * createOptionsPage replaces the activity's content with a titled page that has a back button, and
 * returns the options group it inflates. OptionItemView wraps an inflated name and instruction
 * layout, and lets callers update either line separately.
 */
package com.jalletia.options;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

public class OptionsPages {
	public static OptionsGroup createOptionsPage(Activity activity, int titleResId) {
		return createOptionsPage(activity, AppUtil.getString2(titleResId));
	}
	public static OptionsGroup createOptionsPage(Activity activity, String title) {
		// Replaces the activity's whole content view, so this should be called once while the
		// activity sets up its UI.
		activity.setContentView(R.layout.frame_page);
		MyPage page = (MyPage) activity.findViewById(R.id.frame_page);
		page.setTitle(title);
		page.showBack();
		View contentView = page.inflateContent(R.layout.options_container);
		// Expects options_container to contain an OptionsGroup with id setup; the cast fails if
		// the layout holds another type there.
		OptionsGroup optionsGroup = (OptionsGroup) contentView.findViewById(R.id.setup);
		return optionsGroup;
	}
	public static class OptionItemView extends LinearLayout {
		LinearLayout container;
		TextView nameView;
		TextView instructionView;

		public OptionItemView(Context context, String optionName, String instruction) {
			super(context);
			// The same normal spacing value is used as padding on all four sides.
			int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
			setPadding(padding, padding, padding, padding);
			container = (LinearLayout) AppUtil.inflateView(R.layout.text_with_instruction);
			addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			nameView = (TextView) container.findViewById(R.id.option_name);
			instructionView = (TextView) container.findViewById(R.id.option_instruction);
			bind(optionName, instruction);
		}
		
		@Override
		public void setOnClickListener(OnClickListener l) {
			// Clicks are attached to the inner container instead of this view, so the listener
			// fires when the padded content area is touched.
			container.setOnClickListener(l);
		}
		public OptionItemView(Context context, int optionNameResId, String instruction) {
			this(context, AppUtil.getString2(optionNameResId), instruction);
		}
		
		/**
		 * A null argument leaves that line unchanged, so callers can update only the name or only
		 * the instruction. A non-null instruction also passes false to AppUtil.toggleGone for the
		 * instruction view.
		 */
		public void bind(String name, String instruction){
			if(name != null) {
				nameView.setText(name);
			}
			if(instruction != null) {
				instructionView.setText(instruction);
				AppUtil.toggleGone(instructionView, false);
			}
		}
		
		public TextView getInstructionView() {
			return instructionView;
		}
		
		/**
		 * Removes the padding and centers the content, for rows that hold centered text instead of
		 * the normal name-and-instruction layout.
		 */
		public void resetLayout() {
			setPadding(0, 0, 0, 0);
			container.setGravity(Gravity.CENTER);
		}
	}
}
