/*
 * Turns the shared CommentItem list into rows of avatar, name, two text lines and an optional
 * quote, each with a reply button. Reply taps pass the row's name and second line to a
 * ReplyListener, avatar taps go to ChatUserClickListener, and setItems notifies a DataListener
 * once the base list holds the new items. A tip header read from preferences under tip_msg is
 * added once at construction.
 */
package com.jalletia.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.umeng.XiaomiPrefs;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

import java.util.ArrayList;

public class ChatList extends MyListView
{
    /**
     * One loader shared by all rows, built with the default avatar drawable id.
     */
    private ImageLoader avatarLoader = new ImageLoader(R.drawable.umeng_socialize_default_avatar);
    /**
     * When false, every row's avatar is displayed with a null URL; ChatView sets it from the
     * load_user_icon preference.
     */
    private boolean replyMode;
    ReplyListener replyListener;
    DataListener dataListener;
    /**
     * Read once at construction; when true, each row's first text line also shows the item's
     * version.
     */
    boolean showExtraInfo = AppUtil.isDeveloperDevice();

    public ChatList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        String tip = XiaomiPrefs.getString("tip_msg", "0");
        // The default "0" means no header; any other value becomes the header text.
        if (!tip.equals("0"))
        {
            TextView header = (TextView) AppUtil.inflateView(R.layout.textview_normal_font);
            header.setTextColor(AppUtil.getColor2(R.color.black));
            header.setBackgroundColor(Color.parseColor("#333CB371"));
            header.setGravity(Gravity.CENTER_VERTICAL);
            int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
            header.setPadding(padding, padding, padding, padding);
            header.setText(tip);
            addHeaderView(header);
        }
    }

    public boolean isReplyMode()
    {
        return replyMode;
    }

    public void setReplyMode(boolean replyMode)
    {
        this.replyMode = replyMode;
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View v, int position, long id)
    {
    }

    public void setReplyListener(ReplyListener listener)
    {
        this.replyListener = listener;
    }

    public void setDataListener(DataListener listener)
    {
        this.dataListener = listener;
    }

    /**
     * With auto scroll on, the list follows newly added rows while it is scrolled to its end.
     */
    public void setAutoScroll(boolean autoScroll)
    {
        ((ListView) findViewById(R.id.list)).setTranscriptMode(autoScroll ? AbsListView.TRANSCRIPT_MODE_NORMAL : AbsListView.TRANSCRIPT_MODE_DISABLED);
    }

    @Override
    public void setItems(ArrayList<?> items)
    {
        // The base class stores the items first, so the listener sees the new list.
        super.setItems(items);
        if (dataListener != null)
            dataListener.onDataChanged();
    }

    @Override
    public View createItemView(int position, View convertView, LayoutInflater inflater)
    {
        ChatItemViewHolder holder;
        // View-holder reuse: a fresh row inflates t_list_item and keeps its holder in the tag,
        // while a recycled row reads it back, so every row view must be built here.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.t_list_item, null);
            holder = new ChatItemViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ChatItemViewHolder) convertView.getTag();
        }

        CommentItem comment = (CommentItem) getItemAt(position);
        AppUtil.logInfo("position = " + position + " imageUrl = " + comment.getAvatarUrl() + " name = " + comment.getName());
        // Listeners are recreated on each bind because a recycled row may now show another
        // comment.
        holder.avatarView.setOnClickListener(new ChatUserClickListener(this, comment));
        String url = null;
        // Example: reply mode on and an avatar URL unequal, ignoring case, to the fixed literal
        // gives that URL; any other case passes null to display.
        if (replyMode && !comment.getAvatarUrl().equalsIgnoreCase("http://fake_icon"))
            url = comment.getAvatarUrl();
        avatarLoader.display(holder.avatarView, url);

        String content = comment.getContent();
        // The ideographic space separates content and version on developer devices only.
        if (showExtraInfo)
            content = content + "　" + comment.getVersion();
        // timeView gets content, which fromComment fills through AppUtil.formatRelativeTime, and
        // contentView gets time, which fromComment fills from the JSON "reply" text;
        // ChatReplyClickListener quotes contentView.
        holder.timeView.setText(content);
        holder.nameView.setText(comment.getName());
        holder.contentView.setText(comment.getTime());
        // Rendered through Html.fromHtml; the check below looks at the rendered text, so markup
        // with no visible text still hides the line.
        holder.commentView.setText(Html.fromHtml(comment.getComment()));
        // Lets ChatReplyClickListener find this row's views from the tapped button.
        holder.replyButton.setTag(holder);

        ChatKeys.ChatKey.buildKey("chat", String.format("%s_%d", comment.getName(), comment.getId()));
        // txt_comment is the same view as commentView; it is hidden when its trimmed text is empty
        // and made visible otherwise, which recycled rows need.
        if (holder.commentView.getText().toString().trim().equals(""))
            convertView.findViewById(R.id.txt_comment).setVisibility(TextView.GONE);
        else
            convertView.findViewById(R.id.txt_comment).setVisibility(TextView.VISIBLE);

        holder.replyButton.setOnClickListener(new ChatReplyClickListener(this));
        return convertView;
    }

    /**
     * Caches the six child views of one row so rebinding avoids repeated findViewById calls.
     */
    class ChatItemViewHolder
    {
        public ImageView avatarView;
        public TextView timeView;
        public TextView nameView;
        public TextView contentView;
        public TextView commentView;
        public ImageView replyButton;

        public ChatItemViewHolder(View root)
        {
            avatarView = (ImageView) root.findViewById(R.id.img_photo);
            nameView = (TextView) root.findViewById(R.id.txt_name);
            timeView = (TextView) root.findViewById(R.id.txt_time);
            contentView = (TextView) root.findViewById(R.id.txt_content);
            commentView = (TextView) root.findViewById(R.id.txt_comment);
            replyButton = (ImageView) root.findViewById(R.id.btn_reply);
        }
    }

    /**
     * Receives the tapped row's displayed name and contentView text.
     */
    public interface ReplyListener
    {
        public void onReply(String name, String content);
    }

    public interface DataListener
    {
        public void onDataChanged();
    }
}
