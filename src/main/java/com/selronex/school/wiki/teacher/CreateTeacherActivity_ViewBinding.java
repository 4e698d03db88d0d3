/*
 * Binds the create-teacher screen's views, click handlers and two text resources onto the fields
 * of a CreateTeacherActivity, then clears them again on unbind. The two-argument constructor first
 * lets the base binding handle the shared toolbar views and then looks up each view by id under
 * the given source view. Five tag TextViews share the onClickTags handler, and three further views
 * share onViewClicked. Clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners later. unbind must run at most once and clears this class's
 * references before handing over to the base class.
 */
package com.selronex.school.wiki.teacher;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity_ViewBinding;

public class CreateTeacherActivity_ViewBinding extends PaddingToolbarActivity_ViewBinding {
  /**
   * Set in the constructor and set to null by unbind; a null value here is how a second unbind
   * call is detected.
   */
  private CreateTeacherActivity target;

  /**
   * Each clickable view is kept here, separate from the activity's fields, because three of them
   * (rl_head, bt_save, iv_add) have no activity field and all of them need their listener removed
   * in unbind.
   */
  private View viewTvData;

  private View viewTvChain;

  private View viewTvCloud;

  private View viewTvSmart;

  private View viewTv5g;

  private View viewRlHead;

  private View viewBtSave;

  private View viewIvAdd;

  @UiThread
  public CreateTeacherActivity_ViewBinding(CreateTeacherActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeacherActivity_ViewBinding(final CreateTeacherActivity target, View source) {
    // The base binding runs first and binds the views it owns before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mTvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mTvProfile'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'mTvData' and method 'onClickTags'");
    target.mTvData = Utils.castView(view, R.id.tv_data, "field 'mTvData'", TextView.class);
    viewTvData = view;
    // The ButterKnife debouncing listener drops a repeat click that arrives before the previous
    // one has been posted and handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView for onClickTags' first parameter and fails
        // with a message built from these names if the view is another type. All five tags share
        // this one handler, which tells them apart by the view passed in.
        target.onClickTags(Utils.castParam(v, "doClick", 0, "onClickTags", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chain, "field 'mTvChain' and method 'onClickTags'");
    target.mTvChain = Utils.castView(view, R.id.tv_chain, "field 'mTvChain'", TextView.class);
    viewTvChain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTags(Utils.castParam(v, "doClick", 0, "onClickTags", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloud, "field 'mTvCloud' and method 'onClickTags'");
    target.mTvCloud = Utils.castView(view, R.id.tv_cloud, "field 'mTvCloud'", TextView.class);
    viewTvCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTags(Utils.castParam(v, "doClick", 0, "onClickTags", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart, "field 'mTvSmart' and method 'onClickTags'");
    target.mTvSmart = Utils.castView(view, R.id.tv_smart, "field 'mTvSmart'", TextView.class);
    viewTvSmart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTags(Utils.castParam(v, "doClick", 0, "onClickTags", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5g, "field 'mTv5g' and method 'onClickTags'");
    target.mTv5g = Utils.castView(view, R.id.tv_5g, "field 'mTv5g'", TextView.class);
    viewTv5g = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTags(Utils.castParam(v, "doClick", 0, "onClickTags", 0, TextView.class));
      }
    });
    target.mTvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'mTvPersonal'", TextView.class);
    target.mEtDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'mEtDes'", EditText.class);
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // Only the click handler is bound here, so the activity has no field for the head row; the
    // same holds for bt_save and iv_add below.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The two permission prompt strings are read once at bind time from the source view's context,
    // so they follow that context's locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mLocalImg = res.getString(R.string.please_allow_read_local_pictures);
    target.mCamera = res.getString(R.string.please_allow_to_use_camera);
  }

  @Override
  public void unbind() {
    CreateTeacherActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProfile = null;
    target.mTvData = null;
    target.mTvChain = null;
    target.mTvCloud = null;
    target.mTvSmart = null;
    target.mTv5g = null;
    target.mTvPersonal = null;
    target.mEtDes = null;
    target.mRcList = null;
    target.mTvNumber = null;
    target.mEtName = null;
    target.mIvHead = null;

    // Listeners are set to null before the references are dropped, so the views no longer hold
    // anonymous handlers that capture the activity.
    viewTvData.setOnClickListener(null);
    viewTvData = null;
    viewTvChain.setOnClickListener(null);
    viewTvChain = null;
    viewTvCloud.setOnClickListener(null);
    viewTvCloud = null;
    viewTvSmart.setOnClickListener(null);
    viewTvSmart = null;
    viewTv5g.setOnClickListener(null);
    viewTv5g = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;

    // The base class is cleared last, after this class's own fields.
    super.unbind();
  }
}
