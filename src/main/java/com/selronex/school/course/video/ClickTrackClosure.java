/*
 * Packs a VideoMoreMenu, a View and a JoinPoint into AspectJ closure state so that click tracking
 * can run later through run.
 */
package com.selronex.school.course.video;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickTrackClosure extends AroundClosure {
    public ClickTrackClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored, so state must hold the menu, the view and the join
        // point in that order.
        VideoMoreMenu.trackClick((VideoMoreMenu) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
