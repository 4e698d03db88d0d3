/*
 * Wraps three stored values as an around-closure: run casts them to a CircleActivity, a View and a
 * JoinPoint, hands them to CircleActivity.onClickBody, and returns null.
 */
package com.selronex.school.social;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CircleActivityClickAdvice extends AroundClosure {
    
    /**
     * The array is kept by AroundClosure as state, and run reads it from there rather than from
     * its own argument.
     */
    public CircleActivityClickAdvice(Object[] states) {
        super(states);
    }
    
    @Override
    public Object run(Object[] states) {
        CircleActivity.onClickBody((CircleActivity) this.state[0], (View)this.state[1], (JoinPoint) this.state[2]);
        return(null);
    }
}
