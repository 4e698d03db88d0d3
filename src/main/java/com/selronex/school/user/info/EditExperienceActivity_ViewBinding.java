/*
 * Looks up the experience form's views in the given root, stores them in EditExperienceActivity's
 * fields and wires their clicks, then undoes all of it in unbind. The constructor fills thirteen
 * view fields. It also keeps the five clickable views in fields of its own, because unbind removes
 * their listeners after the activity's fields are cleared. Every lookup is required: if an id is
 * missing or a view has the wrong type, the ButterKnife helpers throw IllegalStateException while
 * the activity is being bound. The base binding runs first in the constructor and last in unbind.
 */
package com.selronex.school.user.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

/**
 * Binds the experience form; tv_status, tv_start, tv_end and bt_delete go to onViewClicked, and
 * bt_save to onSave.
 */
public class EditExperienceActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind, which then uses that null to refuse a second call.
   */
  private EditExperienceActivity target;
  private View viewTvStatus;
  private View viewTvStart;
  private View viewTvEnd;
  private View viewBtDelete;
  /**
   * bt_save has no activity field, so this is the only reference kept for detaching its listener.
   */
  private View viewBtSave;

  @UiThread
  public EditExperienceActivity_ViewBinding(EditExperienceActivity target) {
    // This is the activity form, so the whole window's decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditExperienceActivity_ViewBinding(final EditExperienceActivity target, View source) {
    // The base binding fills the base activity's views before any of this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    viewTvStatus = view;
    // The debouncing listener turns off debounced clicks until a posted task turns them back on. A
    // quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because its id is the only thing that tells apart the four
        // views routed to this one method.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'mTvEnd' and method 'onViewClicked'");
    target.mTvEnd = Utils.castView(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the one-step lookup, which finds and casts together.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete' and method 'onViewClicked'");
    target.mBtDelete = Utils.castView(view, R.id.bt_delete, "field 'mBtDelete'", Button.class);
    viewBtDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'mTvStatusTitle'", TextView.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mTvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'mTvCompanyTitle'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'mEtPosition'", EditText.class);
    target.mRlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'mRlPosition'", RelativeLayout.class);
    target.mRlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'mRlStatus'", RelativeLayout.class);
    // bt_save is looked up only for its click. onSave takes no view, so the clicked view is
    // dropped.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSave'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    EditExperienceActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases the views even while the activity object lives on.
    // Any later use of these fields gets null.
    target.mTvStatus = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mEtInput = null;
    target.mBtDelete = null;
    target.mTvStatusTitle = null;
    target.mEtCompany = null;
    target.mTvCompanyTitle = null;
    target.mTvNumber = null;
    target.mTvDes = null;
    target.mEtPosition = null;
    target.mRlPosition = null;
    target.mRlStatus = null;

    // Removing the listeners drops the anonymous classes' hold on target, which they captured as a
    // final parameter.
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewBtDelete.setOnClickListener(null);
    viewBtDelete = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;

    // The base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
