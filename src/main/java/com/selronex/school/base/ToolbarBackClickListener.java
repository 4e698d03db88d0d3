/*
 * Handles a toolbar back click by building a join point from the shared static part and passing a
 * ToolbarClickClosure to ClickAspect.aroundClick. The closure holds the listener, the view and the
 * join point. onClickBody holds the click's actual work, calling onBack() on the activity, where
 * handleBack() may take it instead of closing the screen.
 */
package com.selronex.school.base;

import android.view.View;

import com.click.library.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 导航返回按钮的点击监听，点击经切面处理后执行返回
 */
class ToolbarBackClickListener implements View.OnClickListener {
    /**
     * Null only until the static initializer below runs initStaticPart(), and then shared by every
     * instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final ToolbarActivity activity;

    ToolbarBackClickListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    static {
        initStaticPart();
    }

    static final void onClickBody(ToolbarBackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.onBack();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ToolbarActivity.java", ToolbarBackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.selronex.school.base.ToolbarBackClickListener", "android.view.View", "v", "", "void"), 57);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ClickAspect.aspectOf().aroundClick((new ToolbarClickClosure(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes whatever aroundClick throws on unchanged, checked or not, because onClick
            // cannot declare it.
            throw rethrow(throwable);
        }
    }

    // 原样抛出切面声明的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
