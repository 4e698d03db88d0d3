/*
 * Starts the camera branch of the avatar sheet, but only through ClickAspect's around advice. Each
 * tap builds a join point from a descriptor made once in the static initializer, before any
 * instance exists. That join point, the listener and the view go to aroundClick inside an
 * AvatarCameraClickClosure. When the closure runs, onClickBody calls EditUserActivity.pickImage
 * with the camera request code.
 */
package com.selronex.school.user;

import android.view.View;

import org.aspectj.runtime.reflect.Factory;

/**
 * Camera option of the avatar sheet; the click runs through the same aspect as the gallery option.
 */
class AvatarCameraClickListener implements View.OnClickListener {
    /**
     * The null initializer is placed before the static block, so the descriptor set by
     * initStaticPart is not reset.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Package-private so the static onClickBody can reach the activity through the listener.
     */
    final EditUserActivity activity;

    static {
        initStaticPart();
    }

    // Describes the woven onClick execution join point.
    private static void initStaticPart() {
        Factory factory;
        // The join point's signature names this class; the aspect receives the descriptor on each
        // click.
        clickStaticPart = (factory = new Factory("EditUserActivity.java", AvatarCameraClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.selronex.school.user.AvatarCameraClickListener", "android.view.View", "v", "", "void"),
                149);
    }

    /**
     * Holds the activity for the listener's whole lifetime.
     */
    AvatarCameraClickListener(EditUserActivity activity) {
        this.activity = activity;
    }

    // Original click body: take a photo with the camera.
    static final void onClickBody(AvatarCameraClickListener listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The camera code makes pickImageFrom request both camera and storage permissions.
        EditUserActivity.pickImage(listener.activity, EditUserActivity.REQUEST_CODE_CAMERA);
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            // The listener serves as both this and target of the join point, with the view as its
            // only argument.
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            com.click.library.aspect.ClickAspect aspect = com.click.library.aspect.ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The body runs only if the aspect lets the closure continue.
            aspect.aroundClick(new AvatarCameraClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets checked exceptions from the advice escape onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T, inferred as RuntimeException where called, is what makes
        // throwing a checked Throwable legal here.
        throw (T) thrown;
    }
}
