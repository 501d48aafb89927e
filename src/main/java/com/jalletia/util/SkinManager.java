/*
 * Chooses the app's colour theme and stores it in default shared preferences. A single shared
 * instance caches the current skin in memory, filled on first read from the stored choice, else
 * from a stored default, else black. applyTheme maps the skin to a style and applies it, with the
 * fullscreen mode, to an activity. The settings panel offers four skins in a grid, and picking one
 * writes the choice through the same instance.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.options.OptionsUtil;

import java.util.ArrayList;

public class SkinManager {
	
	public static final String SKIN_TYPE_KEY = "skin_type";
	public static final String DEFAULT_SKIN_TYPE_KEY = "default_skin_type";
	
	//单例
	private static SkinManager instance = null;
	public static SkinManager getInstance(){
		if(instance == null){
			instance = new SkinManager();
		}
		return instance;
	}
	private SkinManager(){}
	
	/**
	 * SKIN_UNINIT marks that the cache has not yet been loaded from preferences.
	 */
	SkinType skinType = SkinType.SKIN_UNINIT;

	public void setSkinType(Context ctx,SkinType type){
		// The cached value changes immediately, and commit writes the preference synchronously
		// before returning.
		skinType = type;
		SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = spf.edit();
		editor.putString(SKIN_TYPE_KEY, type.toString());
		editor.commit();
	}
	
	/**
	 * Static and not cached: it changes only the fallback used when no skin has been stored yet.
	 */
	public static void setDefaultSkinType(Context ctx,SkinType type){
		SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = spf.edit();
		editor.putString(DEFAULT_SKIN_TYPE_KEY, type.toString());
		editor.commit();
	}
	
	public SkinType getSkinType(Context ctx){
		// Preferences are read once. After that, changes made outside setSkinType are not seen.
		if(skinType == SkinType.SKIN_UNINIT){
			String default_skin = PreferenceManager.getDefaultSharedPreferences(ctx)
					.getString(SkinManager.DEFAULT_SKIN_TYPE_KEY, SkinManager.SkinType.SKIN_BLACK.toString());
		
			// 当前皮肤
			skinType = SkinType.valueOf(PreferenceManager.getDefaultSharedPreferences(ctx)
					.getString(SKIN_TYPE_KEY, default_skin ));
		}
		
		return skinType;
	}
	
	public void applyTheme(Activity act){
		// Black is the starting style, so SKIN_BLACK needs no case of its own.
		int styleId = R.style.BlackTheme;
		switch(getSkinType(act)){
		case SKIN_BLUE:   styleId = R.style.BlueTheme;   break;
		case SKIN_RED:    styleId = R.style.RedTheme; break;
		case SKIN_GREEN:  styleId = R.style.GreenTheme; break;
		}
		
		boolean useExUi = OptionsUtil.isFullscreen();
		// Fullscreen is used if the option is set or the activity's theme already requests it. The
		// theme is checked before setTheme, so it reads the activity's declared theme, not the
		// skin style.
		if(!useExUi){
			TypedValue tv = new TypedValue();
			act.getTheme().resolveAttribute(android.R.attr.windowFullscreen, tv, true);
			useExUi = (tv.data != 0);
		}
		
		act.setTheme(styleId);
		AppUtil.setFullScreen(act,useExUi);
	}
	
	public int resolveThemeResource(Context ctx,int attrId){
		TypedValue tv = new TypedValue();
		ctx.getTheme().resolveAttribute(attrId, tv, true);
		// resourceId is 0 when the attribute does not point to a resource.
		return tv.resourceId;
	}
	
	public static enum SkinType{
		SKIN_UNINIT,
		SKIN_BLACK,
		SKIN_BLUE,
		SKIN_RED,
		SKIN_GREEN,
	}
	
	public static class SkinOption{
		int iconRes;
		SkinType type;
		String label;
		public SkinOption(final String label,final int iconRes,SkinType type){
			this.iconRes = iconRes;
			this.type = type;
			this.label = label;
		}
	}
	
	public static class SkinGridView extends MyGridView{
		public static interface SkinChangeListener{
			public void onSkinChanged();
		}
		
		SkinChangeListener listener = null;

		public SkinGridView(Context context) {
			super(context);
			
			ArrayList<SkinOption> list = new ArrayList<SkinManager.SkinOption>();
			list.add(new SkinOption("黑白", R.drawable.page_head,SkinType.SKIN_BLACK));
			list.add(new SkinOption("天蓝", R.drawable.blue_page_head,SkinType.SKIN_BLUE));
			list.add(new SkinOption("粉红", R.drawable.red_page_head,SkinType.SKIN_RED));
			list.add(new SkinOption("草绿", R.drawable.green_page_head,SkinType.SKIN_GREEN));
			
			this.setData(list, 4);
		}
		
		public void setSkinChangeListener(SkinChangeListener l){
			listener = l;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long id) {
			final SkinOption so = (SkinOption)this.getItemAtPosition(pos);
			// Saves the choice and shows a toast saying it takes effect after a restart, then
			// notifies the listener if one is set.
			SkinManager.getInstance().setSkinType(parent.getContext(),so.type);
			ToastUtil.show(getContext(), "已设置成" + so.label +"主题，重启软件后生效。");
			if(listener != null){
				listener.onSkinChanged();
			}
		}
		
		@Override
		public View getView(int pos, View convertView, LayoutInflater inflater){
			final SkinItemView siv;
			// Reuses convertView when one is given and creates a new item view only when none
			// exists.
			if(convertView == null){
				siv = new SkinItemView(getContext());
			}
			else{
				siv = (SkinItemView)convertView;
			}
			siv.bindOption((SkinOption)getItemAtPosition(pos));
			return siv;
		}
	}
	
	public static class SkinItemView extends MyLinearLayout{
		UMRoundImageView iconView; 
		TextView labelView;
		
		public SkinItemView(Context context) {
			super(context);
			setGravity(Gravity.CENTER);
			int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
			setPadding(padding, padding, padding, padding);
			
			iconView = new UMRoundImageView(getContext());
			int bound = AppUtil.getDimensionPixelSize2(R.dimen.dp30);
			addView(iconView, bound, bound);
			
			labelView = (TextView)AppUtil.inflateView(R.layout.textview_normal_font);
			labelView.setTextColor(AppUtil.getColor2(R.color.brown));
			labelView.setGravity(Gravity.CENTER);
			labelView.setPadding(0, padding, 0, 0);
		}
		
		public void bindOption(SkinOption so){
			iconView.setImageResource(so.iconRes);
			labelView.setText(so.label);
		}
	}
	
	/**
	 * Returns a panel holding a section title followed by the skin grid, ready to add to an
	 * options screen.
	 */
	public static OptionsUtil.OptionPanel createSkinSettingsView(Context ctx){
		OptionsUtil.OptionPanel optionView = new OptionsUtil.OptionPanel(ctx);
		
		//主题设置
		optionView.getContainer().addView(OptionsUtil.createTitle(ctx, "主题设置") );
		SkinGridView skinGrid = new SkinGridView(ctx);
		optionView.getContainer().addView(skinGrid);
		
        return optionView;
	}
}
