/*
 * Builds request URLs, and one parameter map, for a video service's HTTP JSON API and a stats
 * endpoint. Most URL methods collect "name=value" strings into a list, URL-encoding most values,
 * and pass the list with the Android Context to FTPComm.buildQueryString. They then append the
 * result after "?" to a fixed endpoint, log the URL and return it. getActiveStatUrl instead joins
 * its one parameter itself and does not log, while buildSaveParams signs stored upload values and
 * returns a map rather than a URL. buildExceptionJson wraps an error message with parameters in a
 * shape that getUploadExceptionUrl can send, and since the class keeps no state the methods can be
 * called in any order.
 */
package com.sylera.sdk;

import android.content.Context;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class declares no fields, so each result comes from the arguments
 * and the calls each method makes.
 */
final class ApiUrlBuilder {

    /**
     * 获取搜索视频的url
     * 
     * @param context
     * @param keyword
     *            关键字
     * @param page
     *            分页
     * @param category
     *            分类id
     * @param rows
     *            页大小
     * @param order
     *            排序方式
     * @param scope
     *            搜索范围
     * @return
     */
    protected static String getSearchVideosUrl(Context context, String keyword, String page,
            String category, String rows, String order, String scope) {
        // rows and page become empty strings when null, because URLEncoder.encode throws
        // NullPointerException on null; both parameters are therefore always sent. keyword has no
        // such guard and must not be null.
        rows = rows == null ? "" : rows;
        page = page == null ? "" : page;
        ArrayList<String> array = new ArrayList<String>();
        array.add("keyword=" + URLEncoder.encode(keyword));
        // The optional filters c, s and t are left out entirely when null, so the query holds
        // keyword, then any of c, s, t in that order, then page and rows. Example: keyword "cat",
        // only order "1", page null and rows "20" give keyword=cat, s=1, page=, rows=20 before
        // buildQueryString runs.
        if (category != null) {
            array.add("c=" + URLEncoder.encode(category));
        }
        if (order != null) {
            array.add("s=" + URLEncoder.encode(order));
        }
        if (scope != null) {
            array.add("t=" + URLEncoder.encode(scope));
        }
        array.add("page=" + URLEncoder.encode(page));
        array.add("rows=" + URLEncoder.encode(rows));
        // The list order is the parameter order handed to FTPComm.buildQueryString, and the
        // returned string is appended after "?" as is.
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/video/search.json" + "?" + params;
        SdkLogger.log("search " + url);
        return url;
    }

    /**
     * 获取热播视频的url
     * 
     * @param context
     * @param classId
     * @param rows
     * @param page
     * @return
     */
    protected static String getHotVideosUrl(Context context, String classId, String rows,
            String page) {
        // Null handling matches the search URL: a missing rows or page is sent as an empty num or
        // page value, while a null classId throws inside URLEncoder.encode. The page size goes out
        // as num here, not rows.
        rows = rows == null ? "" : rows;
        page = page == null ? "" : page;
        ArrayList<String> array = new ArrayList<String>();
        array.add("cid=" + URLEncoder.encode(classId));
        array.add("num=" + URLEncoder.encode(rows));
        array.add("page=" + URLEncoder.encode(page));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/video/hot.json" + "?" + params;
        SdkLogger.log("hot " + url);
        return url;
    }

    /**
     * 获取频道视频的url
     * 
     * @param context
     * @param classId
     * @param rows
     * @param page
     * @return
     */
    protected static String getChannelVideosUrl(Context context, String classId, String rows,
            String page) {
        // Builds the same cid, num and page query as getHotVideosUrl; only the endpoint and the
        // log label differ.
        rows = rows == null ? "" : rows;
        page = page == null ? "" : page;
        ArrayList<String> array = new ArrayList<String>();
        array.add("cid=" + URLEncoder.encode(classId));
        array.add("num=" + URLEncoder.encode(rows));
        array.add("page=" + URLEncoder.encode(page));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/video/channel.json" + "?" + params;
        SdkLogger.log("channel " + url);
        return url;
    }


    /**
     * 获取用户视频的url
     * 
     * @param context
     * @param sid
     * @param rows
     * @param page
     * @param order
     *            作为category参数发送
     * @return
     */
    protected static String getUserVideosUrl(Context context, String sid, String rows, String page,
            String order) {
        rows = rows == null ? "" : rows;
        page = page == null ? "" : page;
        // All three optional values default to an empty string, so sid is the only argument that
        // must be non-null, and the query is always sid, page, rows, category in that order.
        order = order == null ? "" : order;

        ArrayList<String> array = new ArrayList<String>();
        array.add("sid=" + URLEncoder.encode(sid));
        array.add("page=" + URLEncoder.encode(page));
        array.add("rows=" + URLEncoder.encode(rows));
        array.add("category=" + URLEncoder.encode(order));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/user/appUserVideos.json" + "?" + params;
        SdkLogger.log("user video " + url);
        return url;
    }

