/*
 * Handles the cancel option of the head-image sheet. Each click is wrapped in an AspectJ join
 * point and handed to ClickAspect.aroundClick inside a HeadCancelClickInvoker closure. Running
 * that closure reaches onClickAroundBody, which closes the sheet. The static join-point
 * description is built once, when the class loads.
 */
package com.selronex.school.wiki.teacher;

import android.view.View;

import com.click.library.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel option of the head-image sheet; the click runs through the click aspect (HeadCancelClickInvoker).
 */
class HeadCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CreateTeacherActivity activity;

    static {
        // The static part must exist before any onClick, because makeJP reads it there.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CreateTeacherActivity.java", HeadCancelClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.selronex.school.wiki.teacher.HeadCancelClickListener", "android.view.View", "v", "", "void"),
                0);
    }

    HeadCancelClickListener(CreateTeacherActivity activity) {
        this.activity = activity;
    }

    static final void onClickAroundBody(HeadCancelClickListener listener, View view, JoinPoint joinPoint) {
        // mBottomDialog is set by the time a click can arrive, since the cancel view is shown only
        // inside that dialog.
        listener.activity.mBottomDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            // The state array order, listener then view then join point, is the order the
            // invoker's casts expect.
            ClickAspect.aspectOf().aroundClick(new HeadCancelClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow uses an unchecked generic cast, so even checked throwables from the aspect
            // leave onClick unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
