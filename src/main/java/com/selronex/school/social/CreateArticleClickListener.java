/*
 * Opens the create-article screen for the hosting circle and closes the edit popup, but every tap
 * first passes through ClickAspect's around advice. The join-point descriptor is built once when
 * the class loads. onClick then pairs that descriptor with this listener and the view in a new
 * JoinPoint. It packs listener, view and join point into a CreateArticleClickAdvice, whose run
 * calls onClickBody.
 */
package com.selronex.school.social;

import android.view.View;

import com.click.library.aspect.ClickAspect;
import com.selronex.school.utils.IntentRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the popup's article entry: writes an article into this circle. The click goes through the aspect, which runs onClickBody.
 */
class CreateArticleClickListener implements View.OnClickListener {
    /**
     * The null initializer comes before the static block in the text, so the block's assignment
     * runs after it and is the value that stays.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CircleActivity activity;

    CreateArticleClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    static {
        initStaticPart();
    }

    static final void onClickBody(CreateArticleClickListener listener, View v, JoinPoint joinPoint) {
        // The activity's groupId picks the circle for the new article. The popup is dismissed only
        // after startActivity has returned.
        listener.activity.startActivity(IntentRouter.getCreateArticleIntent(listener.activity, listener.activity.groupId));
        listener.activity.editPopup.dismiss();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CircleActivity.java", CreateArticleClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.selronex.school.social.CreateArticleClickListener", "android.view.View", "v", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        try {
            // This listener is both the join point's this and target, and the view is its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ClickAspect.aspectOf().aroundClick((new CreateArticleClickAdvice(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
