/*
 * Shows and replaces the user's resume and, in job mode, submits an application. The Intent sets
 * the mode. Without a jobId the screen fetches the current resume from the server and hides the
 * submit button. With a jobId it shows the url it was given. Uploading picks any openable
 * document, copies it into app storage, uploads that File and shows the returned url. resumeUrl is
 * set only through showResume, and it is the value submit checks before sending.
 */
package com.selronex.school.user.info;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.RetrofitClient;
import com.selronex.school.utils.http.callback.BaseObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The user's resume file: shows it, uploads a new one, and, when opened for a job of a course,
 * sends the application with it.
 */
public class ResumeActivity extends ToolbarActivity {

    /**
     * Matches the request checked in onActivityResult, which ignores results for any other request
     * code.
     */
    private static final int REQUEST_CODE_FILE = 0x1;

    @BindView(R.id.tv_file)
    TextView mTvFile;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;

    /**
     * Empty or null means there is no resume, and submit is refused in that state.
     */
    private String resumeUrl;
    private String jobId;
    private String courseId;

    /**
     * The user's own resume, from the "me" tab.
     */
    public static Intent startCreateIntent(Context context) {
        return new Intent(context, ResumeActivity.class);
    }

    /**
     * Applying for a job of a course, with the resume url the server already holds (may be empty).
     */
    public static Intent startEditIntent(Context context, String url, String jobId, String courseId) {
        Intent intent = new Intent(context, ResumeActivity.class);
        intent.putExtra("KEY1", url);
        intent.putExtra("KEY2", jobId);
        intent.putExtra("KEY3", courseId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume;
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initToolbar(true);
        mTvTitle.setText(R.string.my_resume);
        Intent intent = getIntent();
        // jobId chooses the mode below, while courseId is used only when submitting.
        jobId = intent.getStringExtra("KEY2");
        courseId = intent.getStringExtra("KEY3");
        // Create mode, as from startCreateIntent. There are no extras, so jobId is null and the
        // submit button is hidden.
        if (TextUtils.isEmpty(jobId)) {
            mBtSubmit.setVisibility(View.GONE);
            loadResume();
        } else {
            // Job mode shows the given url and makes no request. An empty url shows the no-resume
            // text.
            showResume(intent.getStringExtra("KEY1"));
        }
    }

    private void loadResume() {
        // The request returns only the url string, and showResume does the rest.
        ApiRequest.subscribeOnIo(RetrofitClient.getInstance().getApi().getCvInfo(), new BaseObserver<String>(this, false) {
            @Override
            protected void onDataReceived(String url) {
                showResume(url);
            }
        });
    }

    private void showResume(String url) {
        resumeUrl = url;
        if (TextUtils.isEmpty(url)) {
            mTvFile.setText(R.string.no_resume);
        } else {
            // Only the last path segment is shown. For example, a url whose path ends in
            // /cv/abc.pdf shows abc.pdf.
            mTvFile.setText(Uri.parse(url).getLastPathSegment());
        }
    }

    @OnClick({R.id.bt_upload, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_upload:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_CODE_FILE);
                break;
            case R.id.bt_submit:
                // An empty resumeUrl stops here with a toast and sends nothing.
                if (TextUtils.isEmpty(resumeUrl)) {
                    ToastUtils.showShortRes(this, R.string.please_upload_resume);
                    return;
                }
                // The request carries only jobId and courseId. resumeUrl is checked above but not
                // sent.
                ApiRequest.commitJobApply(jobId, courseId, new BaseObserver<String>(this) {
                    @Override
                    protected void onDataReceived(String data) {
                        ToastUtils.showShortRes(ResumeActivity.this, R.string.apply_success);
                        // finish runs only from onDataReceived, so the screen stays open unless
                        // the request returns data.
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks, other request codes and results without a uri are ignored.
        if (requestCode == REQUEST_CODE_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToFile(data.getData());
            // The copy failed, so nothing is uploaded and no message is shown.
            if (file == null) {
                return;
            }
            ApiRequest.uploadFile(file, new BaseObserver<String>(this) {
                @Override
                protected void onDataReceived(String url) {
                    ToastUtils.showShortRes(ResumeActivity.this, R.string.upload_success);
                    // The uploaded file's url becomes resumeUrl, which is what lets submit go
                    // ahead afterwards.
                    showResume(url);
                }
            });
        }
    }

    /**
     * Copies the picked document into the app's documents folder under its own name, since the
     * upload takes a File.
     */
    private File copyToFile(Uri uri) {
        // Fallback name used when the provider gives none.
        String name = "resume";
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            // getColumnIndex returns -1 when the provider has no display name column, and the
            // index check catches that.
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (cursor.moveToFirst() && index >= 0) {
                String displayName = cursor.getString(index);
                if (displayName != null) {
                    // getName keeps only the last part, so a display name like a/b/cv.pdf becomes
                    // cv.pdf.
                    name = new File(displayName).getName();
                }
            }
            cursor.close();
        }
        // Names that end up empty, "." or ".." do not name a file inside the folder, so they fall
        // back to "resume" too.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "resume";
        }
        // Picking a file with the same name overwrites the earlier copy, because FileOutputStream
        // truncates.
        File file = new File(getExternalFilesDir(AppConstants.documentsDirName), name);
        // Try-with-resources closes both streams even when the copy throws.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null tells onActivityResult to skip the upload.
            return null;
        }
        return file;
    }
}
