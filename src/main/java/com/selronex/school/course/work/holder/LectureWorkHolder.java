/*
 * Hosts a tab strip over a pager that holds one homework list per status filter. init does
 * nothing, so the pager stays empty until setupPager is called. That call builds a pager adapter
 * whose pages are BaseLectureWorkHolder instances, each returning the status code that matches its
 * tab, and then links the tab strip to the pager.
 */
package com.selronex.school.course.work.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.BindableView;
import com.google.android.material.tabs.TabLayout;

public class LectureWorkHolder extends BindableView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    private boolean initFinish;

    /**
     * Index-aligned with TAB_STATUS_CODES. Position 3, "已驳回", sends "3", the code
     * LectureWorkAdapter shows with that label, and position 0 sends an empty filter.
     */
    public static final String[] TAB_TITLES = new String[]{"全部", "未提交", "待批阅", "已驳回", "已批阅"};
    public static final String[] TAB_STATUS_CODES = new String[]{"", "0", "1", "3", "2"};

    @Override
    protected View createView(ViewGroup parent) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.lecture_work, parent, false);
    }

    @Override
    protected void init() {

    }

    public void setupPager() {

        // Makes any call after the first do nothing, so the adapter and the tab link are set up
        // once per holder.
        if (!initFinish) {
            initFinish = true;
            mVpPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return TAB_TITLES.length;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    return view == o;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {

                    // A new list holder is built for each page the pager creates. Its view is
                    // added to the container and also returned as the page key, which
                    // isViewFromObject matches by identity.
                    BaseLectureWorkHolder lectureWorkHolder = new BaseLectureWorkHolder() {
                        @Override
                        protected String getStatusFilter() {
                            return TAB_STATUS_CODES[position];
                        }
                    };
                    lectureWorkHolder.attach(container);
                    container.addView(lectureWorkHolder.getView());
                    return lectureWorkHolder.getView();
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // Removing the view is the only cleanup; no reference to the page's holder is
                    // kept here.
                    container.removeView((View) object);
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return TAB_TITLES[position];
                }
            });

            mTabLayout.setupWithViewPager(mVpPager);
        }
    }
}
