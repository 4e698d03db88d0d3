/*
 * Closes the avatar bottom sheet, with each tap passed through ClickAspect's around advice first.
 * The static initializer builds the join-point descriptor once at class load. onClick then makes a
 * JoinPoint for this listener and view and wraps it with both in an AvatarCancelClickClosure for
 * aroundClick. When the closure runs, onClickBody dismisses the activity's mBottomDialog.
 */
package com.selronex.school.user;

import android.view.View;

import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel option of the avatar sheet, routed through the same click aspect.
 */
class AvatarCancelClickListener implements View.OnClickListener {
    /**
     * Declared null before the static block, so the value initStaticPart assigns is the one that
     * stays.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Package-private so onClickBody can reach the activity's mBottomDialog.
     */
    final EditUserActivity activity;

    static {
        initStaticPart();
    }

    // Describes the woven onClick execution join point.
    private static void initStaticPart() {
        Factory factory;
        // Built once per class; every click of this listener shares this descriptor.
        clickStaticPart = (factory = new Factory("EditUserActivity.java", AvatarCancelClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.selronex.school.user.AvatarCancelClickListener", "android.view.View", "v", "", "void"),
                155);
    }

    /**
     * The activity is kept for as long as the listener lives.
     */
    AvatarCancelClickListener(EditUserActivity activity) {
        this.activity = activity;
    }

    // Original click body: close the bottom dialog.
    static final void onClickBody(AvatarCancelClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Only dismisses; the sheet is kept on the activity and can be shown again.
        listener.activity.mBottomDialog.dismiss();
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            // This listener is both this and target of the join point, and the view is its sole
            // argument.
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            com.click.library.aspect.ClickAspect aspect = com.click.library.aspect.ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // If the aspect skips the closure, the sheet stays open.
            aspect.aroundClick(new AvatarCancelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows unchanged so errors from the advice are not wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast lets a checked Throwable
        // be thrown from onClick without a throws clause.
        throw (T) thrown;
    }
}
