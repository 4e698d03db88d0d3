/*
 * Shows a course's file list under a shared course header and opens a file when its row is tapped.
 * newInstance packs the course details and the file list into the argument Bundle, and lazyInit
 * reads them back under the same keys. lazyInit then builds a CourseHeadHolder from the course
 * details and installs its view as the adapter's header row above the FileAdapter rows. Tapping a
 * row passes that file's URL and title to IntentRouter, and the fragment starts the returned
 * intent.
 */
package com.selronex.school.course.content.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.course.content.bean.CourseFileEntity;
import com.selronex.school.course.content.bean.MembersEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.content.holder.CourseHeadHolder;
import com.selronex.school.utils.AppUtils;
import com.selronex.school.utils.IntentRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class FileListFragment extends BaseFragment {
    @BindView(R.id.rc_list)
    RecyclerView mRcList;

    /**
     * Every key written here must match the key read in lazyInit. The file list goes under "KEY1"
     * and the rest under descriptive names. Lists and members are stored as Parcelables, so both
     * entity types must be Parcelable for this to compile.
     */
    public static Fragment newInstance(boolean buy, ArrayList<TeacherEntity> teacherArray, String title, long courseId, String groupId, MembersEntity monitor, MembersEntity counsellor, ArrayList<CourseFileEntity> fileArray) {
        Fragment fragment = new FileListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("KEY1", fileArray);
        arguments.putBoolean("isBuy", buy);
        arguments.putParcelableArrayList("teacherList", teacherArray);
        arguments.putString("title", title);
        arguments.putLong("courseId", courseId);
        arguments.putString("groupId", groupId);
        arguments.putParcelable("monitor", monitor);
        arguments.putParcelable("counsellor", counsellor);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        mRcList.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();
        // Defaults to false when the argument is absent.
        boolean isBuy = bundle.getBoolean("isBuy", false);
        ArrayList<TeacherEntity> teacherList = bundle.getParcelableArrayList("teacherList");
        String title = bundle.getString("title");
        long courseId = bundle.getLong("courseId");
        String groupId = bundle.getString("groupId");
        MembersEntity monitor = bundle.getParcelable("monitor");
        MembersEntity counsellor = bundle.getParcelable("counsellor");
        CourseHeadHolder headHolder = new CourseHeadHolder(isBuy, teacherList, title, courseId, groupId, monitor, counsellor);
        // The holder is attached to the list first, and its view is then added as the adapter
        // header, so the header scrolls with the file rows.
        headHolder.attach(mRcList);
        ArrayList<CourseFileEntity> fileArray = bundle.getParcelableArrayList("KEY1");
        FileAdapter adapter = new FileAdapter(fileArray);
        adapter.addHeaderView(headHolder.getView());
        mRcList.setAdapter(adapter);
        AppUtils.setNoDataView(adapter, mRcList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is looked up in the data list getData(), so the header does not shift the
                // index here.
                CourseFileEntity fileEntity = (CourseFileEntity) adapter.getData().get(position);
                // The URL and title of the tapped file are handed to IntentRouter, which builds
                // the intent that this fragment then starts.
                startActivity(IntentRouter.getPolicyFileIntent(getActivity(), fileEntity.getMaterialUrl(), fileEntity.getMaterialTitle()));
            }
        });
    }
}
