/*
 * Builds the POST request that uploads one image for a feed. The caller sets a Uri string, and
 * when parameters are built, the file at that Uri's path is compressed by the configured
 * compressor and attached as a multipart file part.
 */
package com.umeng.comm.core.nets.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.image.ImageCompressor;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.MultipartData;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.ImageResponse;

/**
 * 动态图片上传
 * 
 */
public class ImageUploadRequest extends Request<ImageResponse> {
    /**
     * Holds a Uri string, not a plain file path. It stays null until setImagePath is called, and
     * while it is null or empty no image part is sent.
     */
    private String imagePath;

    public ImageUploadRequest() {
        super(HttpType.POST, "v2/feed/image", null);
    }
    
    /**
     * @param listener 请求结果回调
     */
    public ImageUploadRequest(Listeners.FetchListener<ImageResponse> listener) {
        super(HttpType.POST, "v2/feed/image", listener);
    }
    
    /**
     * 设置图片路径
     * @param path 图片的Uri字符串
     */
    public void setImagePath(String path) {
        this.imagePath = path;
    }
    
    @Override
    protected void buildParams() {
        // 图片不为空，则做图片处理
        if (!TextUtils.isEmpty(imagePath)) {
            ImageCompressor imageCompressor = CommConfig.getConfig().getImageCompressor();
            Uri uri = Uri.parse(imagePath);
            String path = uri.getPath();
            byte[] bitmapDataArray = imageCompressor.compress(path);
            // An empty compressed result adds no images field, so the request goes out without an
            // image part.
            if (bitmapDataArray.length > 0) {
                RequestParams.put("images", new MultipartData.FilePart(path, bitmapDataArray));
            }
        }
    }
}
