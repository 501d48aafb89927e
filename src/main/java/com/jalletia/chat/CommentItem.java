/*
 * Row model converted to and from UMComment. buildComment packs message text, an optional quote
 * and the app version with channel into a JSON string stored in field a; fromComment parses that
 * JSON back and copies other UMComment fields into the item. The keys "reply", "comment" and
 * "version" must stay the same on both sides, or comments written earlier stop parsing.
 */
package com.jalletia.chat;

import android.graphics.drawable.Drawable;

import com.jalletia.util.AppUtil;
import com.jalletia.util.CallerInfo;
import com.umeng.socialize.bean.UMComment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CommentItem implements Serializable
{
    /**
     * Fixed so serialized items stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -738265888959292655L;

    private static final String replyKey = "reply";
    private static final String commentKey = "comment";
    private static final String versionKey = "version";

    /**
     * Text fields default to empty, so an item whose parse failed still returns non-null strings.
     */
    private String avatarUrl = "";
    private String name = "";
    private String content = "";
    private String time = "";
    private String comment = "";
    /**
     * Boxed, so an item whose parse failed has a null id; ChatView's cursor uses the last comment
     * that has one.
     */
    private Long id;
    /**
     * Must be null when the item is serialized, since Drawable does not implement Serializable.
     */
    private Drawable icon;
    private String userId = "";
    private String version = "";

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public Drawable getIcon()
    {
        return icon;
    }

    public void setIcon(Drawable icon)
    {
        this.icon = icon;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getVersion()
    {
        return version;
    }

    public static CommentItem fromComment(UMComment comment)
    {
        CommentItem quickReply = new CommentItem();
        try
        {
            JSONObject jsonComment = (JSONObject) new JSONTokener(comment.a)
                    .nextValue();
            // The reply text goes into time and the quote into comment; both keys are required,
            // while version is optional.
            quickReply.setTime(jsonComment.getString(replyKey));
            quickReply.setComment(jsonComment.getString(commentKey));
            quickReply.setUserId(comment.e);
            if (jsonComment.has(versionKey))
                quickReply.setVersion(jsonComment.getString(versionKey));
        }
        catch (JSONException e)
        {
            AppUtil.logException(CallerInfo.callerInfo(), e);
            // On a parse error the item keeps what was set before the failure and skips the fields
            // below, so name, avatar, content and id stay at their defaults.
            return quickReply;
        }
        // The same field h feeds both the content text, through AppUtil.formatRelativeTime, and
        // the id.
        quickReply.setContent(AppUtil.formatRelativeTime(comment.h));
        quickReply.setId(comment.h);
        quickReply.setName(comment.f);
        quickReply.setAvatarUrl(comment.d_3);

        return quickReply;
    }

    public static UMComment buildComment(String text, String mention)
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put(replyKey, text);
            // A null mention is stored as an empty string, so fromComment's getString on this key
            // succeeds.
            obj.put(commentKey, (mention == null ? "" : mention));
            obj.put(versionKey, AppUtil.getVersionWithChannel());
        }
        catch (JSONException e)
        {
            // On error the comment is still built from whatever keys were added before it.
            AppUtil.logException(CallerInfo.callerInfo(), e);
        }
        UMComment comment = new UMComment();
        // Only field a is filled here.
        comment.a = obj.toString();
        return comment;
    }
}
