/*
 * Starts the gallery branch of the avatar sheet, through ClickAspect's around advice rather than
 * directly. A descriptor built once in the static initializer is combined on every tap with this
 * listener and the view into a JoinPoint. All three are then handed to aroundClick inside an
 * AvatarGalleryClickClosure. When the closure runs, onClickBody calls EditUserActivity.pickImage
 * with the gallery request code.
 */
package com.selronex.school.user;

import android.view.View;

import org.aspectj.runtime.reflect.Factory;

/**
 * Gallery option of the avatar sheet; the click is run through an around-advice aspect rather than
 * directly.
 */
class AvatarGalleryClickListener implements View.OnClickListener {
    /**
     * The null initializer precedes the static block, so initStaticPart's assignment is not
     * undone.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Package-private so the static onClickBody can get the activity from the listener.
     */
    final EditUserActivity activity;

    static {
        initStaticPart();
    }

    // Describes the woven onClick execution join point.
    private static void initStaticPart() {
        Factory factory;
        // The source name, signature strings and number identify the join point to the aspect; the
        // signature must match this class name.
        clickStaticPart = (factory = new Factory("EditUserActivity.java", AvatarGalleryClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.selronex.school.user.AvatarGalleryClickListener", "android.view.View", "v", "", "void"),
                143);
    }

    /**
     * The activity reference is held for the listener's lifetime.
     */
    AvatarGalleryClickListener(EditUserActivity activity) {
        this.activity = activity;
    }

    // Original click body: pick an image from the gallery.
    static final void onClickBody(AvatarGalleryClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Calls the private picker via the static accessor, passing the gallery code.
        EditUserActivity.pickImage(listener.activity, EditUserActivity.REQUEST_CODE_GALLERY);
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            // The listener is passed as both this and target of the join point, with the view as
            // its only argument.
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            com.click.library.aspect.ClickAspect aspect = com.click.library.aspect.ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The aspect decides whether the closure, and so onClickBody, actually runs.
            aspect.aroundClick(new AvatarGalleryClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any checked Throwable unchanged, since onClick may not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Works by an unchecked cast to T, inferred as RuntimeException at the call, so no throws
        // clause is needed for checked types.
        throw (T) thrown;
    }
}
