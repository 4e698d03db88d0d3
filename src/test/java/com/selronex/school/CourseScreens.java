package com.selronex.school;

import android.view.View;

import java.util.List;

/** StartHost's settle and visibleTexts for the course tests of other packages. */
public final class CourseScreens {

    private CourseScreens() {
    }

    public static void settle() throws InterruptedException {
        StartHost.settle();
    }

    public static List<String> texts(View root) {
        return StartHost.visibleTexts(root, false);
    }
}
