/*
 * Sends HTTP GET or POST requests with form parameters through one shared Apache HttpClient, and
 * returns the body as a UTF-8 string or as a Jsoup document. execute2 builds the parameter list,
 * runs the request and returns the entity only for a 200 status. post and get turn that entity
 * into text, and getDocument parses the text. Each failure path logs and ends in a null result, so
 * callers must check for null.
 */
package com.jalletia.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HttpUtil {
    /**
     * Returns null for any non-200 status and on any encoding, protocol or I/O error. Reading the
     * returned entity to its end frees the connection back to the pool.
     */
    public static HttpEntity execute2(String url,
            HashMap<String, String> params, boolean usePost) {
        HttpResponse response;
        HttpEntity entity = null;
        int statusCode;
        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            // A null map sends no parameters: GET uses the bare URL and POST sends an empty form
            // body.
            if (params != null) {
                Set<Map.Entry<String, String>> set = params.entrySet();
                for (Map.Entry<String, String> entry : set) {
                    BasicNameValuePair pair = new BasicNameValuePair(entry.getKey(),
                            entry.getValue());
                    pairs.add(pair);
                }
            }
            HttpClient client = getHttpClient();
            HttpUriRequest httpRequest = createRequest(url, pairs, usePost);
            response = client.execute(httpRequest);
            statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                AppUtil.logError("failed to parse http response(" + url
                        + "), status code = " + statusCode);
                // The body of a failed response is consumed so its pooled connection is released;
                // otherwise the connection stays leased.
                HttpEntity unused = response.getEntity();
                if (unused != null) {
                    unused.consumeContent();
                }
            } else {
                entity = response.getEntity();
            }
        } catch (UnsupportedEncodingException e) {
            AppUtil.logVerbose(e.getMessage());
        } catch (ClientProtocolException e) {
            AppUtil.logVerbose(e.getMessage());
        } catch (IOException e) {
            AppUtil.logError("failed to sendRequest to " + url);
        }
        return entity;
    }

    private static String entityToString(HttpEntity entity) {
        String data = null;
        if (entity != null) {
            try {
                // UTF-8 is used only when the response names no charset; otherwise EntityUtils
                // uses the charset from the Content-Type header.
                data = EntityUtils.toString(entity, CHARSET);
            } catch (ParseException e) {
                AppUtil.logException(CallerInfo.callerInfo(), e);
            } catch (IOException e) {
                AppUtil.logException(CallerInfo.callerInfo(), e);
            }
        }
        return data;
    }

    public static String post(String url, HashMap<String, String> params) {
        HttpEntity entity = execute2(url, params, true);
        return entityToString(entity);
    }

    public static String get(String url, HashMap<String, String> params) {
        HttpEntity entity = execute2(url, params, false);
        return entityToString(entity);
    }

    public static Document getDocument(String url) {
        // Returns null when the request fails or the status is not 200.
        String content = get(url, null);
        if (content != null) {
            return Jsoup.parse(content);
        }
        return null;
    }

    /**
     * Synchronized so that concurrent first calls build just one client; the thread-safe
     * connection manager lets that instance be shared across threads.
     */
    public static synchronized HttpClient getHttpClient() {
        if (client == null) {
            BasicHttpParams params = new BasicHttpParams();
            // 设置一些基本参数
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, CHARSET);
            // With Expect: 100-continue, a POST waits for the server's go-ahead before sending its
            // body.
            HttpProtocolParams.setUseExpectContinue(params, true);
            // 超时设置
            /* 从连接池中取连接的超时时间 */
            ConnManagerParams.setTimeout(params, 1000);
            /* 连接超时 */
            HttpConnectionParams.setConnectionTimeout(params, 2000);
            /* 请求超时 */
            HttpConnectionParams.setSoTimeout(params, 4000);
            // 设置我们的HttpClient只支持HTTP模式
            SchemeRegistry schReg = new SchemeRegistry();
            // Only the http scheme is registered; a URL with any other scheme has no matching
            // socket factory.
            schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // 使用线程安全的连接管理来创建HttpClient
            ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);
            client = new DefaultHttpClient(conMgr, params);
        }
        return client;
    }

    private static HttpUriRequest createRequest(String url, List<NameValuePair> params,
            boolean usePost) throws UnsupportedEncodingException {
        HttpRequestBase request;
        if (usePost) {
            HttpPost post = new HttpPost(url);
            // POST sends the parameters as a UTF-8 application/x-www-form-urlencoded body.
            post.setEntity(new UrlEncodedFormEntity(params, CHARSET));
            request = post;
        } else {
            String getURL;
            // Example: parameters a=1 and b="x y" become url + "?a=1&b=x+y", in the map's
            // iteration order. The query is appended after "?", so the url must not already carry
            // one.
            if (params.size() != 0) {
                getURL = url + "?" + URLEncodedUtils.format(params, CHARSET);
            } else {
                getURL = url;
            }
            HttpGet get = new HttpGet(getURL);
            // Only GET requests get these browser-like User-Agent and Accept headers; POST uses
            // the client defaults.
            get.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.1 (KHTML, like Gecko) Chrome/21.0.1180.79 Safari/537.1");
            get.setHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            request = get;
        }
        return request;
    }

    private static final String CHARSET = "UTF-8";
    /**
     * Shared client, set once by getHttpClient and never reset.
     */
    private static HttpClient client;
}
