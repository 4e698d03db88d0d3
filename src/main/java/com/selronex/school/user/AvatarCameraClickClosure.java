/*
 * Hands a captured camera-option click on to AvatarCameraClickListener.onClickBody when the click
 * aspect proceeds.
 */
package com.selronex.school.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 织入的点击回调闭包，转交给原始的点击方法体
public class AvatarCameraClickClosure extends AroundClosure{

    /**
     * AroundClosure keeps the array as state; the listener's onClick builds it in the slot order
     * run expects.
     */
    public AvatarCameraClickClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        // Arguments are read from the captured state, not the parameter. Slot 0 must be the
        // listener, slot 1 the clicked View and slot 2 the JoinPoint, or a cast throws.
        AvatarCameraClickListener.onClickBody((AvatarCameraClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
