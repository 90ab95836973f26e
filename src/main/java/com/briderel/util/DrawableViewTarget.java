/*
 * Glide target that sets a loaded Drawable as the background of a settable View. Every other
 * callback does nothing, and getRequest returns null.
 */
package com.briderel.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 将加载完成的图片设置为 view 的背景
 */
public class DrawableViewTarget implements Target<Drawable> {

    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition <? super Drawable> transition) {
        // view must be set before Glide delivers the resource, because it is dereferenced here.
        // setBackgroundDrawable replaces any existing background.
        view.setBackgroundDrawable(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    /**
     * The callback is never invoked, so this target gives Glide no size.
     */
    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void setRequest(@Nullable Request request) {

    }

    @Nullable
    @Override
    public Request getRequest() {
        // setRequest discards its argument, so no request is ever held here for Glide to clear or
        // reuse.
        return null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
