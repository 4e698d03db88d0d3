/*
 * Displays the current user's school, faculty, major, class and student id, read once from
 * UserManager when the screen is set up; nothing is edited or saved.
 */
package com.selronex.school.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.ToolbarActivity;
import com.selronex.school.user.UserManager;
import com.selronex.school.user.bean.UserEntity;

public class SchoolActivity extends ToolbarActivity {
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_major)
    TextView mTvMajor;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_class)
    TextView mTvClass;

    public static Intent newIntent(Context context) {
        return new Intent(context, SchoolActivity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setImmersive(true);
        // Each getter result is dereferenced directly, so the user and its school, faculty, major
        // and classroom must all be non-null when this screen opens.
        UserEntity userEntity = UserManager.getInstance().getUser();
        mTvSchool.setText(userEntity.getSchool().getTitle());
        mTvDepartment.setText(userEntity.getFaculty().getTitle());
        mTvMajor.setText(userEntity.getMajor().getTitle());
        mTvClass.setText(userEntity.getClassroom().getTitle());
        mTvNumber.setText(userEntity.getStudentId());
    }

    @Override
    protected int getNavStyle() {
        return NAV_BLACK_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }
}
