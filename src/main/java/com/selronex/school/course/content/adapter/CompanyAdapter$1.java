package com.selronex.school.course.content.adapter;

import android.view.View;

import com.selronex.school.course.content.bean.JobEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class CompanyAdapter$1 implements View.OnClickListener {
  /**
   * Built once in the static block and shared by every listener instance.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final CompanyAdapter adapter;
  final JobEntity jobEntity;

  static  {
    CompanyAdapter$1.createJoinPoints();
    }

  private static void createJoinPoints() {
    Factory factory = new Factory("CompanyAdapter.java", CompanyAdapter$1.class);
    clickJoinPoint = factory.a("method-execution", factory.a("1", "onClick", "com.selronex.school.course.content.adapter.CompanyAdapter$1", "android.view.View", "v", "", "void"), 59);
  }

  CompanyAdapter$1(CompanyAdapter adapter, JobEntity jobEntity) {
    this.adapter = adapter;
    this.jobEntity = jobEntity;
  }

  // Original click body; run through the aspect via ClickClosure
  static final void onClick_aroundBody0(CompanyAdapter$1 listener, View view, JoinPoint joinPoint) {
    // Posts the clicked job on the default bus; subscribers for JobEntity handle the apply.
    EventBus.getDefault().d(listener.jobEntity);
  }

  @Override
  public void onClick(View view) {
    try {
      // The state array order, listener, view, join point, must match the indices read by
      // ClickClosure.run.
      JoinPoint joinPoint = Factory.a(clickJoinPoint, this, this, view);

      com.c.a.b.a aspect = com.c.a.b.a.a();
      Object[] state = new Object[] { this, view, joinPoint };
      aspect.a(new ClickClosure(state).linkClosureAndJoinPoint(69648));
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
