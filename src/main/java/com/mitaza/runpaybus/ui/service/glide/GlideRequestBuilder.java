/*
 * Narrows Glide's fluent request-building API so that each overridden chained call returns
 * GlideRequestBuilder rather than RequestBuilder, letting callers keep chaining without casts.
 * Every override only delegates to RequestBuilder and casts the result back; no fields are added,
 * so all request settings live in the superclass. GlideRequests creates instances through the
 * four-argument constructor, and the copy constructor turns an existing builder into one with
 * another result type, as the download-only path does.
 */
package com.mitaza.runpaybus.ui.service.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestBuilder} whose chained methods return this subclass.
 *
 * @param <TranscodeType> The type of resource that will be delivered to the
 *                        {@link RequestListener}.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
   /**
    * Copies the settings of a builder of any result type into a new builder that delivers
    * transcodeClass; package-private, so only this package creates builders this way.
    */
   GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Starts a builder bound to the given Glide instance and request manager; GlideRequests.as
   * passes itself here, so the manager tracks the requests built from it.
   */
  GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  protected GlideRequestBuilder<File> getDownloadOnlyRequest() {
    // Rebuilds this builder as a File builder through the copy constructor and then applies the
    // inherited download-only options, so a download derived from a chained request keeps its
    // settings and stays a GlideRequestBuilder.
    return new GlideRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
    // Each cast in this class assumes the superclass returns this builder or an object of the same
    // runtime class; a plain RequestBuilder here would throw ClassCastException at the caller.
    return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Uri uri) {
    return (GlideRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(File file) {
    return (GlideRequestBuilder<TranscodeType>) super.load(file);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String string) {
    return (GlideRequestBuilder<TranscodeType>) super.load(string);
  }

  @Deprecated
  @Override
  public GlideRequestBuilder<TranscodeType> load(URL url) {
    return (GlideRequestBuilder<TranscodeType>) super.load(url);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(byte[] model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  @SafeVarargs
  @Override
  public final GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnailRequests) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }
}
