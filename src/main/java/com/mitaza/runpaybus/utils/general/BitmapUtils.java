/*
 * Provides bitmap and image-view helpers: drawable-to-bitmap conversion, resource loading through
 * the application context, pressed/selected state drawables, remote loading with Glide and a
 * circle crop or with Universal Image Loader, and matrix scaling. Each remote URL goes through
 * HttpRequester.hostUrl before loading.
 */
package com.mitaza.runpaybus.utils.general;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitaza.runpaybus.net.HttpRequester;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class BitmapUtils {

	//避免图片多次加载
	static {
		new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_4444)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if(drawable == null) return null;
		// Size comes from the drawable's intrinsic width and height; an opaque drawable gets
		// RGB_565, which has no alpha channel, and anything else gets ARGB_8888 so transparency
		// survives.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// Bounds are set before drawing, otherwise the drawable paints into whatever bounds it had
		// before, which may be empty.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap getBitmapFromResource(int resId) {
		return BitmapFactory.decodeResource(AppContext.getAppContext().getResources(), resId);
	}

	public static Drawable getDrawableFromResource(int resId) {
		return AppContext.getAppContext().getResources().getDrawable(resId);
	}

	public static StateListDrawable createStateDrawable(Drawable pressed,
                                                        Drawable normal){
	    StateListDrawable drawable = new StateListDrawable();
	    // StateListDrawable uses the first entry whose states match, so order matters: a view that
	    // is selected but not pressed fails the first entry and gets pressed from the second, and
	    // only a view that is neither falls through to normal.
	    drawable.addState(new int[]{android.R.attr.state_pressed},pressed);
	    drawable.addState(new int[]{android.R.attr.state_selected},pressed);
	    drawable.addState(new int[]{-android.R.attr.state_pressed},normal);
	    return drawable;
	}

	public static void loadCircleImage(String url, ImageView imageView) {
		// The application context ties the request to the app's lifetime rather than to the screen
		// that holds imageView.
		Glide.with(AppContext.getAppContext())
				.load(HttpRequester.hostUrl(url))
				.apply(RequestOptions.bitmapTransform(new CircleCrop()))
				.into(imageView);
	}

	public static void loadCircleImageWithThumbnail(String url, ImageView imageView, int previewImgId) {
		// The local resource previewImgId is shown as a thumbnail until the remote image arrives.
		Glide.with(AppContext.getAppContext())
				.load(HttpRequester.hostUrl(url))
				.apply(RequestOptions.bitmapTransform(new CircleCrop()))
				.thumbnail(Glide.with(AppContext.getAppContext()).load(previewImgId))
				.into(imageView);
	}

	public static ImageView displayImage2(String url, ImageView imageView) {
		// Loads asynchronously through the ImageLoader singleton, which must be configured before
		// use; the same view is returned for chaining.
		ImageLoader.getInstance().displayImage(HttpRequester.hostUrl(url), imageView);
		return imageView;
	}

	public static ImageView setImageResource(final int resourceId, ImageView imageView) {
		Bitmap bmp=getBitmapFromResource(resourceId);
		imageView.setImageBitmap(bmp);
		return imageView;
	}

	public static ImageView loadImageSync2(final String url, final ImageView imageView) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Blocks the calling thread until the image is loaded; a null result leaves the view with
		// no image.
		Bitmap bitmap = imageLoader.loadImageSync(HttpRequester.hostUrl(url));
		imageView.setImageBitmap(bitmap);
		return imageView;
	}

	public static Bitmap scaleBitmap(Bitmap bt, int width, int height) {
		if (bt == null) {
			return null;
		}
		Bitmap bitmap;
		// 获取这个图片的宽和高
		int srcWidth = bt.getWidth();
		int srcHeight = bt.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) width / srcWidth);
		float scaleHeight = ((float) height / srcHeight);
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);

		// Each axis is scaled by target over source, e.g. 400x200 to 100x100 gives 0.25 and 0.5,
		// so the aspect ratio may change; filtering is on to smooth the result.
		bitmap = Bitmap.createBitmap(bt, 0, 0, srcWidth, srcHeight, matrix,
				true);
		return bitmap;
	}

}