    /**
     * 获取推荐视频的url
     * 
     * @param context
     * @param sid
     * @param rows
     * @param page
     * @return
     */
    protected static String getRecommendVideosUrl(Context context, String sid, String rows,
            String page) {
        rows = rows == null ? "" : rows;
        page = page == null ? "" : page;

        ArrayList<String> array = new ArrayList<String>();
        // The sid argument is sent under the name mid, and rows as num, the same names the hot and
        // channel endpoints use rather than the user-video one.
        array.add("mid=" + URLEncoder.encode(sid));
        array.add("num=" + URLEncoder.encode(rows));
        array.add("page=" + URLEncoder.encode(page));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/video/recommend.json" + "?" + params;
        SdkLogger.log("recommend " + url);
        return url;
    }
    
    /**
     * 获取删除视频的url
     * 
     * @param context
     * @param vid
     * @return
     */
    protected static String getDeleteVideoUrl(Context context, String vid) {
        // This is a one-parameter query; vid is encoded without a null guard, so it must be
        // non-null.
        ArrayList<String> array = new ArrayList<String>();
        array.add("vid=" + URLEncoder.encode(vid));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/video/delete.json" + "?" + params;
        SdkLogger.log("delete " + url);
        return url;
    }

    /**
     * 获取修改视频的url
     * 
     * @param context
     * @param vid
     * @param params
     * @return
     */
    protected static String getUpdateVideoUrl(Context context, String vid, JSONObject params) {
        // optString returns an empty string for absent keys, so all four fields are always sent,
        // empty when missing, in the order vid, title, desc, tag, category. The params object
        // itself must be non-null.
        String title = params.optString("title");
        String desc = params.optString("desc");
        String tag = params.optString("tag");
        String categoryId = params.optString("category");
        ArrayList<String> array = new ArrayList<String>();
        array.add("vid=" + URLEncoder.encode(vid));
        array.add("title=" + URLEncoder.encode(title));
        array.add("desc=" + URLEncoder.encode(desc));
        array.add("tag=" + URLEncoder.encode(tag));
        array.add("category=" + URLEncoder.encode(categoryId));
        String p = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/video/update.json" + "?" + p;
        SdkLogger.log("update video " + url);
        return url;
    }

    /**
     * 获取播放地址url
     * 
     * @param context
     * @param vid
     * @return
     */
    protected static String getVideoAddressUrl(Context context, String vid) {
        // This has the same one-parameter vid shape as the delete URL, aimed at the mobile
        // playback endpoint.
        ArrayList<String> array = new ArrayList<String>();
        array.add("vid=" + URLEncoder.encode(vid));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/video/mobile.json" + "?" + params;
        SdkLogger.log("video address " + url);
        return url;
    }

    /**
     * 获取视频信息的url
     * 
     * @param context
     * @param vid
     * @return
     */
    protected static String getVideoInfoUrl(Context context, String vid) {
        // This is again a single vid parameter; only the endpoint and log label differ from
        // getVideoAddressUrl.
        ArrayList<String> array = new ArrayList<String>();
        array.add("vid=" + URLEncoder.encode(vid));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/video/getVideoInfo.json" + "?" + params;
        SdkLogger.log("video info " + url);
        return url;
    }
    
    /**
     * 获取应用视频的url
     * 
     * @param context
     * @param rows
     * @param page
     * @return
     */
    protected static String getAppVideosUrl(Context context, String rows, String page) {
        // Unlike the search URL this sends rows before page; both become empty when null.
        rows = rows == null ? "" : rows;
        page = page == null ? "" : page;

        ArrayList<String> array = new ArrayList<String>();
        array.add("rows=" + URLEncoder.encode(rows));
        array.add("page=" + URLEncoder.encode(page));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/user/appVideos.json" + "?" + params;
        SdkLogger.log("app video " + url);
        return url;
    }

    /**
     * 获取appinfo的url
     * 
     * @param context
     * @return
     */
    protected static String getAppProfileUrl(Context context) {
        ArrayList<String> array = new ArrayList<String>();
        // The version is fixed at 2.0, the same value that getUploadCheckUrl and buildSaveParams
        // send.
        array.add("version=" + URLEncoder.encode("2.0"));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/user/appProfile.json" + "?" + params;
        SdkLogger.log("appinfo " + url);
        return url;
    }

