/*
 * Lets the signed-in user edit nickname, hometown, birthday and avatar, starting from the cached
 * UserManager user. The avatar path runs from the bottom sheet through a runtime permission
 * request and the camera or gallery to a crop activity. A Tiny compression step then leaves the
 * result in mPhotoFile and previews it. Birthday changes are sent to the server as soon as the
 * picker posts a PickerEvent. Save uploads nickname and avatar together and sends hometown in a
 * separate request. Each successful save posts a LoginEvent, and only the Save path closes the
 * screen.
 */
package com.selronex.school.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.dialog.WheelPickerBottomDialog;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.event.PickerEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.http.callback.DataObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zxy.tiny.Tiny;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class EditUserActivity extends ToolbarActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * The three request codes are distinct so that one onActivityResult and one permission
     * callback can tell the steps apart; the camera and gallery codes also serve as permission
     * request codes.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_CAMERA = 0x10;
    public static final int REQUEST_CODE_CROP = 0x11;

    @BindString(R.string.edit_info)
    String mEditInfo;
    @BindString(R.string.please_allow_read_local_pictures)
    String mLocalImg;
    @BindString(R.string.please_allow_to_use_camera)
    String mCamera;
    @BindString(R.string.update_loading)
    String mUpdateLoading;
    @BindString(R.string.modify_success)
    String mModifySuccess;
    @BindString(R.string.nikename_cannot_be_empty)
    String mNickNameEmpty;

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.et_nike)
    EditText mEtNike;
    @BindView(R.id.bt_save)
    Button mBtSave;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;

    /**
     * Created on the first avatar tap and reused on later taps.
     */
    BottomSheetDialog mBottomDialog;
    /**
     * Holds the compressed avatar; null means no new avatar chosen.
     */
    private File mPhotoFile = null;
    /**
     * Holds the camera target while the camera runs.
     */
    private File mCameraFile = null;
    /**
     * Birthday as a timestamp, in the same form as the picker bounds; it is the picker's initial
     * value and is updated only after the server confirms a change.
     */
    private long mBirthday;

    // Lets the click listeners of the bottom dialog reach the private picker method.
    static void pickImage(EditUserActivity activity, int type) {
        activity.pickImageFrom(type);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        initUserInfo();
    }

    private void initUserInfo() {
        mTvTitle.setText(mEditInfo);
        // Fills the form from the cached user, so the fields show local data rather than a fresh
        // server copy.
        UserEntity userEntity = UserManager.getInstance().getUser();
        mEtNike.setText(userEntity.getNickName());
        mEtAddress.setText(userEntity.getHomeCity());
        mBirthday = userEntity.getBirthday();
        mTvBirthday.setText(AppUtils.formatDate(userEntity.getBirthday(), "yyyy-MM-dd"));
        ImageLoader.loadImage(userEntity.getUserHeadImg(), mIvHead);
    }

    @OnClick({R.id.iv_head, R.id.bt_save, R.id.tv_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                showAvatarDialog();
                break;
            case R.id.bt_save:
                saveUserInfo();
                break;
            case R.id.tv_birthday:
                showBirthdayPicker();
                break;
            default:
                break;
        }
    }

    private void showAvatarDialog() {
        // Inflating only once keeps the three listeners bound to the same dialog for every later
        // show.
        if (mBottomDialog == null) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.bottom_popwindow, null);
            view.findViewById(R.id.tv_xc).setOnClickListener(new AvatarGalleryClickListener(this));
            view.findViewById(R.id.tv_sxt).setOnClickListener(new AvatarCameraClickListener(this));
            view.findViewById(R.id.tv_cancel).setOnClickListener(new AvatarCancelClickListener(this));
            mBottomDialog = new BottomSheetDialog(this);
            mBottomDialog.setContentView(view);
        }
        mBottomDialog.show();
    }

    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        // The lower bound is 1 January 1970, because month 0 is January. The upper bound is now,
        // and the wheel opens at the current mBirthday.
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        WheelPickerBottomDialog.newDateInstance("生日", calendar.getTimeInMillis(),
                System.currentTimeMillis(), mBirthday).show(getSupportFragmentManager(), "DAY");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickerEvent event) {
        String dateFormat = AppUtils.formatDate(event.getTime(), "yyyy-MM-dd");
        mTvBirthday.setText(dateFormat);
        // The label changes before the server answers. The cached user and mBirthday change only
        // in onDataReceived, so a failed request leaves them at the old date.
        ApiRequest.modifyBirthday(dateFormat, new BaseObserver<String>(this, false) {
            @Override
            protected void onDataReceived(@NonNull String str) {
                onSaveBirthday(str);
            }

            protected void onSaveBirthday(String s) {
                UserManager userManager = UserManager.getInstance();
                UserEntity userEntity = userManager.getUser();
                userEntity.setBirthday(event.getTime());
                mBirthday = event.getTime();
                userManager.setUser(userEntity);
                // Passing false keeps the editor open after a birthday change.
                notifyUserUpdated( false);
            }
        });
    }

    private void pickImageFrom(int type) {
        // Closes the sheet before any permission prompt or picker appears.
        mBottomDialog.dismiss();
        // Only REQUEST_CODE_CAMERA takes the camera branch; every other type value asks for
        // gallery access.
        switch (type) {
            case REQUEST_CODE_CAMERA:
                AppUtils.requestPermissions(this, REQUEST_CODE_CAMERA, mCamera, this,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                AppUtils.requestPermissions(this, REQUEST_CODE_GALLERY, mLocalImg, this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                break;

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The target file is kept in a field because the camera result does not return it;
            // onActivityResult reads mCameraFile to build the crop input.
            mCameraFile = createPhotoFile();
            AppUtils.captureImage(this, mCameraFile, REQUEST_CODE_CAMERA);
        } else if (requestCode == REQUEST_CODE_GALLERY) {
            AppUtils.pickImage(this, REQUEST_CODE_GALLERY);
        }
    }

    @NonNull
    private File createPhotoFile() {
        // A random UUID name keeps successive captures and crops from overwriting each other in
        // the app's pictures directory.
        return new File(getExternalFilesDir(AppConstants.picturesDirName),
                UUID.randomUUID().toString() + ".jpg");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shown for any denied request code, always with the camera rationale text, and offers the
        // app settings screen.
        new pub.devrel.easypermissions.AppSettingsDialog.Builder(this)
                .setTitle(R.string.permissions_request)
                .setRationale(R.string.permissions_camera)
                .setPositiveButton(R.string.confirm)
                .setNegativeButton(R.string.cancel)
                .build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the URI of the picked image in data goes straight into the crop intent.
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK && data != null) {
            startActivityForResult(AppUtils.buildCropIntent(data.getData()), REQUEST_CODE_CROP);
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Camera results carry no data; the image lives in mCameraFile, shared through the
            // FileProvider so the cropper may read and write it.
            Intent intent = AppUtils.buildCropIntent(FileProvider.getUriForFile(this, "com.selronex.school", mCameraFile));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_CROP);
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK && data != null) {
            // Crop result: the cropped image comes back as a Bitmap under the "data" extra. A
            // missing bundle or bitmap ends the flow without touching mPhotoFile.
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            Parcelable parcelable = bundle.getParcelable("data");
            if (parcelable == null) {
                return;
            }
            Bitmap bitmap = (Bitmap) parcelable;
            File file = createPhotoFile();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Written at JPEG quality 100, so the only size reduction happens later in
                // compressAvatar.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            compressAvatar(file);
        }
    }

    private void compressAvatar(File file) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Output goes to a fresh UUID-named file in the downloads directory, separate from the
        // uncompressed crop kept in the pictures directory.
        options.outfile = getExternalFilesDir(AppConstants.downloadsDirName).getAbsolutePath()
                + "/" + UUID.randomUUID().toString() + ".jpg";
        Tiny.getInstance().source(file)
                .asFile()
                .withOptions(options)
                .compress((isSuccess, outfile, t) -> {
                    // On failure mPhotoFile keeps its earlier value, so the previous avatar
                    // choice, or null, still decides what Save uploads.
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    mPhotoFile = new File(outfile);
                    ImageLoader.loadHeadImage(this, mPhotoFile.getAbsolutePath(), mIvHead);
                });
    }

    private void saveUserInfo() {
        String nickName = mEtNike.getText().toString().trim();
        // Proceeds when either part is present. A blank nickname, which trims to empty, with no
        // new avatar shows a toast and sends nothing. A new avatar with an empty nickname is still
        // uploaded.
        if (mPhotoFile == null && TextUtils.isEmpty(nickName)) {
            ToastUtils.showShortText(this, mNickNameEmpty);
        } else {
            // Disabling the button blocks a second submit until dismissLoading re-enables it and
            // restores its label.
            mBtSave.setEnabled(false);
            mBtSave.setText(mUpdateLoading);
            ApiRequest.updateHeadImage(nickName, mPhotoFile, new BaseObserver<String>(this) {
                @Override
                protected void onDataReceived(@NonNull String str) {
                    onSaveSuccess(str);
                }

                protected void onSaveSuccess(@NonNull String str) {
                    ToastUtils.showShortText(EditUserActivity.this, mModifySuccess);
                    // RESULT_OK tells the calling activity that the profile changed, before
                    // notifyUserUpdated finishes this activity.
                    EditUserActivity.this.setResult(RESULT_OK);
                    notifyUserUpdated( true);
                }

                @Override
                protected void dismissLoading() {
                    super.dismissLoading();
                    mBtSave.setEnabled(true);
                    mBtSave.setText(R.string.save);
                }
            });

            String address = mEtAddress.getText().toString().trim();
            // Hometown is sent only when it is non-empty. It goes in its own request, independent
            // of the avatar request, and its outcome does not decide whether the screen closes.
            if (!TextUtils.isEmpty(address)) {
                ApiRequest.modifyHometown(address,
                        new DataObserver(this, false));
            }
        }
    }

    private void notifyUserUpdated(boolean needsFinish) {
        // The LoginEvent tells subscribers such as CircleListActivity that user data changed;
        // needsFinish is true only on the Save path.
        LoginEvent eLoginEvent = new LoginEvent();
        EventBus.getDefault().post(eLoginEvent);
        if (needsFinish) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }
}
