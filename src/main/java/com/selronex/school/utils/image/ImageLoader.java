package com.selronex.school.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.selronex.school.R;
import com.bumptech.glide.b_2;
import com.bumptech.glide.request.f;
import com.bumptech.glide.request.g;

/**
 * 图片加载，带占位图
 */
public class ImageLoader {
    /**
     * Shared option sets reused by every call. One drawable fills all three placeholder slots.
     */
    private static g placeholderOptions = new g()
            .a(R.mipmap.placeholder)
            .b(R.mipmap.placeholder)
            .c(R.mipmap.placeholder);

    /**
     * Integer.MIN_VALUE for width and height is Glide's original-size value, so the image is not
     * scaled to the view.
     */
    private static g sizedOptions = new g()
            .e(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .a(R.mipmap.placeholder)
            .b(R.mipmap.placeholder)
            .c(R.mipmap.placeholder);

    /**
     * Avatars fall back to def_head instead of the generic placeholder.
     */
    private static g headOptions = new g()
            .a(R.mipmap.def_head)
            .b(R.mipmap.def_head)
            .c(R.mipmap.def_head);

    /**
     * 图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        b_2.c(context)
                .b(url)
                .a(placeholderOptions)
                .a(imageView);
    }

    /**
     * 原始尺寸图片
     */
    public static void loadImageSized(Context context, String url, ImageView imageView) {
        b_2.c(context)
                .b(url)
                .a(sizedOptions)
                .a(imageView);
    }

    public static void loadImageSized(String url, ImageView imageView) {
        // Overloads without a context take it from the ImageView, so the view must be non-null.
        b_2.c(imageView.getContext())
                .b(url)
                .a(sizedOptions)
                .a(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        b_2.c(imageView.getContext())
                .b(url)
                .a(placeholderOptions)
                .a(imageView);
    }

    public static void loadImageWithListener(String url, ImageView imageView, f<Drawable> listener) {
        // A null listener falls back to the plain loader with the same options.
        if (listener == null) {
            loadImage(url, imageView);
        } else {
            b_2.c(imageView.getContext())
                    .b(url)
                    .b(listener)
                    .a(placeholderOptions)
                    .a(imageView);
        }
    }

    /**
     * 头像
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        b_2.c(context)
                .b(url)
                .a(headOptions)
                .a(imageView);
    }

    public static void loadHeadImage(String url, ImageView imageView) {
        b_2.c(imageView.getContext())
                .b(url)
                .a(headOptions)
                .a(imageView);
    }

    public static void loadPlaceholderImage(Context context, String url, ImageView imageView) {
        b_2.c(context)
                .b(url)
                .a(placeholderOptions)
                .a(imageView);
    }

    public static void loadPlaceholderImageWithListener(String url, ImageView imageView, f<Drawable> listener) {
        if (listener == null) {
            loadPlaceholderImage(url, imageView);
        } else {
            // Same as loadImageWithListener, except the options and listener are applied in the
            // other order.
            b_2.c(imageView.getContext())
                    .b(url)
                    .a(placeholderOptions)
                    .b(listener)
                    .a(imageView);
        }
    }

    public static void loadPlaceholderImage(String url, ImageView imageView) {
        b_2.c(imageView.getContext())
                .b(url)
                .a(placeholderOptions)
                .a(imageView);
    }

    public static void loadImage(Uri uri, ImageView imageView) {
        b_2.c(imageView.getContext())
                .b(uri)
                .a(placeholderOptions)
                .a(imageView);
    }

    public static void loadImageWithListener(Uri uri, ImageView imageView, f<Drawable> listener) {
        if (listener == null) {
            loadImage(uri, imageView);
        } else {
            b_2.c(imageView.getContext())
                    .b(uri)
                    .a(placeholderOptions)
                    .b(listener)
                    .a(imageView);
        }
    }
}
