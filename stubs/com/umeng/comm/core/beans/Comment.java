// Stand-in for the community SDK (com.umeng.comm): a comment on a feed, or a reply to another comment.
package com.umeng.comm.core.beans;

import java.io.Serializable;

public class Comment implements Serializable {
    public String id;
    public String feedId;
    public String text;
    public String customField;
    /** "yyyy-MM-dd HH:mm:ss". */
    public String createTime;
    public CommUser creator;
    public CommUser replyUser;
    public String replyCommentId;
}
