// Stand-in for the community SDK (com.umeng.comm): a feed (post); Parcelable (copied through serialization).
package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedItem implements Parcelable, Serializable {
    public String id;
    /** Body text; the app keeps the title in customField. */
    public String text;
    public String customField;
    /** Epoch milliseconds as a string. */
    public String publishTime;
    /** 2 or more: deleted. */
    public int status;
    public int type;
    public int likeCount;
    public int commentCount;
    /** Whether the logged-in user likes / has collected this feed, as seen when it was fetched. */
    public boolean isLiked;
    public boolean isCollected;
    public CommUser creator;
    public List<Like> likes = new ArrayList<Like>();
    public List<Comment> comments = new ArrayList<Comment>();
    public List<Topic> topics = new ArrayList<Topic>();
    public List<ImageItem> imageUrls = new ArrayList<ImageItem>();

    public List<ImageItem> getImages() {
        return imageUrls;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<FeedItem> CREATOR = new Parcelable.Creator<FeedItem>() {
        public FeedItem createFromParcel(Parcel in) {
            return (FeedItem) in.readSerializable();
        }

        public FeedItem[] newArray(int size) {
            return new FeedItem[size];
        }
    };
}
