/*
 * Bridges the click aspect back to the position clear logic. The state array built in
 * PositionCleanClickListener.onClick is unpacked and passed to removeItem. run returns null
 * because the click produces no result.
 */
package com.selronex.school.wiki.teacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure whose state is {listener, clicked view, join point}; running it performs the
 * clear-or-remove click.
 */
public class PositionCleanClickClosure extends AroundClosure {

    public PositionCleanClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The cast order must match the array order built in PositionCleanClickListener.onClick.
        PositionCleanClickListener.removeItem((PositionCleanClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
