/*
 * AspectJ around-closure that unpacks its captured state and runs JobApplyClickListener's click
 * body with the listener, the clicked view and the join point.
 */
package com.selronex.school.course.content.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure
{
  public ClickClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Indices follow the array built in JobApplyClickListener.onClick.
    JobApplyClickListener.onClickBody((JobApplyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    // The advice that proceeds through this closure always gets null back.
    return null;
  }
}
