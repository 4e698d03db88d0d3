/*
 * Displays a policy document in a TbsReaderView once a local copy exists. The caller passes the
 * remote URL and a display name, and initView shows the name and requests storage permission. Only
 * a granted permission leads to startFile. startFile looks up a stored record by URL in the local
 * database. It either opens the saved path or downloads the file, records the new path and opens
 * it. The reader is stopped in onDestroy.
 */
package com.selronex.school.wiki.policy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.wiki.policy.bean.PolicyFileEntity;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PolicyFileActivity extends ToolbarActivity implements TbsReaderView.ReaderCallback, EasyPermissions.PermissionCallbacks {

    /**
     * Created only when a file is opened, so it stays null if nothing was shown.
     */
    private TbsReaderView readerView;

    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;

    /**
     * Remote address of the document; it is also the database key for its local copy.
     */
    private String fileUrl;
    private String fileName;

    @BindString(R.string.allows_the_use_of_storage_please)
    String mStorage;

    public static Intent newIntentWithKeys(Context context, String fileUrl, String fileName) {
        Intent intent = new Intent(context, PolicyFileActivity.class);
        intent.putExtra("KEY1", fileUrl);
        intent.putExtra("KEY2", fileName);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 加载数据
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        fileUrl = intent.getStringExtra("KEY1");
        fileName = intent.getStringExtra("KEY2");
        mTvTitle.setText(fileName);
        Logger.d("initView: " + fileName);
        // The request uses code 200. The outcome arrives in onPermissionsGranted or
        // onPermissionsDenied, and neither checks the code.
        AppUtils.requestPermissions(this, 200, mStorage, this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void startFile() {
        Logger.d("startFile: ");
        PolicyFileEntity file = DatabaseManager.getInstance().getPolicyFile(fileUrl);
        // An empty URL ends here, and nothing is displayed.
        if (TextUtils.isEmpty(fileUrl)) {
            Logger.d("startFile: 当前文件为空:" + fileUrl);
            return;
        }
        // A record whose file has been deleted from storage is treated like no record, and the
        // file is downloaded again.
        if (null == file) {
            downloadFile(fileUrl);
        } else {
            if (! new File(file.getPath()).exists()){
                downloadFile(fileUrl);
            }else {
                openFile(file);
            }
        }
    }

    private void openFile(PolicyFileEntity policyFileEntity) {
        readerView = new TbsReaderView(this, this);
        // -1 is MATCH_PARENT for both width and height, so the reader fills the frame.
        mFlLayout.addView(readerView, new LinearLayout.LayoutParams(-1, -1));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", policyFileEntity.getPath());
        // The reader's working files go under the app cache directory.
        bundle.putString("tempPath", new File(getCacheDir(), "TbsReaderTemp").getAbsolutePath());
        String path = policyFileEntity.getPath();
        // The type passed to preOpen is the text after the last dot, e.g. "rules.pdf" gives "pdf".
        // If preOpen returns false, openFile is skipped and the frame stays empty.
        boolean preOpened = readerView.preOpen(path.substring(path.lastIndexOf('.') + 1), false);
        Logger.d("loadFile: " + preOpened + "\t" + path);
        if (preOpened) {
            readerView.openFile(bundle);
        }
    }

    private void downloadFile(String url) {
        String[] urls = url.split("\\.");
        File baseDir = getExternalFilesDir(AppConstants.documentsDirName);
        // The target path is baseDir/digit/fileName.ext, where the digit is Math.random() * 10
        // cast down to 0–9. For example, 0.73 gives subfolder 7.
        File file = new File(baseDir, (int) (Math.random() * 10) + "/" + fileName + "." + urls[urls.length - 1]);
        // fileName comes from the intent and may hold path segments such as "../". The resolved
        // target must lie inside baseDir, or inside the working directory when no external files
        // dir is available.
        if (!isInsideDir(baseDir != null ? baseDir : new File("").getAbsoluteFile(), file)) {
            Logger.d("downloadFile: 文件路径无效:" + fileName);
            return;
        }
        ApiRequest.downloadFile(url, file, new BaseCallback() {
            @Override
            public void onStart() {
                ToastUtils.showShortText(PolicyFileActivity.this, "正在下载文件,请稍后");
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
                ToastUtils.showShortText(PolicyFileActivity.this, "文件下载完成");
                PolicyFileEntity policyFile = new PolicyFileEntity();
                policyFile.setPath(file.getAbsolutePath());
                policyFile.setUrl(url);
                // Storing the URL-to-path record lets the next startFile for this URL open the
                // saved copy without downloading.
                DatabaseManager.getInstance().savePolicyFile(policyFile);
                openFile(policyFile);
                Logger.i("onComplete: 下载结束");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e, "onError: ");
                super.onError(e);
            }
        });
    }


    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. Requiring a trailing
     * separator stops a sibling such as /docs2 from matching /docs. Any IOException while
     * resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startFile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // On denial a dialog offers a route to the app settings, and the file is not opened.
        new AppSettingsDialog.Builder(this).setTitle(R.string.permissions_request)
                .setRationale(R.string.permissions_storage).setPositiveButton(R.string.confirm).setNegativeButton(R.string.cancel).build().show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // readerView is set only once a file has been opened, hence the null check.
        if (readerView != null)
            readerView.onStop();
        super.onDestroy();
    }

    @Override
    protected int getNavStyle() {
        return NAV_WHITE_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_file;
    }
}
