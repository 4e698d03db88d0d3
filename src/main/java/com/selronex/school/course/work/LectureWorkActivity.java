/*
 * Shows one homework assignment fetched by id and lets the student pick a document, preview it and
 * upload it. The id arrives as the "KEY1" extra built by createIntent; loadWork fetches the entry
 * and showWorkInfo fills the views, leaving fileUrl at the server's file address and openMode at
 * remote. Tapping the add view starts the storage permission flow; on grant a chooser opens with
 * request code 1, and onActivityResult turns the picked Uri into a local file, directly or by
 * copying it on an io thread, then switches openMode to local and enables the commit button.
 * Commit uploads whatever fileUrl holds, and the file row opens ReadFileActivity with fileUrl and
 * openMode.
 */
package com.selronex.school.course.work;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.course.work.bean.HomeWorkEntity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.ApiSubscriber;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 作业详情页面.
 */
public class LectureWorkActivity extends PaddingToolbarActivity
        implements EasyPermissions.PermissionCallbacks {

    public static final String[] DOC_MIME_TYPES = {
            "application/msword",
            "application/pdf",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_status)
    TextView mTvStatus;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_add)
    TextView mTvAdd;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @BindView(R.id.tv_file)
    TextView mTvFile;

    @BindView(R.id.tv_score)
    TextView mTvScore;

    @BindView(R.id.tv_web)
    TextView mTvWeb;

    @BindView(R.id.tv_comment)
    TextView mTvComment;

    @BindView(R.id.bt_commit)
    Button mBtComment;

    @BindView(R.id.rl_file)
    View mRlFile;

    @BindView(R.id.ll_mentor)
    View mLlMentor;

    @BindView(R.id.rl_score)
    View mRlScore;

    /**
     * Rationale text handed to AppUtils.requestPermissions when storage access is requested.
     */
    @BindString(R.string.allows_the_use_of_storage_please)
    String mStorage;

    /**
     * Holds either the remote file address from the server or, after a pick, the absolute path of
     * a local file; read by the file-row click, uploadWork and showFileName.
     */
    private String fileUrl;

    /**
     * Read from the intent in loadWork and reused by uploadWork as the assignment the file is sent
     * to.
     */
    private String workId;

    /**
     * Part of the displayed file name, so it must be set before showFileName runs.
     */
    private String classworkStuId;

    /**
     * Also part of the displayed file name; showWorkInfo assigns it before calling showFileName.
     */
    private String stuName;

    /**
     * Starts as remote so the server file is downloaded when opened; onActivityResult switches it
     * to local once a picked file is on disk.
     */
    private int openMode = ReadFileActivity.MODE_REMOTE;

    /**
     * The id is stored under "KEY1", the same key loadWork reads back.
     */
    public static Intent createIntent(Context context, String workId) {
        Intent intent = new Intent(context, LectureWorkActivity.class);
        intent.putExtra("KEY1", workId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecture_work;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected void initData(Bundle instanceState) {
        super.initData(instanceState);
        initToolbar();
        // Runs once per initData; the response arrives asynchronously through showWorkInfo.
        loadWork();
    }

    private void initToolbar() {
        initToolbar(true);
        mTvTitle.setText(R.string.home_work_details);
    }

    private void loadWork() {
        workId = getIntent().getStringExtra("KEY1");
        ApiRequest.getHomeWork(workId, new BaseObserver<HomeWorkEntity>(this, false) {
            @Override
            protected void onDataReceived(HomeWorkEntity result) {
                showWorkInfo(result);
            }
        });
    }

    /**
     * Fills the page from the server entry and chooses which parts are visible from the assignment
     * status.
     */
    private void showWorkInfo(HomeWorkEntity result) {
        HomeWorkEntity.HomeWorkInfo classwork = result.getClasswork();
        // When the classwork block is null, title, deadline and description keep their layout text
        // while the rest of the page still fills in.
        if (classwork != null) {
            mTvInfoTitle.setText(classwork.getClassworkTitle());
            String timeText = "上传截止时间: " + AppUtils.formatDate(classwork.getEndTime(), "yyyy-MM-dd");
            mTvTime.setText(timeText);
            mTvContent.setText(classwork.getClassworkDes());
        }
        //学生姓名
        stuName = result.getStuName();
        // Assigned before showFileName on the next lines, because the displayed name is built from
        // stuName and classworkStuId.
        classworkStuId = result.getClassworkStuId();

        showFileName(result.getClassworkFileUrl());
        // The concatenation turns the score into text, so setText takes the String overload
        // whatever type the score has.
        mTvScore.setText(result.getScore() + "");
        mTvComment.setText(result.getComment());
        //作业状态（0未上传，1未批阅，2已批阅，3驳回重传）
        String statusText = "";
        // Status 0 shows only the add view and disables commit; 1 and 2 show the file row and hide
        // add and commit, with 2 also showing mentor comment and score; 3 shows everything,
        // relabels add and keeps commit disabled. Any other value leaves visibilities as laid out
        // and the status text empty.
        switch (result.getClassworkStatus()) {
            case 0:
                statusText = "未提交";
                mTvAdd.setVisibility(View.VISIBLE);
                mRlFile.setVisibility(View.GONE);
                mBtComment.setEnabled(false);
                mLlMentor.setVisibility(View.GONE);
                mRlScore.setVisibility(View.GONE);
                break;
            case 1:
                statusText = "待批阅";
                mTvAdd.setVisibility(View.GONE);
                mRlFile.setVisibility(View.VISIBLE);
                mBtComment.setVisibility(View.GONE);
                mLlMentor.setVisibility(View.GONE);
                mRlScore.setVisibility(View.GONE);
                break;
            case 2:
                statusText = "已批阅";
                mTvAdd.setVisibility(View.GONE);
                mRlFile.setVisibility(View.VISIBLE);
                mBtComment.setVisibility(View.GONE);
                mLlMentor.setVisibility(View.VISIBLE);
                mRlScore.setVisibility(View.VISIBLE);
                break;
            case 3:
                statusText = "已驳回";
                mTvAdd.setVisibility(View.VISIBLE);
                mRlFile.setVisibility(View.VISIBLE);
                mTvAdd.setText(R.string.update_file);
                mBtComment.setVisibility(View.VISIBLE);
                // Stays disabled until onActivityResult enables it after a new file is picked.
                mBtComment.setEnabled(false);
                mLlMentor.setVisibility(View.VISIBLE);
                mRlScore.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        mTvStatus.setText(statusText);

        // At this point fileUrl is a remote address, which matches openMode still being remote.
        fileUrl = result.getClassworkFileUrl();

    }

    /**
     * Only the extension of the URL is kept: "files/report.pdf" splits on dots to ["files/report",
     * "pdf"], giving "stuName-classworkStuId.pdf". A null URL leaves the text unchanged, and a URL
     * without a dot becomes its own suffix.
     */
    private void showFileName(String fileUrl) {
        if (fileUrl == null) {
            return;
        }
        String[] split = fileUrl.split("\\.");
        // A string made only of dots splits to an empty array, which this guard skips.
        if (split.length > 0) {
            String suffix = split[split.length - 1];
            //学生姓名-classworkStuId.文件后缀
            String fileName = stuName + "-" + classworkStuId + "." + suffix;
            mTvFile.setText(fileName);
        }
    }

    @OnClick({R.id.tv_add, R.id.bt_commit, R.id.rl_file, R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add: //上传文件
                // Request code 200 only starts the permission flow; the chooser itself is opened
                // from onPermissionsGranted.
                AppUtils.requestPermissions(this, 200, mStorage, this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.bt_commit: //上传作业
                uploadWork();
                break;
            case R.id.rl_file: //打开文件
                if (!TextUtils.isEmpty(fileUrl)) {
                    // Before a pick this opens the remote file; after a pick it opens the local
                    // copy in local mode.
                    startActivity(IntentRouter.getReadFileIntent(view.getContext(), fileUrl, openMode));
                }
                break;
            case R.id.iv_copy:
                ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the trimmed text of mTvWeb as an unlabeled plain-text clip.
                ClipData clipData = ClipData.newPlainText(null, mTvWeb.getText().toString().trim());
                systemService.setPrimaryClip(clipData);
                ToastUtils.showShortText(this, "已复制到粘贴板");
                break;
            default:
                break;
        }

    }

    /**
     * Sends the file at fileUrl for workId; on success a toast is shown and the page closes. The
     * commit button this runs from is only enabled after a local file has been picked.
     */
    private void uploadWork() {

        try {
            ApiRequest.uploadClassworkFile(workId, new File(fileUrl), new BaseObserver<String>(this) {
                @Override
                protected void onDataReceived(String result) {
                    handleUploadResult(result);
                }

                // The returned path is not used.
                protected void handleUploadResult(String path) {
                    ToastUtils.showShortText(LectureWorkActivity.this, "上传成功");
                    finish();
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.d("upLoadWork: ", e);
            ToastUtils.showShortText(this, "出现异常,清稍后重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one used in onPermissionsGranted; cancelled picks and null
        // data change nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri path = data.getData();
                    String filePath = AppUtils.getFilePath(this, path);

                    // Below Android 10 with a resolvable path the file is used in place; otherwise
                    // the content behind the Uri is copied into app storage first.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        fileUrl = file.getAbsolutePath();
                        openMode = ReadFileActivity.MODE_LOCAL;
                        mBtComment.setEnabled(true);
                        showFileName(fileUrl);
                        mRlFile.setVisibility(View.VISIBLE);
                    } else {
                        // The copy runs on an io thread and reaches this subscriber on the main
                        // thread, so handleFile can touch views; on error only a log line is
                        // written and the previous file stays selected.
                        copyFileFromUri(path, new ApiSubscriber<File>() {
                            @Override
                            public void onNext(File file) {
                                handleFile(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(e, "onError: ");
                            }

                            public void handleFile(File file) {
                                super.onNext(file);
                                fileUrl = file.getAbsolutePath();
                                openMode = ReadFileActivity.MODE_LOCAL;
                                mBtComment.setEnabled(true);
                                showFileName(fileUrl);
                                mRlFile.setVisibility(View.VISIBLE);
                            }
                        });


                    }


                }
            }

        }

    }

    /**
     * 从Uri中拷贝文件
     *
     * @param uri       uri路径
     * @param observer  回传监听
     */
    private void copyFileFromUri(Uri uri, Observer<File> observer) {
        // The map step runs when subscribed, on the io scheduler, and any exception it throws
        // reaches the observer's onError.
        Observable.just(uri)
            .map(new Function<Uri, File>() {
            @Override
            public File apply(Uri uri1) throws Exception {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                // The name is the last segment of the Uri path, e.g. "/docs/hw.pdf" gives
                // "hw.pdf".
                String[] projection = uri.getPath().split("/");
                String name = projection[projection.length - 1];
                // (int) (Math.random() * 10) yields 0 to 9, so files go into one of ten numbered
                // subfolders; a file with the same name in the same subfolder is overwritten.
                File file = new File(getExternalFilesDir(AppConstants.documentsDirName),(int) (Math.random()*10) + "/" + name);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                OutputStream outputStream = new FileOutputStream(file);
                byte[] temp = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                for (int len = 0; (len = inputStream.read(temp)) != -1; ) {
                    outputStream.write(temp, 0, len);
                }

                outputStream.close();
                inputStream.close();

                return file;

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer);

    }

    /**
     * CATEGORY_OPENABLE limits results to Uris that can be opened as streams, which
     * copyFileFromUri needs; the result comes back in onActivityResult under request code 1.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, DOC_MIME_TYPES);
        try {
            // 进行回调的时候，必须使用startActivityForResult方法
            startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
        } catch (ActivityNotFoundException ex) {
            // 进行空值处理，当手机里面没有文件选择器的时候。
            Toast.makeText(this, "没有文件管理器，请安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown for any denied request, inviting the user to grant storage access in the app settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        new AppSettingsDialog.Builder(this)
                .setTitle(R.string.permissions_request)
                .setRationale(R.string.permissions_storage)
                .setPositiveButton(R.string.confirm)
                .setNegativeButton(R.string.cancel)
                .build()
                .show();
    }
}
