/*
 * Extends Glide's RequestOptions so that every chained option call returns GlideRequestOptions,
 * which GlideRequests relies on when it stores default options. Each method delegates to
 * RequestOptions and casts the result back without adding fields, so the option values themselves
 * are held in the superclass. The class and all its methods are final, so no further subclass can
 * change this delegation. Instances come from the implicit no-argument constructor, as in
 * GlideRequests, which then applies a plain RequestOptions onto the new object.
 */
package com.mitaza.runpaybus.ui.service.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * All in one request options extending {@link RequestOptions}.
 *
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  /**
   * Optional transformations are used only when one exists for the decoded resource type and are
   * skipped otherwise, whereas the non-optional forms such as circleCrop require one.
   */
  @Override
  public final GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public final GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  public final GlideRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @Override
  public final <T> GlideRequestOptions optionalTransform(Class<T> resourceClass,
      Transformation<T> transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public final GlideRequestOptions override(int width) {
    // A single size sets both width and height, so override(200) asks for a 200 by 200 pixel
    // result.
    return (GlideRequestOptions) super.override(width);
  }

  @Override
  public final GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public final GlideRequestOptions placeholder(int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @Override
  public final GlideRequestOptions placeholder(Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  public final GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  public final <T> GlideRequestOptions set(Option<T> option, T t) {
    // The type parameter ties the value to its option key, so an Option<Integer> accepts only an
    // Integer value.
    return (GlideRequestOptions) super.set(option, t);
  }

  @Override
  public final GlideRequestOptions signature(Key signature) {
    return (GlideRequestOptions) super.signature(signature);
  }

  @Override
  public final GlideRequestOptions sizeMultiplier(float value) {
    // Scales the target size by the multiplier; 0.5 for a 400 by 300 pixel view loads at 200 by
    // 150.
    return (GlideRequestOptions) super.sizeMultiplier(value);
  }

  @Override
  public final GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public final GlideRequestOptions theme(Resources.Theme theme) {
    return (GlideRequestOptions) super.theme(theme);
  }

  @Override
  public final GlideRequestOptions timeout(int value) {
    return (GlideRequestOptions) super.timeout(value);
  }

  @Override
  public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  public final <T> GlideRequestOptions transform(Class<T> resourceClass,
      Transformation<T> transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  @SafeVarargs
  @Override
  public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
    // Final is needed on the method as well as on the class, because Java permits @SafeVarargs
    // only on methods that cannot be overridden.
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @Override
  public final GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(
      boolean useUnlimitedSourceGeneratorsPool) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(
        useUnlimitedSourceGeneratorsPool);
  }

  @Override
  public final GlideRequestOptions apply(RequestOptions other) {
    // Merges the settings of other into these options; GlideRequests uses this to turn a plain
    // RequestOptions into a GlideRequestOptions.
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  public final GlideRequestOptions autoClone() {
    // Locks these options and makes each later change work on a clone, so an instance shared as
    // defaults stays unchanged.
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @Override
  public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @Override
  public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override
  public final GlideRequestOptions clone() {
    // The cast relies on the copy having the same runtime class as this object.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public final GlideRequestOptions decode(Class<?> decodeClass) {
    return (GlideRequestOptions) super.decode(decodeClass);
  }

  @Override
  public final GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @Override
  public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @Override
  public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  public final GlideRequestOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @Override
  public final GlideRequestOptions encodeQuality(int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @Override
  public final GlideRequestOptions error(int resourceId) {
    // The error drawable is shown when the load fails, while fallback, further down, is shown when
    // the model is null.
    return (GlideRequestOptions) super.error(resourceId);
  }

  @Override
  public final GlideRequestOptions error(Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @Override
  public final GlideRequestOptions fallback(int resourceId) {
    return (GlideRequestOptions) super.fallback(resourceId);
  }

  @Override
  public final GlideRequestOptions fallback(Drawable drawable) {
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @Override
  public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @Override
  public final GlideRequestOptions format(DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  @Override
  public final GlideRequestOptions frame(long frameTimeMicros) {
    // The time is in microseconds; a frame one second into a video is frame(1_000_000).
    return (GlideRequestOptions) super.frame(frameTimeMicros);
  }

  @Override
  public final GlideRequestOptions lock() {
    // Once locked, further changes are rejected unless autoClone was enabled, so set every option
    // before locking.
    return (GlideRequestOptions) super.lock();
  }

  @Override
  public final GlideRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @Override
  public final GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public final GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }
}
