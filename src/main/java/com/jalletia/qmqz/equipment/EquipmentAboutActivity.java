/*
 * Detail page for one equipment record. onCreate looks the record up by the page title, builds an
 * EquipmentView, binds the record into it and shows it in a scrolling view with comments keyed by
 * the record's name and cache key. EquipmentInfo.loadByName runs the query and lets
 * EquipmentCursorFiller copy the row into a new EquipmentInfo, which EquipmentView turns into an
 * icon, two attribute columns and a titled description.
 */
package com.jalletia.qmqz.equipment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ChatKeys;
import com.jalletia.qmqz.R;
import com.jalletia.title_container.TitleText;
import com.jalletia.util.MyAttrView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.TextUtil;

import java.io.Serializable;

@SuppressLint("ResourceAsColor")
public class EquipmentAboutActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EquipmentInfo info = EquipmentInfo.loadByName(getPageTitle());
		
		EquipmentView equp_view = new EquipmentView(this);
		equp_view.bindInfo(info);
		// The chat key uses the name read back from the row, so both of its parts come from the
		// database record.
		showScrollCommentView(equp_view, new ChatKeys.ChatKey(info.name, info.cacheKey()));
	}

	public static class EquipmentInfo implements Serializable {
		private static final long serialVersionUID = 1L;
    	public String name;
    	public String info;
    	int icon;
    	String[] attrs;
    	public String source;
    	public String type;
    	
    	public static EquipmentInfo loadByName(String equp_name) {
    		final EquipmentInfo info = new EquipmentInfo();
    		String sql = String.format("select * from equipment where name = %s",
    				MyDBManager.sqlQuote(equp_name));
			// If no row matches, the fields keep their Java defaults: null strings, a null attrs
			// array and a zero icon.
			MyDBManager.queryForEach(sql, new EquipmentCursorFiller(info));
			return info;
    	}
    	
    	public String cacheKey() {
    		return "equipment_" + name;
    	}
    }
    
    public static class EquipmentView extends MyLinearLayout {
    	ImageView iconView;
    	MyAttrView attrView;
    	TitleText infoTitle;
    	
    	public EquipmentView(Context context) {
			super(context);
			inflateLayout(R.layout.equipment_info);
			
			iconView = (ImageView) findViewById(R.id.icon);
			attrView = (MyAttrView) findViewById(R.id.attr);
			attrView.setTextColor(R.color.font_zheng_wen);
			infoTitle = (TitleText) findViewById(R.id.info);
			infoTitle.setTitle("说明");
		}
    	
    	public void bindInfo(EquipmentInfo equp_info) {
    		iconView.setBackgroundResource(equp_info.icon);
    		// Lines of attrs alternate between the two columns: index 0 and 2 go under the source,
    		// 1 and 3 under the type, and lines past index 3 are not shown. For example attrs a,
    		// b, c gives a left column of source, a, c and a right column of type, b. Index 0 and
    		// 1 are read unconditionally, so attrs needs at least two lines.
    		String str = String.format("获取　:　%s\n%s",
    				equp_info.source, equp_info.attrs[0]);
    		if (equp_info.attrs.length > 2) {
    			str += "\n" + equp_info.attrs[2];
    		}
    		
    		String str2 = String.format("类型　:　%s\n%s",
    				equp_info.type, equp_info.attrs[1]);
    		if (equp_info.attrs.length > 3) {
    			str2 += "\n" + equp_info.attrs[3];
    		}
    		attrView.setValues(false, str, str2);
    		infoTitle.setText(TextUtil.indentParagraphs(equp_info.info));
    	}
    }
}
