/*
 * Static helpers that start Glide loads of a URL or Uri into an ImageView, each applying one of
 * three shared option sets that show a bundled image while loading, on error and for a null
 * source. Overloads without a Context take it from the ImageView, and the listener variants fall
 * back to the plain load when the listener is null. Glide ties each request to the lifecycle of
 * the context it is given.
 */
package com.selronex.school.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.selronex.school.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载，带占位图
 */
public class ImageLoader {
    /**
     * placeholder covers loading, error covers a failed load, fallback covers a null url or uri;
     * all three use the same mipmap.
     */
    private static RequestOptions placeholderOptions = new RequestOptions()
            .placeholder(R.mipmap.placeholder)
            .error(R.mipmap.placeholder)
            .fallback(R.mipmap.placeholder);

    /**
     * An override of Integer.MIN_VALUE, the value of Glide's Target.SIZE_ORIGINAL, asks for the
     * image at its own pixel size instead of the view's size.
     */
    private static RequestOptions sizedOptions = new RequestOptions()
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .placeholder(R.mipmap.placeholder)
            .error(R.mipmap.placeholder)
            .fallback(R.mipmap.placeholder);

    /**
     * Same three cases as the default set, but showing the default head image.
     */
    private static RequestOptions headOptions = new RequestOptions()
            .placeholder(R.mipmap.def_head)
            .error(R.mipmap.def_head)
            .fallback(R.mipmap.def_head);

    /**
     * 图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(placeholderOptions)
                .into(imageView);
    }

    /**
     * 原始尺寸图片
     */
    public static void loadImageSized(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(sizedOptions)
                .into(imageView);
    }

    public static void loadImageSized(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(sizedOptions)
                .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(placeholderOptions)
                .into(imageView);
    }

    public static void loadImageWithListener(String url, ImageView imageView, RequestListener<Drawable> listener) {
        // A null listener delegates to loadImage, which applies the same options, so the only
        // difference is the missing callback.
        if (listener == null) {
            loadImage(url, imageView);
        } else {
            // Here listener is set before apply, while the other listener variants set it after;
            // the order does not change the result since both only configure the same request.
            Glide.with(imageView.getContext())
                    .load(url)
                    .listener(listener)
                    .apply(placeholderOptions)
                    .into(imageView);
        }
    }

    /**
     * 头像
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(headOptions)
                .into(imageView);
    }

    public static void loadHeadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(headOptions)
                .into(imageView);
    }

    /**
     * Uses the same options as loadImage, so the two behave alike.
     */
    public static void loadPlaceholderImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(placeholderOptions)
                .into(imageView);
    }

    public static void loadPlaceholderImageWithListener(String url, ImageView imageView, RequestListener<Drawable> listener) {
        if (listener == null) {
            loadPlaceholderImage(url, imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(placeholderOptions)
                    .listener(listener)
                    .into(imageView);
        }
    }

    public static void loadPlaceholderImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(placeholderOptions)
                .into(imageView);
    }

    /**
     * Takes a Uri instead of a string; otherwise the same as loadImage(String, ImageView).
     */
    public static void loadImage(Uri uri, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(uri)
                .apply(placeholderOptions)
                .into(imageView);
    }

    public static void loadImageWithListener(Uri uri, ImageView imageView, RequestListener<Drawable> listener) {
        if (listener == null) {
            loadImage(uri, imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(uri)
                    .apply(placeholderOptions)
                    .listener(listener)
                    .into(imageView);
        }
    }
}
