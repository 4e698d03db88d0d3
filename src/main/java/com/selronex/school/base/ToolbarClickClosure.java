/*
 * Holds the listener, the clicked view and the join point in its state array. When run, it passes
 * them to ToolbarBackClickListener.onClickBody and returns null.
 */
package com.selronex.school.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolbarClickClosure extends AroundClosure {

    public ToolbarClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ToolbarBackClickListener.onClickBody((ToolbarBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
