/*
 * Connects EditUserActivity's fields to its layout. It finds five required views, routes clicks on
 * the avatar, the save button and the birthday label to onViewClicked, and fills six string fields
 * from resources. unbind reverses this: it clears the fields, detaches the click listeners and
 * then calls the parent unbind.
 */
package com.selronex.school.user;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private EditUserActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View mIvHeadView;

  private View mBtSaveView;

  private View mTvBirthdayView;

  @UiThread
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    // Binds against the whole window, so every id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view fails here with an exception naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    mIvHeadView = view;
    // The debouncing listener ignores rapid repeat clicks, which adds to the save button's own
    // disabling as a guard against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtNike = Utils.findRequiredViewAsType(source, R.id.et_nike, "field 'mEtNike'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onViewClicked'");
    target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
    mBtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    mTvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Strings are read once from the source view's context at bind time, so they reflect the
    // configuration in force then.
    Resources res = source.getContext().getResources();
    target.mEditInfo = res.getString(R.string.edit_info);
    target.mLocalImg = res.getString(R.string.please_allow_read_local_pictures);
    target.mCamera = res.getString(R.string.please_allow_to_use_camera);
    target.mUpdateLoading = res.getString(R.string.update_loading);
    target.mModifySuccess = res.getString(R.string.modify_success);
    target.mNickNameEmpty = res.getString(R.string.nikename_cannot_be_empty);
  }

  @Override
  public void unbind() {
    EditUserActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvHead = null;
    target.mEtNike = null;
    target.mBtSave = null;
    target.mEtAddress = null;
    target.mTvBirthday = null;

    // Detaching the listeners means the views no longer reference the activity after unbind.
    mIvHeadView.setOnClickListener(null);
    mIvHeadView = null;
    mBtSaveView.setOnClickListener(null);
    mBtSaveView = null;
    mTvBirthdayView.setOnClickListener(null);
    mTvBirthdayView = null;

    super.unbind();
  }
}
