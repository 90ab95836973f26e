package com.briderel.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.ae_2;
import android.support.annotation.o_2;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.net.URL;

/**
 * Typed request manager for Glide. Each single-letter override below routes a base-class entry
 * point to a named method that casts the result to GlideRequest, so callers that go through the
 * base type still get this app's request subclass.
 */
public class GlideRequests extends RequestManager {

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder a(@NonNull Class resourceClass) {
        // Delegates so the override and the named method build the same GlideRequest and cannot
        // drift apart.
        return asType(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable File file) {
        return loadFile(file);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable @ae_2 @o_2 Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable Object model) {
        return loadObject(model);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable String string) {
        return loadString(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public Object a(@Nullable URL url) {
        return loadUrl(url);
    }

    @NonNull
    @CheckResult
    @Override
    public Object a(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable File file) {
        return loadFile(file);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable @ae_2 @o_2 Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable Object model) {
        return loadObject(model);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable String string) {
        return loadString(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable URL url) {
        return loadUrl(url);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder b(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    @NonNull
    @Override
    public RequestManager b(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return applyOptions(options);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder c(@Nullable Object model) {
        return downloadOnlyObject(model);
    }

    @NonNull
    @Override
    public RequestManager c(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return setOptions(options);
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder j() {
        return asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder k() {
        return asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder l() {
        return asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder m() {
        return asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public com.bumptech.glide.RequestBuilder n() {
        return downloadOnly();
    }

    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        // Builds the request directly instead of calling super, so every typed request starts as
        // this app's GlideRequest subclass.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @NonNull
    public GlideRequests applyOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // The cast holds only while the base method returns this same manager; the options then
        // apply to every later request it builds.
        return (GlideRequests) super.b(options);
    }

    @NonNull
    public GlideRequests setOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Same cast rule as applyOptions; this goes through the base c(options) instead of
        // b(options).
        return (GlideRequests) super.c(options);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // Each cast below relies on the base builders creating requests through asType, which
        // always returns GlideRequest.
        return (GlideRequest) super.j();
    }

    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.k();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.l();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        // A null model is passed straight through to the base loader without a check here.
        return (GlideRequest) super.b(bitmap);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest) super.b(drawable);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(@Nullable String s) {
        return (GlideRequest) super.b(s);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest) super.b(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest) super.b(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResourceId(@Nullable @ae_2 @o_2 Integer resourceId) {
        return (GlideRequest) super.b(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (GlideRequest) super.b(url);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] bytes) {
        return (GlideRequest) super.b(bytes);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadObject(@Nullable Object model) {
        return (GlideRequest) super.b(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.m();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnlyObject(@Nullable Object model) {
        // Requests made this way yield a File rather than a Drawable.
        return (GlideRequest) super.c(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.n();
    }

    /**
     * Options that are already GlideOptions pass through unchanged; any other RequestOptions is
     * copied into a new GlideOptions first, so the base class only ever stores the app's options
     * type.
     */
    @Override
    protected void a(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Wrap plain options so that the app's own options type is always used
        if (options instanceof GlideOptions) {
            super.a(options);
        } else {
            super.a(new GlideOptions().b(options));
        }
    }
}
