/*
 * Lets the user compose a post of text plus picked images, choose a circle and upload it. initData
 * reads an optional circle id from the intent, sets up a three-column image grid seeded with one
 * file-less entry that acts as the add tile, and starts loading the circle list. Tile taps open
 * the image picker or the viewer, and onActivityResult inserts each picked image before the add
 * tile. circleId is shared by the intent, onCircleSelected and publish. publish refuses to run
 * while it is empty; otherwise it uploads the files, posts a LoginEvent and finishes.
 */
package com.selronex.school.social;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.social.adapter.DynamicImgAdapter;
import com.selronex.school.social.bean.QImageFileEntry;
import com.selronex.school.social.bean.SocialCircleEntry;
import com.selronex.school.social.dialog.CircleBottomDialog;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.ToastUtils;
import com.selronex.school.utils.decoration.EmptyGridItemDecoration;
import com.selronex.school.utils.event.LoginEvent;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Writes a post (text and images) into a circle. The image grid ends with an "add" tile (an entry
 * with no file); the circle is picked in CircleBottomDialog, which posts the choice on EventBus.
 */
public class CreateDynamicActivity extends ToolbarActivity {
    /**
     * Lets onActivityResult tell the gallery pick apart from other results.
     */
    private static final int REQUEST_CODE_GALLERY = 100;

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rc_img)
    RecyclerView mRcImg;
    @BindView(R.id.tv_circle)
    TextView mTvCircle;
    @BindView(R.id.bt_send)
    Button mBtSend;

    /**
     * Starts as the intent's value (possibly null) and is replaced when the user picks a circle.
     * publish sends whatever it holds last.
     */
    private String circleId;
    /**
     * Null until loadCircles gets an answer; taps on the circle label are ignored while it is
     * null.
     */
    private ArrayList<SocialCircleEntry> circles;
    private DynamicImgAdapter imgAdapter;

    /**
     * circleId may be null or empty; a given id preselects that circle.
     */
    public static Intent newIntent(Context context, @Nullable String circleId) {
        Intent intent = new Intent(context, CreateDynamicActivity.class);
        // The key must match the one initData reads back.
        intent.putExtra("KEY1", circleId);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initToolbar(true);
        mTvTitle.setText(R.string.create_dynamic);
        circleId = getIntent().getStringExtra("KEY1");

        mRcImg.setLayoutManager(new GridLayoutManager(this, 3));
        mRcImg.addItemDecoration(new EmptyGridItemDecoration());
        List<QImageFileEntry> images = new ArrayList<>();
        // This entry has no file, so it is the add tile. It stays last because onActivityResult
        // always inserts in front of it.
        images.add(new QImageFileEntry());
        imgAdapter = new DynamicImgAdapter(images);
        mRcImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QImageFileEntry entry = (QImageFileEntry) adapter.getData().get(position);
                // Only the add tile has an empty file, so tapping it opens the gallery picker.
                if (TextUtils.isEmpty(entry.getFile())) {
                    AppUtils.pickImage(CreateDynamicActivity.this, REQUEST_CODE_GALLERY);
                } else {
                    // Because the add tile is last, picked images occupy positions 0 to n-1, the
                    // same indices they get in getPickedUris. For example, with images A and B
                    // plus the tile, tapping B (position 1) opens the viewer at index 1, which is
                    // B.
                    startActivity(IntentRouter.getImageIntent(CreateDynamicActivity.this, getPickedUris(), position));
                }
            }
        });
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // iv_del: drops the picked image.
                adapter.remove(position);
            }
        });
        // Runs after the adapter is attached; the answer may arrive later and fills circles and
        // possibly the label.
        loadCircles();
    }

    /**
     * "group/getAll.do" answers the circles as a JSON string under "groups".
     */
    private void loadCircles() {
        ApiRequest.getGroupAll(new BaseObserver<Map<String, String>>(this, false) {
            @Override
            protected void onDataReceived(Map<String, String> data) {
                // fastjson's parseArray gives null when the text is null, so the guard below still
                // turns circles into a list. That enables the picker after any answer.
                List<SocialCircleEntry> list = JSON.parseArray(data.get("groups"), SocialCircleEntry.class);
                circles = list == null ? new ArrayList<>() : new ArrayList<>(list);
                for (SocialCircleEntry circle : circles) {
                    // The null check keeps a missing id from throwing. Only a circle matching the
                    // intent's id sets the label; if circleId is null or nothing matches, the
                    // label keeps its layout text.
                    if (circle.getGroupId() != null && circle.getGroupId().equals(circleId)) {
                        mTvCircle.setText(circle.getGroupName());
                    }
                }
            }
        });
    }

    /**
     * Skips the add tile by its empty file, giving one Uri per picked image in grid order.
     */
    private ArrayList<Uri> getPickedUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (QImageFileEntry entry : imgAdapter.getData()) {
            if (!TextUtils.isEmpty(entry.getFile())) {
                uris.add(entry.getUri());
            }
        }
        return uris;
    }

    @OnClick({R.id.tv_circle, R.id.bt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_circle:
                // Tapping before loadCircles has answered does nothing.
                if (circles != null) {
                    CircleBottomDialog.newInstance(getString(R.string.select_circle), circles)
                            .show(getSupportFragmentManager(), "Circle");
                }
                break;
            case R.id.bt_send:
                publish();
                break;
        }
    }

    /**
     * The choice posted by CircleBottomDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleSelected(SocialCircleEntry entry) {
        // Overrides any preselected id, so publish sends this circle.
        circleId = entry.getGroupId();
        mTvCircle.setText(entry.getGroupName());
    }

    private void publish() {
        // A null or empty id (no intent id and nothing picked yet) stops here with a toast and
        // uploads nothing.
        if (TextUtils.isEmpty(circleId)) {
            ToastUtils.showShortRes(this, R.string.select_circle);
            return;
        }
        List<File> files = new ArrayList<>();
        // Uses the same filter as getPickedUris, but builds Files from the path saved at pick time
        // rather than from the Uri.
        for (QImageFileEntry entry : imgAdapter.getData()) {
            if (!TextUtils.isEmpty(entry.getFile())) {
                files.add(new File(entry.getFile()));
            }
        }
        // Type 1 is a post with images; it has no title.
        ApiRequest.uploadFiles(1, "", mEtContent.getText().toString().trim(), circleId, files,
                new BaseObserver<String>(this) {
                    @Override
                    protected void onDataReceived(String data) {
                        // Posted only on a successful upload, just before the screen closes.
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }
                });
    }

    /**
     * A picked image goes in front of the "add" tile, which stays last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data leaves the grid unchanged.
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Inserting at size - 1 keeps the add tile last. With only the tile (size 1) the image
            // goes to index 0 and the tile moves to 1. With two images (size 3) the new one goes
            // to index 2.
            imgAdapter.addData(imgAdapter.getData().size() - 1, new QImageFileEntry(uri, AppUtils.getFilePath(this, uri)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dynamic;
    }
}
