/*
 * Shows the version history page. It reads the raw resource id of the change log from the intent
 * extras, and adds an optional welcome paragraph. It then parses the log into title and content
 * entries and adds one RecordsView per entry, in file order, with the first entry's title
 * emphasized.
 */
package com.jalletia.options;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.CallerInfo;
import com.jalletia.util.FileUtils;
import com.jalletia.util.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class VersionUpdateInfoActivity extends MyPageActivity {
	boolean useDefaultText = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate, and must contain the id under the
		// version_file key; a missing key gives 0 from getInt.
		Bundle args = getIntent().getExtras();
		String key = AppUtil.getString2(R.string.version_file);
		int fileResId = args.getInt(key);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.version_update_info);
		TextView word = (TextView)findViewById(R.id.word);
		// useDefaultText starts as true and nothing here changes it, so the welcome paragraph is
		// normally shown.
		if (useDefaultText) {
			word.setText("　　感谢亲对" + AppUtil.getAppName() + "的关注与使用，希望它能对您有所帮助。" +
					"如果您喜欢它，请务必把它介绍给您的亲朋好友，让它继续发展。我们渴望您的意见，你的支持是我们最大的动力，让我们一起把" + AppUtil.getAppName() + "做到最好。");
		} else {
			AppUtil.toggleGone(word, true);
		}
		
		LinearLayout container = (LinearLayout)findViewById(R.id.container);
		ArrayList<UpdateItem> updateInfo = parseUpdateInfo(fileResId);
		int width = AppUtil.getDimensionPixelSize2(R.dimen.dp20);
		int size = updateInfo.size();
		for (int i = 0; i < size; ++i) {
			UpdateItem item = updateInfo.get(i);
			RecordsView records = new RecordsView(this);
			records.setTitleAndRecords(item.title, item.content);
			records.setRecordsPadding(width, 0, width, 0);
			if (i == 0) {
				// The first entry in the file is the one whose title is emphasized.
				records.emphasizeTitle();
			}
			container.addView(records, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}
	
	/**
	 * Reads the raw file as GB2312 text line by line, trims each line, and skips blank lines. A
	 * line that does not start with "●" closes the current entry and starts a new one titled with
	 * that line. A "●" line is appended to the current entry's content, separated by newlines. For
	 * example, "v1.2", "●a", "●b" gives one entry titled v1.2 with content "●a\n●b". The first
	 * non-blank line must therefore be a title, so that a bullet line always has an entry to join.
	 */
	private ArrayList<UpdateItem> parseUpdateInfo(int fileResId) {
		InputStream is = FileUtils.openRawResourceById(fileResId);
		BufferedReader update_log = null;
		try {
			update_log = new BufferedReader(new InputStreamReader(is, "gb2312"));
		} catch (UnsupportedEncodingException e) {
			AppUtil.logException(CallerInfo.callerInfo(), e);
		}
		ArrayList<UpdateItem> updateInfo = new ArrayList<UpdateItem>();
		UpdateItem item = null;
		try{
			while(true){
				String line = update_log.readLine();
				if(line == null){
					// At end of file, the last open entry is added; without this, the final
					// version's notes would be lost.
					if(item != null) {
						updateInfo.add(item);
					}
					break;
				}else{
					line = line.trim();
					if(line.length() == 0){
						continue;
					}
				}
				if(!line.startsWith("●")){//当做标题生成一份升级信息
					if(item != null) {
						updateInfo.add(item);
					}
					item = new UpdateItem();
					item.title = line;
				}else{
					item.content += (item.content.length() == 0? "" : "\n") + line;
				}
			}
			update_log.close();
			is.close();
		}catch(IOException e){
			AppUtil.logException(CallerInfo.callerInfo(), e);
		}
		return updateInfo;
	}
	
	/**
	 * One change log entry. Both fields start empty, so appending content never meets a null.
	 */
	class UpdateItem {
		String title = "";
		String content = "";
	}
}
