/*
 * Wraps a deferred SocialFragment$4.launchPage call as an AspectJ around-closure that advice can
 * proceed into.
 */
package com.selronex.school.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SocialFragment4ClickInvoker extends AroundClosure {
    public SocialFragment4ClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args; the state order must be target, View, JoinPoint.
        SocialFragment$4.launchPage((SocialFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
