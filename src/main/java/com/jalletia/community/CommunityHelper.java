/*
 * Static helpers around the community SDK: login setup and login on demand, topic fetching,
 * turning SDK error codes into toasts, next-page URLs, image cache clearing, developer-only
 * deletes, and SegmentedText's packing of long text. handleErrorCode is the shared core of error
 * handling: handleSimpleResponse, handleResponse and LoginCallbackListener all classify codes
 * through it, and it draws its messages from errorMessage.
 */
package com.jalletia.community;

import android.app.Activity;
import android.content.Context;

import com.jalletia.util.AppUtil;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.imageloader.cache.ImageCache;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.AbsResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.nets.uitls.NetworkUtils;
import com.umeng.comm.core.sdkmanager.ImageLoaderManager;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;
import com.umeng.comm.core.utils.CommonUtils;

import java.util.List;

public class CommunityHelper {
    // 加载第三方登录
    public static void initCommunity(Activity activity) {
        LoginSDKManager.getInstance().addAndUse(new UmengLoginProvider());
        CommunityFactory.getCommSDK(activity);
    }

    // 社区部分相关
    public interface LoginCallback{
        void onLoggedIn();
    }

    /**
     * Calls back at once when the SDK reports a login, or, only if showToast is true, when the
     * static check in com.umeng.socialize.utils.j passes; otherwise it starts an SDK login, and
     * LoginCallbackListener calls back only on success.
     */
    public static void loginIfNeeded(Context context, CommunitySDK sdk, boolean showToast, LoginCallback callback){
        if(sdk.isLogined(context) || (showToast && com.umeng.socialize.utils.j.e(context))){
            callback.onLoggedIn();
            return;
        }

        sdk.login(context, new LoginCallbackListener(context, callback));
    }

    public static boolean isFeedDeleted(FeedItem feedItem){
        // Status 2 or higher counts as deleted, as the community SDK's own screens read it; null
        // does not.
        return feedItem != null && feedItem.status >= 2;
    }

    public interface FetchCallback{
        void onStart();
        void onComplete(Object data);
    }

    public static void loadTopics(final Context context, CommunitySDK sdk, final String type, final FetchCallback callback){
        sdk.fetchTopics(new TopicsFetchListener(callback, context, type));
    }

    /**
     * Returns null for any code not listed here, such as 0, 200 or 10001; handleErrorCode then
     * shows no toast and returns -1 for it.
     */
    static String errorMessage(int errorCode) {
        switch (errorCode) {
            case -1:
                return "未知错误";

            case -101:
                return "连接错误";

            case -102:
                return "网络请求超时";

            case -103:
                return "没有网络连接";

            // 用户相关
            case 10002:
                return "用户不存在";

            case 10003:
                return "用户未登录";

            case 10004:
                return "用户没有执行操作的权限";

            case 10005:
                return "用户的id无效";

            case 10006:
                return "用户已经被创建";

            case 10007:
                return "已经关注过该用户";

            case 10008:
                return "注册时用户信息不完整";

            case 10009:
                return "用户不能关注自己";

            case 10010:
                return "用户名长度超出范围，用户名为2~20个字符";

            case 10011:
                return "用户不可用";

            case 10012:
                return "用户名存在敏感词";

            case 10013:
                return "用户已经存在";

            case 10014:
                return "用户自定义字段从长度超出范围";

            case 10015:
                return "该操作一次只能被一个用户操作";

            case 10016:
                return "用户名存在非法字符";

            case 10017:
                return "用户设备在黑名单中";

            case 10018:
                return "用户收藏feed的数量最多为50条";

            case 10019:
                return "该feed已经被收藏";

            case 10020:
                return "该feed还未被收藏";
            // feed相关
            case 20001:
                return "feed不可获取";
            case 20002:
                return "feed不存在";
            case 20003:
                return "feed已经被当前用户点赞";
            case 20004:
                return "feed关联的用户id无效";
            case 20005:
                return "feed不能被转发";
            case 20006:
                return "feed中的话题id无效";
            case 20007:
                return "feed中评论长度超出限制";
            case 20008:
                return "feed中的文本内容长度超出限制";
            case 20009:
                return "feed类型无效";
            case 20010:
                return "feed自定义字段长度超出限制";
            case 20011:
                return "feed分享后在统计信息时设置的平台无效";

            // 话题相关
            case 30001:
                return "用户已经关注过该话题";
            case 30002:
                return "该话题不存在";
            case 30003:
                return "该话题不能被创建";
            case 30004:
                return "无效的话题排序";
            case 30005:
                return "该话题还未被关注";

            // 举报相关
            case 40001:
                return "举报动作无效";
            case 40002:
                return "该资源已经被举报";
            case 40003:
                return "举报的类型无效";
        }

        return null;
    }

    public static int handleErrorCode(Context context, String errorInfo, int errorCode){
        // -1表示未提示的错误, 0表示请求成功, 1表示已用Toast提示了错误
        int status = -1;

        // Example: errorCode 10007 is not a special case, so errorMessage gives 已经关注过该用户, the
        // toast reads errorInfo + "，" + that text, and 1 is returned; errorCode 99999 has no
        // message, so nothing is shown and -1 is returned.
        switch(errorCode){
            case 0:
            case 200:
                status = 0;
                break;

            // -103 shows NetworkUtil's no-network toast and ignores errorInfo, so errorMessage's
            // -103 text is never used from here.
            case -103:
                NetworkUtil.showNoNetworkToast();
                status = 1;
                break;

            // Caught before default so the toast adds the deleted-or-muted reason instead of
            // errorMessage's text for 10011.
            case 10011:
                // 用户不可用
                ToastUtil.showShort(context,  errorInfo + "，" + "用户被删除或者禁言");
                status = 1;
                break;

            default:
                String errStr = errorMessage(errorCode);
                if(errStr != null) {
                    ToastUtil.showShort(context,  errorInfo + "，" + errStr);
                    status = 1;
                }
        }

        return status;
    }

