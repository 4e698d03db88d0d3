/*
 * Shows a course introduction: the shared course header above a single image loaded from a URL.
 * newInstance stores the course details and the image URL in the argument Bundle. lazyInit reads
 * them back under the same keys, builds a CourseHeadHolder and inserts its view at the top of the
 * root layout. It then loads the image into the bound ImageView.
 */
package com.selronex.school.course.content.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.course.content.bean.MembersEntity;
import com.selronex.school.course.content.bean.TeacherEntity;
import com.selronex.school.course.content.holder.CourseHeadHolder;
import com.selronex.school.utils.image.ImageLoader;

import java.util.ArrayList;

public class IntroductionFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_introdution;
    }

    /**
     * The image URL goes under "KEY1", which lazyInit reads back. The remaining keys are the same
     * ones the file list and live fragments use for the course details.
     */
    public static Fragment newInstance(boolean buy, ArrayList<TeacherEntity> teacherArray, String title, long courseId, String groupId, MembersEntity monitor, MembersEntity counsellor, String imageUrl) {
        Fragment fragment = new IntroductionFragment();
        Bundle arguments = new Bundle();
        arguments.putString("KEY1", imageUrl);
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
    protected void lazyInit() {
        super.lazyInit();
        Bundle bundle = getArguments();
        boolean isBuy = bundle.getBoolean("isBuy", false);
        ArrayList<TeacherEntity> teacherList = bundle.getParcelableArrayList("teacherList");
        String title = bundle.getString("title");
        long courseId = bundle.getLong("courseId");
        String groupId = bundle.getString("groupId");
        MembersEntity monitor = bundle.getParcelable("monitor");
        MembersEntity counsellor = bundle.getParcelable("counsellor");
        CourseHeadHolder headHolder = new CourseHeadHolder(isBuy, teacherList, title, courseId, groupId, monitor, counsellor);
        headHolder.attach(mLlRoot);
        // Index 0 places the header above the image and above any other children already in
        // ll_root.
        mLlRoot.addView(headHolder.getView(), 0);
        String imageUrl = bundle.getString("KEY1");
        // The image is loaded through ImageLoader.loadImageSized with the activity as context. The
        // URL is null if newInstance was given none.
        ImageLoader.loadImageSized(getActivity(), imageUrl, mIvImg);
    }
}
