/*
 * Shows a course completion certificate fetched from the server and lets the user save its image,
 * open a web page for its hash, or view the image full screen. createIntent packs the course and
 * user ids as extras, initData reads them back, loadCert sends them to ApiRequest.getCert, and
 * showCert fills the name, hash and image views while keeping the hash and URL in fields. The
 * click handler reads those two fields, so they are null until showCert has run. Saving downloads
 * the image into the app's external pictures folder and then registers it in the media store.
 */
package com.selronex.school.user.info;

import android.app.ActivityOptions;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.user.info.bean.CertEntity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.utils.image.ImageLoader;
import com.selronex.school.wiki.policy.BaseCallback;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

public class CertActivity extends PaddingToolbarActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.iv_cert)
    ImageView mIvCert;
    @BindString(R.string.cert_name)
    String mCertName;
    @BindString(R.string.jump_key)
    String mJumpString;

    private String courseId;
    private String userId;
    private String certHash;
    private String certUrl;

    /**
     * initData reads both extras back under the same keys, so the keys here and there have to
     * match.
     */
    public static Intent createIntent(Context context, String courseId, String userId) {
        Intent intent = new Intent(context, CertActivity.class);
        intent.putExtra("KEY1", courseId);
        intent.putExtra("KEY2", userId);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initData has to run first because loadCert sends the courseId and userId that initData
        // reads from the intent.
        initData();
        loadCert();
    }

    private void initData() {
        initToolbar(true);
        mTvTitle.setText(R.string.completed_cert);

        Intent intent = getIntent();
        courseId = intent.getStringExtra("KEY1");
        userId = intent.getStringExtra("KEY2");
    }

    private void loadCert() {
        // The entity delivered to onDataReceived goes straight to showCert, which fills the views
        // and records the hash and URL.
        ApiRequest.getCert(courseId, userId, new BaseObserver<CertEntity>(this, false) {
            @Override
            protected void onDataReceived(CertEntity entity) {
                showCert(entity);
            }
        });
    }

    private void showCert(CertEntity entity) {
        // mCertName is used as a format string, and the student name is substituted into its
        // specifier.
        String result = String.format(mCertName, entity.getStuName());
        mTvName.setText(result);

        // certHash and certUrl are kept in fields because the click handler later uses them for
        // the chain page, the download and the full-screen viewer.
        certHash = entity.getCertHash();
        mTvNumber.setText(certHash);

        certUrl = entity.getCertUrl();
        ImageLoader.loadImage(certUrl, mIvCert);
    }

    @OnClick({R.id.bt_save, R.id.iv_chain, R.id.tv_number, R.id.iv_cert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // The current time in milliseconds makes each save a new name of the form
                // IMG_<millis>.jpg, so repeated saves do not overwrite one another.
                String fileName =  "/IMG_" + System.currentTimeMillis() + ".jpg";
                File file = new File(getExternalFilesDir(AppConstants.picturesDirName), fileName);
                // onStart and onProgress only toast or log and then call the base callback.
                // onComplete does not call super and hands the finished file to the gallery before
                // showing the folder name.
                ApiRequest.downloadFile(
                        certUrl, file, new BaseCallback() {

                    @Override
                    public void onStart() {
                        ToastUtils.showShortText(CertActivity.this,
                                "正在下载证书,请稍后");
                        Logger.d("onStart: 开始下载");
                        super.onStart();
                    }
                    @Override
                    public void onProgress(int progress) {
                        Logger.i("onProgress: " + progress);
                        super.onProgress(progress);
                    }
                    @Override
                    public void onComplete() {
                        Logger.d(file.getAbsolutePath() + "\t" + file.length());
                        // The gallery entry is made only after the download completes, because
                        // from Android 10 saveToGallery copies the file's bytes into the new media
                        // row.
                        saveToGallery(file);
                        ToastUtils.showShortText(CertActivity.this,
                                "已保存在相册" + AppConstants.picturesDirName + "文件夹下");
                        Logger.i("onComplete: 下载结束");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e,"onError: ");
                        super.onError(e);
                    }
                });
                break;
            // The chain icon and the hash text open the same web page, whose address is built from
            // the certificate hash.
            case R.id.iv_chain:
            case R.id.tv_number: {
                startActivity(IntentRouter.getWebIntent(this, AppConstants.chainUrl(certHash)));
                break;
            }
            case R.id.iv_cert:

                // The image viewer takes a list, so a list holding only this certificate's URL at
                // index 0 shows just this one image.
                ArrayList<String> list = new ArrayList<>();
                list.add(certUrl);
                Intent intent = IntentRouter.getImageIntent(this, list, 0, 16);
                // The shared-element transition is keyed by mJumpString, and the opened screen
                // needs the same transition name for the animation to match up.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view, mJumpString)
                        .toBundle());
                break;
        }
    }

    /**
     * 插入图库
     */
    public void saveToGallery(File file) {

        // Builds a media store row named after the downloaded file so that the image appears in
        // the device gallery.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        /* 按照不同版本把文件保存在不同的路径 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // On Android 10 and newer the row gets only a relative folder, and the media store
            // chooses the real location, so the app file's path is not used.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Pictures");
        } else {
            // Before Android 10 the row points at the existing file by its absolute path, so no
            // bytes are copied and the image stays in the app's external files directory.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        // insert can return null, and then nothing is written and no error is reported, while the
        // toast in onComplete still appears.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // From Android 10 the row names no file, so the image is written into it.
        if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // try-with-resources closes the stream even when the copy fails, and an IOException is
            // only logged.
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                Files.copy(file.toPath(), out);
            } catch (IOException e) {
                Logger.e(e, "saveToGallery: ");
            }
        }
    }
}
