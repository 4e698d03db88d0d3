package com.selronex.school;

import android.view.View;

import java.util.List;
import java.util.function.BooleanSupplier;

/** StartHost's settle and visibleTexts for the course tests of other packages. */
public final class CourseScreens {

    private CourseScreens() {
    }

    public static void settle() throws InterruptedException {
        StartHost.settle();
    }

    /** Settles again while done is false (a reply slow on a busy machine), up to five times. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        settle();
        for (int i = 0; i < 5 && !done.getAsBoolean(); i++) settle();
    }

    public static List<String> texts(View root) {
        return StartHost.visibleTexts(root, false);
    }
}
