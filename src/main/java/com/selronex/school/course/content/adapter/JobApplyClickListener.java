/*
 * Posts a JobEntity on the default EventBus when clicked, but only through ClickAspect. onClick
 * builds a join point from the shared static part and passes a ClickClosure over the listener,
 * view and join point to aroundClick. Nothing in this class calls onClickBody directly, so the
 * post only happens through that closure.
 */
package com.selronex.school.course.content.adapter;

import android.view.View;

import com.selronex.school.course.content.bean.JobEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class JobApplyClickListener implements View.OnClickListener {
  /**
   * Built once in the static block and shared by every listener instance.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  /**
   * Held but never read in the click body; only jobEntity is posted.
   */
  final CompanyAdapter adapter;
  /**
   * The same object is posted, not a copy, so a subscriber that calls setApply changes the item
   * this listener holds.
   */
  final JobEntity jobEntity;

  static  {
    JobApplyClickListener.createJoinPoints();
    }

  private static void createJoinPoints() {
    Factory factory = new Factory("CompanyAdapter.java", JobApplyClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.selronex.school.course.content.adapter.JobApplyClickListener", "android.view.View", "v", "", "void"), 59);
  }

  JobApplyClickListener(CompanyAdapter adapter, JobEntity jobEntity) {
    this.adapter = adapter;
    this.jobEntity = jobEntity;
  }

  // Original click body; run through the aspect via ClickClosure
  static final void onClickBody(JobApplyClickListener listener, View view, JoinPoint joinPoint) {
    // Posts the clicked job on the default bus; subscribers for JobEntity handle the apply.
    EventBus.getDefault().post(listener.jobEntity);
  }

  @Override
  public void onClick(View view) {
    try {
      // The state array order, listener, view, join point, must match the indices read by
      // ClickClosure.run.
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);

      com.click.library.aspect.ClickAspect aspect = com.click.library.aspect.ClickAspect.aspectOf();
      Object[] state = new Object[] { this, view, joinPoint };
      // aroundClick receives the closure rather than the view; whether and when onClickBody runs
      // is up to ClickAspect.
      aspect.aroundClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any throwable, checked or not, propagates unchanged without a throws clause.
      throw rethrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
