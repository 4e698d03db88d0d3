/*
 * Displays a document in a TbsReaderView inside mFlLayout, either from a local path or from a
 * remote URL that is first downloaded and cached. createIntent passes the path as "KEY1" and the
 * mode as "KEY2"; initData shows a local file at once, shows a placeholder for an empty remote
 * URL, and otherwise requests storage permission. On grant, openPolicyFile looks the URL up in the
 * database: a cached entry whose file still exists is shown, anything else is downloaded, recorded
 * by cacheDownloadedFile and looked up again, which then finds the saved path.
 */
package com.selronex.school.course.work;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.wiki.policy.bean.PolicyFileEntity;
import com.selronex.school.wiki.policy.BaseCallback;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 腾讯Tbs文件阅读页面.
 */
public class ReadFileActivity extends PaddingToolbarActivity
                        implements TbsReaderView.ReaderCallback,
        EasyPermissions.PermissionCallbacks {

    public static final int MODE_LOCAL = 1;

    public static final int MODE_REMOTE = 2;

    /**
     * Source-retained marker that lets lint check mode arguments against MODE_LOCAL and
     * MODE_REMOTE.
     */
    @IntDef(value = {MODE_LOCAL, MODE_REMOTE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReadFileSource{

    }

    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;

    @BindString(R.string.allows_the_use_of_storage_please)
    String mStorage;

    /**
     * Replaced on every showLocalFile call; onDestroy stops whichever one is current.
     */
    private TbsReaderView readerView;

    private int openMode;

    private String fileUrl;

    public static Intent createIntent(Context context, @Nullable String path, @ReadFileSource int mode) {
        Intent intent = new Intent(context, ReadFileActivity.class);
        intent.putExtra("KEY1", path);
        intent.putExtra("KEY2", mode);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_file;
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
    protected void initData(Bundle instanceState) {
        super.initData(instanceState);
        initToolbar(false);

        Intent intent = getIntent();
        // A missing "KEY2" extra falls back to local mode.
        openMode = intent.getIntExtra("KEY2", MODE_LOCAL);
        fileUrl = intent.getStringExtra("KEY1");

        if(openMode == MODE_LOCAL) {
            showLocalFile(fileUrl);
        } else {
            // A null or empty remote URL shows the empty layout and skips the permission request
            // entirely.
            if (TextUtils.isEmpty(fileUrl)) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_no_resume, null);
                mFlLayout.addView(inflate);
                return;
            }
            AppUtils.requestPermissions(this, 200, mStorage, this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void openPolicyFile(String fileUrl) {
        // The URL is the lookup key; a record pointing to a deleted file is treated like no
        // record.
        PolicyFileEntity file = DatabaseManager.getInstance().getPolicyFile(fileUrl);
        if (file == null) {
            downloadFile(fileUrl);
        } else {
            //文件是否还存在
            boolean exists = new File(file.getPath()).exists();
            if (!exists) {
                downloadFile(fileUrl);
            } else {
                showLocalFile(file.getPath());
            }
        }
    }

    private void downloadFile(String fileUrl) {
        //简历文件的类型
        String[] split = fileUrl.split("\\.");

        // The target is a random 0–9 subfolder plus a fixed prefix, the current time in
        // milliseconds and the URL's extension, so repeated downloads of one URL get distinct
        // names.
        File file = new File(getExternalFilesDir(AppConstants.documentsDirName), (int) (Math.random() * 10) + "/我的简历" + System.currentTimeMillis() + "." + split[split.length - 1]);
        ApiRequest.downloadFile(fileUrl, file, new BaseCallback() {
            @Override
            public void onStart() {
                Logger.d("onStart: 开始下载", new Object[0]);
                ToastUtils.showShortText(ReadFileActivity.this, "正在下载文件,请稍后");
                super.onStart();
            }

            @Override
            public void onComplete() {
                // Caching the file and reopening it shows the download without a second request.
                ToastUtils.showShortText(ReadFileActivity.this, "文件下载完成");
                cacheDownloadedFile(file, fileUrl);
                Logger.i("onComplete: 下载结束", new Object[0]);

            }

            @Override
            public void onProgress(int progress) {
                Logger.i("onProgress: " + progress, new Object[0]);
                super.onProgress(progress);
            }

            @Override
            public void onError(Throwable t) {
                Logger.e(t, "onError: ");
                super.onError(t);
            }
        });

    }


    /**
     * Saves the URL-to-path record, then goes back through openPolicyFile, which now finds the
     * record and shows the file.
     */
    private void cacheDownloadedFile(File file, String fileUrl) {
        //存数据库
        PolicyFileEntity pf = new PolicyFileEntity();
        pf.setPath(file.getAbsolutePath());
        pf.setUrl(fileUrl);
        DatabaseManager.getInstance().savePolicyFile(pf);

        openPolicyFile(fileUrl);

    }


    /**
     * 加载本地文件
     */
    private void showLocalFile(String url) {
        //创建阅读器
        readerView = new TbsReaderView(this,this);
        // Clears the placeholder or an earlier reader so only one view fills the frame.
        mFlLayout.removeAllViews();
        mFlLayout.addView(readerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Bundle data = new Bundle();
        //把要查看的文件的路径保存起来,data数据是一个key-value的键值对,
        data.putString("filePath", url);
        //构建个默认路径
        File file = new File(getCacheDir(), "TbsReaderTemp");
        // Makes sure the cache directory that holds the TbsReaderTemp path exists before the
        // reader uses it.
        file.getParentFile().mkdirs();
        data.putString("tempPath", file.getAbsolutePath());
        // The type is the text after the last dot, e.g. "a/b/c.docx" gives "docx"; without a dot
        // lastIndexOf returns -1, so the whole path is used, and a null path gives an empty type.
        String fileType = url == null ? "" : url.substring(url.lastIndexOf('.') + 1);
        // When preOpen fails, the result is only logged and the frame stays empty.
        boolean preOpened = readerView.preOpen(fileType, false);
        Logger.i("loadFile: " + preOpened + "\t" + url, new Object[0]);
        //前面的数据准备好后,就是打开显示文件了.
        if (preOpened) {
            readerView.openFile(data);
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the URL taken from the intent, using the cache when possible.
        openPolicyFile(fileUrl);
    }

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

    @Override
    protected void onDestroy() {
        // readerView is null when no file was shown, e.g. the placeholder case or a download still
        // running.
        if (null != readerView) {
            readerView.onStop();
        }
        super.onDestroy();
    }

}
