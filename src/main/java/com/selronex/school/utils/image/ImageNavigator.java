/*
 * Single-method interface; its openImage method carries an annotation naming ImageActivity.
 */
package com.selronex.school.utils.image;

import com.selronex.school.utils.view.ImageActivity;

/**
 * 网络图片展示导航
 */

public interface ImageNavigator {
    @com.c.a.a.b(a = ImageActivity.class)
    void openImage();
}