    /**
     * 获取上传准备的url
     * 
     * @param context
     * @param filePath
     * @param sid
     * @param md5
     * @param ext
     * @return
     */
    protected static String getUploadCheckUrl(Context context, String filePath, String sid,
            String md5, String ext) {
        // File.length() returns 0 for a path that does not exist or cannot be read, so a bad path
        // still yields a URL with src_filesize=0 rather than an error.
        File file = new File(filePath);
        long size = file.length();
        // The machine id and info come from the same FTPComm calls that buildSaveParams uses.
        String machineId = FTPComm.getMachineId(context);
        String machineInfo = FTPComm.getMachineInfo();
        ArrayList<String> array = new ArrayList<String>();

        array.add("sid=" + URLEncoder.encode(sid));
        array.add("version=2.0");
        array.add("v_md5=" + md5);
        array.add("machine_id=" + URLEncoder.encode(machineId));
        array.add("machine_info=" + URLEncoder.encode(machineInfo));
        array.add("src_filesize=" + URLEncoder.encode("" + size));
        array.add("ext_name=" + URLEncoder.encode(ext));

        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/service/clientUpload.json" + "?" + params;
        SdkLogger.log("check " + url);
        return url;
    }
    
    /**
     * 发激活统计
     * @param context
     * @param app_key
     * @return
     */
    protected static String getActiveStatUrl(Context context,String app_key){
    	ArrayList<String> array = new ArrayList<String>();
    	// The client info object from FTPComm is extended with appkey, a millisecond timestamp ts
    	// and the fixed api name. A JSONException is only printed, so the URL is still built with
    	// whatever fields were set.
    	JSONObject obj = FTPComm.getClientInfo(context);
    	String ts = System.currentTimeMillis() + "";
    	try {
			obj.put("appkey", app_key);
			obj.put("ts", ts);
			obj.put("api", "open_active");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	// The whole JSON object is encoded as one client_info value; buildQueryString is not used
    	// here, so nothing else is added to the query.
    	array.add("client_info=" + URLEncoder.encode(obj.toString()));
    	
    	// Each entry is prefixed with "&", and substring(1) then drops the leading one. The list
    	// always holds one entry, so the result is just client_info=... and substring(1) always
    	// has a character to remove.
    	String separator = "";
    	for(String str : array){
    		separator += "&";
    		separator += str;
    	}
    	separator = separator.substring(1);
        // Unlike the other URL builders, this one does not write its URL to SdkLogger.
        String url = "http://stats.video.example/open_active.gif" + "?" + separator;
        return url;
    }

    
    /**
     * 构建保存视频的参数
     * 
     * @param context
     * @param filePath
     * @return
     */
    protected static Map<String, Object> buildSaveParams(Context context, String filePath) {
        JSONObject jsonObjBuilder = new JSONObject();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The digest of the file path is the first argument of FTPComm.getString for per-file
        // values. The stored remoteFileName is in turn the first argument for trans_type,
        // video_type, tk and user_hex.
        String json = FTPComm.digest(filePath);

        String remoteFileName = FTPComm.getString(json, context, "remoteFileName");
        String md5 = FTPComm.getString(json, context, "md5");
        String trans_type = FTPComm.getString(remoteFileName, context, "trans_type");
        String video_type = FTPComm.getString(remoteFileName, context, "video_type");
        String src_filesize = FTPComm.getString(json, context, "src_filesize");
        String ext_name = FTPComm.getString(json, context, "ext_name");
        String tk = FTPComm.getString(remoteFileName, context, "tk");
        String user_hex = FTPComm.getString(remoteFileName, context, "user_hex");
        String title = FTPComm.getString(json, context, "title");
        String sid = FTPComm.getString(json, context, "sid");
        String machineId = FTPComm.getMachineId(context);
        String machineInfo = FTPComm.getMachineInfo();

        // These twelve entries form both the signed content and the json object. title is
        // URL-encoded before it is stored, so the signature and the sent subject both use the
        // encoded form.
        Map<String, String> jsonObjMap = new HashMap<String, String>();
        jsonObjMap.put("version", "2.0");
        jsonObjMap.put("v_md5", md5);
        jsonObjMap.put("machine_id", machineId);
        jsonObjMap.put("machine_info", machineInfo);
        jsonObjMap.put("collaborator", "coop_sdk");
        jsonObjMap.put("subject", URLEncoder.encode(title));
        jsonObjMap.put("v_file", remoteFileName);
        jsonObjMap.put("video_type", video_type);
        jsonObjMap.put("trans_type", trans_type);
        jsonObjMap.put("timestamp", timestamp);
        jsonObjMap.put("src_filesize", src_filesize);
        jsonObjMap.put("ext_name", ext_name);
        // Keys are sorted so the signature does not depend on HashMap iteration order. Sorted,
        // they run collaborator, ext_name, machine_id, machine_info, src_filesize, subject,
        // timestamp, trans_type, v_file, v_md5, version, video_type.
        Set<String> jsonObjSet = jsonObjMap.keySet();
        ArrayList<String> jsonObjList = new ArrayList<String>();
        for (String jsonObjKey : jsonObjSet) {
            jsonObjList.add(jsonObjKey);
        }
        Collections.sort(jsonObjList);// 排序
        // 拼接验证加密(signature)
        String signature = "";
        // Values are joined with no separator in that key order, the signature key is appended,
        // and the whole string is digested. Example: with collaborator coop_sdk and ext_name mp4
        // the string starts coop_sdkmp4..., and a null value adds the text null.
        for (String jsonObjKey : jsonObjList) {
            signature += jsonObjMap.get(jsonObjKey);
        }
        String signatureKey = "YOUR_SIGNATURE_KEY";
        signature = signature + signatureKey;
        signature = FTPComm.digest(signature);

        // 构建json
        try {
            // The json object gets the same twelve entries plus signature. An exception is only
            // printed, which leaves a partly filled object in the result.
            for (String jsonObjKey : jsonObjList) {
                jsonObjBuilder.put(jsonObjKey, jsonObjMap.get(jsonObjKey));
            }
            jsonObjBuilder.put("signature", signature);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // appkey is read under the fixed first argument appInfo rather than the per-file values
        // used above.
        String appkey = FTPComm.getString("appInfo", context, "appkey");

        // The map holds the JSON object itself, not its text, next to appkey, tk, sid, user_hex,
        // coop and category, none of which is covered by the signature.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("json", jsonObjBuilder);
        params.put("appkey", appkey);
        params.put("tk", tk);
        params.put("sid", sid);
        params.put("user_hex", user_hex);
        params.put("coop", "coop_sdk");
        params.put("category", FTPComm.getString(json, context, "category"));

        SdkLogger.log("save params " + params.toString());
        return params;
    }

    /**
     * Sends module as host and the exception object's text as msg; a result of buildExceptionJson
     * fits the exception argument.
     */
    protected static String getUploadExceptionUrl(Context context, String module,
            JSONObject exception) {
        ArrayList<String> array = new ArrayList<String>();
        array.add("host=" + URLEncoder.encode(module));
        array.add("msg=" + URLEncoder.encode(exception.toString()));
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/service/log.json" + "?" + params;
        SdkLogger.log("sendUploadException url " + url);
        return url;
    }

    /**
     * putOpt does nothing for a null key or value, so a null exception or params leaves that field
     * out instead of throwing. A JSONException is printed and the object is returned as filled so
     * far.
     */
    public static JSONObject buildExceptionJson(String exception, Map<String, Object> params) {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("exception", exception);
            obj.putOpt("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 获取应用视频的url(json_array=1)
     * 
     * @param context
     * @param rows
     * @param page
     * @param useCache   作为s参数发送
     * @param useExpired 作为key参数发送
     * @return
     */
    protected static String getAppVideosJsonArrayUrl(Context context, String rows,
            String page, String useCache, String useExpired) {
    	// All four inputs default to empty strings, so rows, page, s and key are always present.
    	// json_array=1 is fixed, and this is the only thing that sets it apart from
    	// getAppVideosUrl besides s and key.
    	rows = rows == null?"":rows;
    	page = page == null?"":page;
    	useCache = useCache == null?"":useCache;
    	useExpired = useExpired == null ?"":useExpired;
    	
        ArrayList<String> array = new ArrayList<String>();
        array.add("rows=" + URLEncoder.encode(rows));
        array.add("page=" + URLEncoder.encode(page));
        array.add("s=" + URLEncoder.encode(useCache));
        array.add("key=" + URLEncoder.encode(useExpired));
        array.add("json_array=1");
        String params = FTPComm.buildQueryString(context, array);
        String url = "http://api.video.example/user/appVideos.json" + "?" + params;
        SdkLogger.log("app video with jsonArray: " + url);
        return url;
    }
}
