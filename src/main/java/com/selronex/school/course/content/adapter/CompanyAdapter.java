/*
 * Binds each company row with its name, an expand arrow, and a details block shown only while the
 * item is expanded. It also rebuilds the row's job list from the item's jobs on every bind. Each
 * job gets an apply button whose label and enabled state follow its applied flag. The button's
 * clicks go to a JobApplyClickListener that holds this adapter and that job.
 */
package com.selronex.school.course.content.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selronex.school.R;
import com.selronex.school.base.BaseEmdQuickAdapter;
import com.selronex.school.course.content.bean.HomeCompanyEntity;
import com.selronex.school.course.content.bean.JobEntity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyAdapter extends BaseEmdQuickAdapter<HomeCompanyEntity, BaseViewHolder> {

    public CompanyAdapter(@Nullable List<HomeCompanyEntity> data) {
        super(R.layout.item_company_content, data);
    }

    public CompanyAdapter(int layoutResId, @Nullable List<HomeCompanyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCompanyEntity item) {
        helper.setText(R.id.tv_name, item.getCompanyName());
        // The expanded flag drives both the arrow icon and whether ll_content is visible.
        helper.setImageResource(R.id.iv_arrow, item.isExpanded() ? R.mipmap.bottom_arrow : R.mipmap.right_arrow);
        helper.setGone(R.id.ll_content, item.isExpanded());
        helper.setText(R.id.tv_url, item.getCompanyWebsite());
        helper.setText(R.id.tv_employee, item.getCompanySize());
        helper.setText(R.id.tv_location, item.getCompanyCity());
        LinearLayout jobs = helper.getView(R.id.ll_job);
        // Rows are recycled, so old job views are cleared first; a null or empty job list leaves
        // the container empty.
        jobs.removeAllViews();
        List<JobEntity> jobEntities = item.getJobs();
        if (jobEntities != null && jobEntities.size() != 0) {
            for (JobEntity jobEntity : jobEntities) {
                View view = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_company_content_job, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText(jobEntity.getJobName());
                Button bt_apply = view.findViewById(R.id.bt_apply);
                bt_apply.setText(jobEntity.isApply() ? R.string.has_apply : R.string.apply_now);
                // An applied job shows the applied label and its button is disabled, so it cannot
                // be tapped again.
                bt_apply.setEnabled(!jobEntity.isApply());
                bt_apply.setOnClickListener(new JobApplyClickListener(this, jobEntity));
                jobs.addView(view);
            }
        }
        // Routes taps on the title row and on the name to the adapter's child-click listener.
        helper.addOnClickListener(R.id.rl_title);
        helper.addOnClickListener(R.id.tv_name);
    }
}
