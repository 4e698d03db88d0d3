/*
 * Works like the menu closure, except that run forwards its three stored objects to
 * LiveActivity.ClickListener.trackClick and always returns null.
 */
package com.selronex.school.course.video;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveClickTrackClosure extends AroundClosure {
    public LiveClickTrackClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts fail unless state holds a click listener, a view and a join point in that
        // order.
        LiveActivity.ClickListener.trackClick((LiveActivity.ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
