/*
 * Shows a single image: the holder inflates its layout, and init loads the URL given at
 * construction into the bound ImageView.
 */
package com.selronex.school.course.video.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.selronex.school.utils.image.ImageLoader;

public class VideoPostersHolder extends BindableView {
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    private String imageUrl;

    public VideoPostersHolder(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    protected View createView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_course_introdution, container, false);
    }

    @Override
    protected void init() {
        // Needs mIvImg already bound from the created view, and the imageUrl from the constructor
        // is passed to ImageLoader as it is, including null.
        ImageLoader.loadImageSized(context, imageUrl, mIvImg);
    }
}
