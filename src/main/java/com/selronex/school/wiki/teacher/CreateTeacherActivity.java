/*
 * Collects a mentor application and submits it. The head image passes through a chain of results:
 * the bottom sheet's listeners call pickImageFrom, which requests permissions.
 * onPermissionsGranted starts the camera or gallery, and onActivityResult sends the picked image
 * to a crop activity and writes the cropped bitmap to a JPEG. compressHead then shrinks it into
 * mPhotoFile and shows it. submit checks the name, gathers the selected tag chips and the
 * non-empty position lines, and posts everything, firing CertStatus and closing on success. The
 * three request codes tie each permission request and activity result to its step.
 */
package com.selronex.school.wiki.teacher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.teacher.adapter.MentorPositionAdapter;
import com.selronex.school.wiki.teacher.bean.CertStatus;
import com.selronex.school.wiki.teacher.bean.MentorPointEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Mentor application form: head image (camera or gallery, cropped and compressed), name, topic
 * tags, social positions (one editable line each) and a description. Saving sends it with
 * submitLecturer and tells listeners through a CertStatus event.
 */
public class CreateTeacherActivity extends PaddingToolbarActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * The codes are distinct so one onActivityResult and one permission callback can tell the
     * gallery, camera and crop steps apart; the camera and gallery codes double as permission
     * request codes.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_CAMERA = 0x10;
    public static final int REQUEST_CODE_CROP = 0x11;

    /**
     * Longest description; tv_number shows the count against it.
     */
    private static final int MAX_DES = 200;

    @BindView(R.id.tv_profile)
    TextView mTvProfile;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_chain)
    TextView mTvChain;
    @BindView(R.id.tv_cloud)
    TextView mTvCloud;
    @BindView(R.id.tv_smart)
    TextView mTvSmart;
    @BindView(R.id.tv_5g)
    TextView mTv5g;
    @BindView(R.id.tv_personal)
    TextView mTvPersonal;
    @BindView(R.id.et_des)
    EditText mEtDes;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindString(R.string.please_allow_read_local_pictures)
    String mLocalImg;
    @BindString(R.string.please_allow_to_use_camera)
    String mCamera;

    /**
     * Built on the first head tap and reused. The cancel listener reaches it through this field to
     * dismiss it, so it must stay visible to the package.
     */
    BottomSheetDialog mBottomDialog;
    /**
     * The compressed head image; null until one is chosen.
     */
    private File mPhotoFile;
    /**
     * The camera target while the camera runs.
     */
    private File mCameraFile;
    /**
     * Holds the editable position lines; its data list is read back in submit and edited by each
     * line's clear icon.
     */
    private MentorPositionAdapter positionAdapter;

    public static Intent newIntent(Context context, int applyCode) {
        Intent intent = new Intent(context, CreateTeacherActivity.class);
        intent.putExtra("KEY1", applyCode);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        mTvTitle.setText("申请导师");

        List<MentorPointEntity> points = new ArrayList<>();
        // One empty entry makes the form open with a position field; the clear icon only blanks
        // the last remaining line, so at least one field always stays.
        points.add(new MentorPointEntity());
        positionAdapter = new MentorPositionAdapter(points);
        mRcList.setLayoutManager(new LinearLayoutManager(this));
        mRcList.setAdapter(positionAdapter);

        // Matches the empty field, so the counter shows 0/200 before any typing.
        mTvNumber.setText("0/" + MAX_DES);
        mEtDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the full text after every change; for example, typing "abc"
                // shows 3/200.
                mTvNumber.setText(s.length() + "/" + MAX_DES);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A tag chip toggles its selected state; the selected chips' texts are the tags sent.
     */
    @OnClick({R.id.tv_data, R.id.tv_chain, R.id.tv_cloud, R.id.tv_smart, R.id.tv_5g})
    public void onClickTags(TextView view) {
        // The selected state is the only record of which tags are chosen; submit reads isSelected
        // from the five views directly.
        view.setSelected(!view.isSelected());
    }

    @OnClick({R.id.rl_head, R.id.bt_save, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                showHeadDialog();
                break;
            case R.id.iv_add:
                positionAdapter.addData(new MentorPointEntity());
                break;
            case R.id.bt_save:
                submit();
                break;
        }
    }

    private void showHeadDialog() {
        // Inflated only once; later taps show the same sheet with the same listeners.
        if (mBottomDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_popwindow, null);
            view.findViewById(R.id.tv_xc).setOnClickListener(new HeadGalleryClickListener(this));
            view.findViewById(R.id.tv_sxt).setOnClickListener(new HeadCameraClickListener(this));
            view.findViewById(R.id.tv_cancel).setOnClickListener(new HeadCancelClickListener(this));
            mBottomDialog = new BottomSheetDialog(this);
            mBottomDialog.setContentView(view);
        }
        mBottomDialog.show();
    }

    /**
     * Called by the sheet's camera and gallery options.
     */
    void pickImageFrom(int type) {
        // The sheet is closed whichever option was chosen.
        mBottomDialog.dismiss();
        // Any type other than REQUEST_CODE_CAMERA is treated as the gallery.
        if (type == REQUEST_CODE_CAMERA) {
            // Camera capture also asks for write storage; the request code given here is the one
            // the permission callbacks receive.
            AppUtils.requestPermissions(this, REQUEST_CODE_CAMERA, mCamera, this,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            AppUtils.requestPermissions(this, REQUEST_CODE_GALLERY, mLocalImg, this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_CAMERA) {
            // A new file is made for each capture and kept in mCameraFile, because the camera
            // result arrives later in onActivityResult, which needs the same path to build the
            // crop URI.
            mCameraFile = createPhotoFile();
            AppUtils.captureImage(this, mCameraFile, REQUEST_CODE_CAMERA);
        } else if (requestCode == REQUEST_CODE_GALLERY) {
            AppUtils.pickImage(this, REQUEST_CODE_GALLERY);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The same rationale text is shown whether the camera or the gallery request was denied.
        new AppSettingsDialog.Builder(this)
                .setTitle(R.string.permissions_request)
                .setRationale(R.string.permissions_camera)
                .setPositiveButton(R.string.confirm)
                .setNegativeButton(R.string.cancel)
                .build().show();
    }

    private File createPhotoFile() {
        // Each capture or crop gets a random UUID name in the app's pictures directory, so earlier
        // images are never overwritten.
        return new File(getExternalFilesDir(AppConstants.picturesDirName),
                UUID.randomUUID().toString() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result carries the picked image's URI in data; without data there is nothing
        // to crop and the result is ignored.
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK && data != null) {
            startActivityForResult(AppUtils.buildCropIntent(data.getData()), REQUEST_CODE_CROP);
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // The camera wrote into mCameraFile, so the crop input is that file's content URI
            // under the "com.selronex.school" FileProvider authority; the camera's own result
            // Intent is not read.
            Intent intent = AppUtils.buildCropIntent(FileProvider.getUriForFile(this, "com.selronex.school", mCameraFile));
            // The grant flags let the crop activity read and write the FileProvider URI it
            // receives.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_CROP);
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK && data != null) {
            // The cropped image is expected as a Bitmap under the "data" extra; if it is missing
            // the result is dropped and mPhotoFile keeps its previous value.
            Bundle bundle = data.getExtras();
            Parcelable parcelable = bundle == null ? null : bundle.getParcelable("data");
            if (parcelable == null) {
                return;
            }
            File file = createPhotoFile();
            try {
                // Written at quality 100 so that compressHead is the only step that reduces size.
                // If writing throws, the exception is printed and compression still runs on the
                // file.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                ((Bitmap) parcelable).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            compressHead(file);
        }
    }

    private void compressHead(File file) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Output goes to the downloads directory under a new UUID name, separate from the
        // uncompressed copy in the pictures directory.
        options.outfile = getExternalFilesDir(AppConstants.downloadsDirName).getAbsolutePath()
                + "/" + UUID.randomUUID().toString() + ".jpg";
        Tiny.getInstance().source(file)
                .asFile()
                .withOptions(options)
                .compress((isSuccess, outfile, t) -> {
                    // On failure or with no output path, mPhotoFile is left as it was: the earlier
                    // head image, or null.
                    if (!isSuccess || outfile == null) {
                        return;
                    }
                    // The only place mPhotoFile is set; submit sends whatever it holds, which is
                    // null if no image was ever chosen.
                    mPhotoFile = new File(outfile);
                    ImageLoader.loadHeadImage(this, mPhotoFile.getAbsolutePath(), mIvHead);
                });
    }

    /**
     * Tags and positions are each joined into one string; empty position lines are left out.
     */
    private void submit() {
        // The name is trimmed first, so a name of only spaces counts as empty and stops the submit
        // with a toast.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortText(this, "请输入姓名");
            return;
        }
        // Tags are read in fixed view order; for example, selecting the cloud and 5g chips sends
        // their two texts joined as "cloud,5g"-style text with an ASCII comma.
        List<String> tags = new ArrayList<>();
        for (TextView tag : new TextView[]{mTvData, mTvChain, mTvCloud, mTvSmart, mTv5g}) {
            if (tag.isSelected()) {
                tags.add(tag.getText().toString());
            }
        }
        // Lines left empty, including the initial blank one, are skipped, so an untouched form
        // sends an empty positions string.
        List<String> points = new ArrayList<>();
        for (MentorPointEntity point : positionAdapter.getData()) {
            if (!TextUtils.isEmpty(point.getPoint())) {
                points.add(point.getPoint());
            }
        }
        // Positions are joined with the full-width comma "，" and tags with ",", so positions ["A",
        // "B"] become "A，B". The description is trimmed as well.
        ApiRequest.submitLecturer(name, mPhotoFile, mEtDes.getText().toString().trim(),
                TextUtils.join("，", points), TextUtils.join(",", tags), new BaseObserver<String>(this) {
                    @Override
                    protected void onDataReceived(String data) {
                        ToastUtils.showShortText(CreateTeacherActivity.this, "申请已提交");
                        EventBus.getDefault().post(new CertStatus());
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_teacher;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }
}
