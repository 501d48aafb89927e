// Stand-in for the community SDK (com.umeng.comm): a community user; Parcelable (copied through serialization).
package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CommUser implements Parcelable, Serializable {
    public enum Gender { MALE, FEMALE }

    public enum Permisson { ADMIN }

    public String id;
    public String name;
    public String iconUrl;
    public String customField;
    public Source source;
    public Gender gender;
    public Permisson permisson;
    /** Whether the logged-in user follows this user, as seen when it was fetched. */
    public boolean isFollowed;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<CommUser> CREATOR = new Parcelable.Creator<CommUser>() {
        public CommUser createFromParcel(Parcel in) {
            return (CommUser) in.readSerializable();
        }

        public CommUser[] newArray(int size) {
            return new CommUser[size];
        }
    };
}
