/*
 * Lets AspectJ around advice proceed by calling ImageActivity$1.onClickAroundBody with the
 * listener, clicked View and JoinPoint captured at construction, then returning null.
 */
package com.selronex.school.utils.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAroundClosure extends AroundClosure {
    public ClickAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The run argument is ignored; the constructor's array must hold those three types at
        // indices 0, 1 and 2.
        Object[] selectedState = this.state;
        ImageActivity$1.onClickAroundBody((ImageActivity$1) selectedState[0], (View) selectedState[1], (JoinPoint) selectedState[2]);
        return null;
    }
}
