/*
 * Wraps Glide to load either a URL string or a resource id into an ImageView in one of three
 * shapes: as is, cropped to a circle, or with rounded corners. Each short overload only fills in a
 * default placeholder and forwards to the full overload with the same shape and source type. That
 * full overload builds one Glide request that keeps the memory cache on, caches every disk
 * variant, and uses the given drawable both while loading and on error. Glide.with(context) ties
 * each request to the lifecycle of the Context passed in.
 */
package com.example.ymt.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.ymt.R;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.color.image_loading);
    }

    /**
     * errorholder is a drawable or color resource id, shown as the placeholder and shown again if
     * the load fails. DiskCacheStrategy.ALL stores both the source data and the decoded result, so
     * a later request for the same url can be served from disk.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int errorholder) {
        Glide.with(context).load(url).skipMemoryCache(false).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(errorholder).error(errorholder).into(imageView);
    }

    public static void loadImage(Context context, int imageSourceId, ImageView imageView) {
        loadImage(context, imageSourceId, imageView, R.color.image_loading);
    }


    public static void loadImage(Context context, int imageSourceId, ImageView imageView, int errorholder) {
        Glide.with(context).load(imageSourceId).skipMemoryCache(false).diskCacheStrategy(
                DiskCacheStrategy.ALL).placeholder(errorholder).error(errorholder).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView, R.drawable.circle_image_loading);
    }

    public static void loadCircleImage(Context context, int imageSourceId, ImageView imageView) {
        loadCircleImage(context, imageSourceId, imageView, R.drawable.circle_image_loading);
    }


    /**
     * Unlike the plain loader, this one also sets fallback, so a null url shows errorholder
     * without starting a load. CircleCrop is applied only to the loaded image, not to the
     * placeholder.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int errorholder) {
        Glide.with(context).load(url).skipMemoryCache(false).diskCacheStrategy(
                DiskCacheStrategy.ALL).placeholder(errorholder).error(errorholder).fallback(errorholder).transform(
                new CircleCrop()).into(imageView);
    }

    public static void loadCircleImage(Context context, int imageSourceId, ImageView imageView, int errorholder) {
        Glide.with(context).load(imageSourceId).skipMemoryCache(false).diskCacheStrategy(
                DiskCacheStrategy.ALL).placeholder(errorholder).error(errorholder).fallback(errorholder).transform(
                new CircleCrop()).into(imageView);
    }

    public static void loadRadiusImage(Context context, int imageSourceId, ImageView imageView, int radius) {
        loadRadiusImage(context, imageSourceId, imageView, R.color.image_loading, radius);
    }

    public static void loadRadiusImage(Context context, String url, ImageView imageView, int radius) {
        loadRadiusImage(context, url, imageView, R.color.image_loading, radius);
    }

    /**
     * radius is a dimension resource id, not a pixel count. getDimensionPixelOffset converts it
     * for the current screen: a 10dp dimen at density 3 gives 30 px, and RoundedCorners cuts
     * corners of that size.
     */
    public static void loadRadiusImage(Context context, String url, ImageView imageView, int errorholder, int radius) {
        final RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(context.getResources().getDimensionPixelOffset(radius)));
        Glide.with(context).load(url).apply(requestOptions).skipMemoryCache(false).diskCacheStrategy(
                DiskCacheStrategy.ALL).placeholder(errorholder).error(errorholder).into(imageView);
    }

    public static void loadRadiusImage(Context context, int imageSourceId, ImageView imageView, int errorholder,
                                       int radius) {
        final RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(context.getResources().getDimensionPixelOffset(radius)));
        Glide.with(context).load(imageSourceId).apply(requestOptions).skipMemoryCache(false).diskCacheStrategy(
                DiskCacheStrategy.ALL).placeholder(errorholder).error(errorholder).into(imageView);
    }
}
