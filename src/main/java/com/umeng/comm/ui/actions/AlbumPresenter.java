/*
 * Loads a user's album images into an adapter and pages through them. attach starts the first
 * fetch. AlbumFetchListener and AlbumNextPageListener write nextPageUrl and loading back into this
 * object, and both send results through handleAlbumResponse. loadNextPage does nothing until a
 * non-empty next-page URL is stored, and release drops the adapter so that responses arriving
 * later are ignored.
 */
package com.umeng.comm.ui.actions;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.comm.core.beans.AlbumItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.nets.responses.AlbumResponse;
import com.umeng.comm.core.nets.uitls.NetworkUtils;
import com.umeng.comm.ui.mvpview.Adapter;
import com.umeng.comm.ui.presenter.AlbumView;
import com.umeng.comm.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 相册界面的Presenter
 * 
 */
public class AlbumPresenter extends BasePresenter implements AlbumView {

    /**
     * 上一页返回的URL
     */
    String nextPageUrl;

    /**
     * 要显示相册的用户ID
     */
    String userId;

    Adapter adapter;

    /**
     * Starts true and is cleared by the first successful album fetch; only the first-page listener
     * reads it.
     */
    volatile AtomicBoolean loading = new AtomicBoolean(true);

    public AlbumPresenter(String userId, Adapter adapter) {
        super();
        this.userId = userId;
        this.adapter = adapter;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        // The fetch starts only after super.attach has set the context that response handling uses
        // for error messages.
        loadAlbums();
    }

    @Override
    public void release() {
        // After release the adapter is null, so a response arriving later is ignored in
        // handleAlbumResponse.
        adapter = null;
    }

    public void loadAlbums() {
        controller.fetchAlbums(userId, new AlbumFetchListener(this));
    }

    void handleAlbumResponse(AlbumResponse response) {
        if (adapter == null) {
            return;
        }
        // 处理错误
        if (!NetworkUtils.handleResponse(context, response)) {
            // The adapter receives only images it does not already hold: for example, a page of 10
            // images with 3 already shown passes 7 to setData.
            adapter.setData(collectNewImages(response));
        }
    }

    private List<ImageItem> collectNewImages(AlbumResponse response) {
        List<ImageItem> images = new ArrayList<ImageItem>();
        for (AlbumItem item : response.result) {
            images.addAll(item.images);
        }
        // removeAll relies on ImageItem equality and strips every image that matches one already
        // in the adapter.
        images.removeAll(adapter.getData());
        return images;
    }

    public void loadNextPage() {
        if (hasNextPage()) {
            controller.fetchNextPageData(nextPageUrl, AlbumResponse.class,
                    new AlbumNextPageListener(this));
        }
    }

    private boolean hasNextPage() {
        return !TextUtils.isEmpty(nextPageUrl);
    }

    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public void resume() {

    }

}
