/*
 * Supplies a RequestManager whose builders are GlideRequestBuilder instances and whose stored
 * default options are GlideRequestOptions. The as method is the one place in this class that
 * creates builders; the superclass's asBitmap, asDrawable, asFile, asGif, load and download paths
 * create theirs through as, which is why the casts in the other overrides hold. setRequestOptions
 * converts any options passed through it into the subclass type.
 */
package com.mitaza.runpaybus.ui.service.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} that hands out {@link GlideRequestBuilder} instances and
 * wraps request options into {@link GlideRequestOptions}.
 *
 */
public class GlideRequests extends RequestManager {
  /**
   * Takes the lifecycle that starts, stops and clears this manager's requests and the tree node
   * used to reach related managers.
   */
  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    // Passes this manager so it tracks the request; every other builder-returning override depends
    // on this producing a GlideRequestBuilder.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequestBuilder<File> asFile() {
    return (GlideRequestBuilder<File>) super.asFile();
  }

  @Override
  public GlideRequestBuilder<GifDrawable> asGif() {
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  @Override
  public GlideRequestBuilder<File> download(Object model) {
    return (GlideRequestBuilder<File>) super.download(model);
  }

  @Override
  public GlideRequestBuilder<File> downloadOnly() {
    return (GlideRequestBuilder<File>) super.downloadOnly();
  }

  /**
   * The load overloads deliver Drawable because the superclass routes them through asDrawable;
   * call asBitmap or as first for another result type.
   */
  @Override
  public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
    return (GlideRequestBuilder<Drawable>) super.load(bitmap);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Drawable drawable) {
    return (GlideRequestBuilder<Drawable>) super.load(drawable);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Uri uri) {
    return (GlideRequestBuilder<Drawable>) super.load(uri);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(File file) {
    return (GlideRequestBuilder<Drawable>) super.load(file);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Object model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  @Deprecated
  @Override
  public GlideRequestBuilder<Drawable> load(URL url) {
    return (GlideRequestBuilder<Drawable>) super.load(url);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(byte[] model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  public GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @Override
  protected void setRequestOptions(RequestOptions toSet) {
    if (toSet instanceof GlideRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      // A plain RequestOptions, for example RequestOptions.centerCropTransform(), is copied into a
      // fresh GlideRequestOptions by apply, so the stored defaults always have the subclass type.
      super.setRequestOptions(new GlideRequestOptions().apply(toSet));
    }
  }
}
