/*
 * Runs the cancel option's click body once the click aspect proceeds. It unpacks the listener,
 * view and join point that HeadCancelClickListener.onClick stored, and calls onClickAroundBody.
 */
package com.selronex.school.wiki.teacher;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for a click join point; its state holds the listener, the view and the join
 * point.
 */
public class HeadCancelClickInvoker extends AroundClosure {
  public HeadCancelClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     // State order is listener, view, join point, and the casts depend on that order.
     HeadCancelClickListener.onClickAroundBody((HeadCancelClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
     return null;
  }
}
