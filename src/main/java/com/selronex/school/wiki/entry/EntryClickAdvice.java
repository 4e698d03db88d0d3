package com.selronex.school.wiki.entry;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that forwards the woven click call to the activity's original body.
 */
public class EntryClickAdvice extends AroundClosure {

    /**
     * state holds the activity, the clicked view and the join point, in that order; run casts each
     * slot by that position.
     */
    public EntryClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        final Object[] state = getState();
        // Runs the original click body with the captured arguments; the closure always returns
        // null because the body returns nothing.
        EntryActivity.toggleFocus((EntryActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