    /**
     * True only when a toast was shown; success and unrecognised codes both give false, so the
     * result cannot tell them apart.
     */
    public static boolean handleSimpleResponse(Context context, String errorInfo, SimpleResponse response){
        int status = handleErrorCode(context, errorInfo, response.errCode);
        return (status > 0);
    }

    // 处理服务器返回的错误
    public static boolean handleResponse(Context context, String errorInfo, AbsResponse<?> response){
        // Success gives false and a shown toast gives true; codes with no local message are passed
        // to the SDK's NetworkUtils.handleResponse, whose result is returned.
        int status = handleErrorCode(context, errorInfo, response.errCode);

        if(status == 0){
            return false;
        }else if(status > 0){
            return true;
        }else {
            return NetworkUtils.handleResponse(context, response);
        }
    }

    // 下页url，结果为空时返回null
    public static String getNextPageUrl(AbsResponse<?> response) {
        // The result is cast to a raw List, so this fits only responses whose result is a list; an
        // empty page gives null even when nextPageUrl is set.
        boolean isListEmpty = CommonUtils.isListEmpty((List) response.result);
        if (isListEmpty) {
            return null;
        } else {
            return response.nextPageUrl;
        }
    }

    public static void clearCache(){
        // 清空缓存中的图片
        ImageCache.getInstance().clearLruCache();
        ImageLoaderManager.getInstance().getCurrentSDK().reset();
    }

	public static CommUser.Gender getLoginedUserGender(Context context) {
		CommUser user = CommunityFactory.getCommSDK(context).getConfig().loginedUser;
		return user.gender;
	}

	/**
	 * Runs only on a developer device; elsewhere the call does nothing, and no listener or toast
	 * follows.
	 */
	public static void deleteComment(Context context, CommunitySDK sdk, String feedId, String commentId){
        if(AppUtil.isDeveloperDevice()) {
            sdk.deleteComment(feedId, commentId, new CommentDeleteListener(context));
        }
    }

	public static void deleteFeed(Context context, CommunitySDK sdk, String feedId){
        if(AppUtil.isDeveloperDevice()) {
            // Feed deletion reports through the same CommentDeleteListener as comment deletion.
            sdk.deleteFeed(feedId, new CommentDeleteListener(context));
        }
    }

    /**
     * Splits a head and a tail into text, capped at 140 characters when a tail is present, plus
     * lengthTag, which holds the head's length and any overflow after an underscore; packSegments
     * and unpackSegments must keep this format in step.
     */
    public static class SegmentedText {
        public String head = "";
        public String tail = "";
        public String text = "";
        public String lengthTag = "";

        /**
         * Example: head "abc" with a 10-character tail gives a 13-character text and lengthTag
         * "3"; with a 200-character tail, the joined 203 characters give text as the first 140 and
         * lengthTag as "3_" plus the last 63. A blank tail leaves text as the whole head, whatever
         * its length, with an empty tag.
         */
        public static SegmentedText packSegments(String head, String tail) {
            SegmentedText segments = new SegmentedText();
            if (TextUtil.isBlank(tail)) {
                segments.text = head;
                segments.lengthTag = "";
            } else {
                int lenHead = head.length();
                StringBuilder sb = new StringBuilder(head).append(tail);
                int lenAll = sb.length();
                if (lenAll <= 140) {
                    segments.text = sb.toString();
                    segments.lengthTag = String.valueOf(lenHead);
                } else {
                    segments.text = sb.substring(0, 140);
                    // lenHead prints as digits only, so the first underscore always ends it, and
                    // unpackSegments' indexOf finds the separator even if the overflow holds
                    // underscores.
                    segments.lengthTag = String.format("%d_%s", lenHead, sb.substring(140, lenAll));
                }
            }
            return segments;
        }

        /**
         * Reverses packSegments. Example: tag "3" with text "abcdefg" gives head "abc" and tail
         * "defg"; tag "3_xyz" with a 140-character text joins text and "xyz" into 143 characters,
         * then head is the first 3 and tail the other 140.
         */
        public static SegmentedText unpackSegments(String text, String lengthTag) {
            SegmentedText segments = new SegmentedText();
            if (TextUtil.isBlank(lengthTag)) {
                segments.head = text;
                segments.tail = "";
            } else {
                // In both branches below, a head length of 0 or below leaves head and tail as
                // empty strings; so does any parse or substring failure, which is logged and not
                // rethrown.
                int i = lengthTag.indexOf("_");
                if (i == -1) {
                    // 说明没有第二段
                    try {
                        int lenHead = Integer.parseInt(lengthTag);
                        if (lenHead > 0) {
                            segments.head = text.substring(0, lenHead);
                            segments.tail = text.substring(lenHead, text.length());
                        }
                    } catch (Exception e) {
                        AppUtil.logException("community comment parse 1", e);
                    }
                } else {
                    try {
                        int lenHead = Integer.parseInt(lengthTag.substring(0, i));
                        if (lenHead > 0) {
                            // Rebuilds the full text from text[0..140) plus the overflow stored
                            // after "_", so text must be at least 140 characters long here.
                            String full = new StringBuilder(text.substring(0, 140)).append(lengthTag.substring(i + 1, lengthTag.length())).toString();
                            segments.head = full.substring(0, lenHead);
                            segments.tail = full.substring(lenHead);
                        }
                    } catch (Exception e) {
                        AppUtil.logException("community comment parse 2", e);
                    }
                }

            }
            return segments;
        }
    }
}
