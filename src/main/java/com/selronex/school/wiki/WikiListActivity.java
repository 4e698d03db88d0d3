/*
 * Hosts four tabbed pages in a ViewPager under a toolbar, for either the wiki list or the
 * followed-items list. newIntent packs the starting tab index under KEY1 and the list type under
 * KEY2. initData reads the type to choose the title, attaches the adapter and tab strip, and only
 * then selects the starting tab. The inner adapter builds each page from its position and passes
 * the same type to every page.
 */
package com.selronex.school.wiki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.wiki.fragment.ChainFragment;
import com.selronex.school.wiki.fragment.EnterpriseFragment;
import com.selronex.school.wiki.fragment.PolicyFragment;
import com.selronex.school.wiki.fragment.TeacherFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WikiListActivity extends PaddingToolbarActivity {

    public static final int TYPE_WIKI = 1;
    public static final int TYPE_FOCUS = 2;
    /**
     * Limits the type argument to TYPE_WIKI or TYPE_FOCUS at compile time; the annotation is not
     * kept at run time.
     */
    @IntDef({TYPE_WIKI, TYPE_FOCUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabType{
    }

    private int type;
    @BindView(R.id.tab_title)
    TabLayout mTabTitle;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    public static Intent newIntent(Context context, int tabSelect, @TabType int type) {
        Intent intent = new Intent(context, WikiListActivity.class);
        intent.putExtra("KEY1", tabSelect);
        intent.putExtra("KEY2", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_list;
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
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
        selectTab();
    }

    private void initView() {
        initToolbar(true);

        // A missing extra falls back to TYPE_WIKI, and any value other than TYPE_WIKI gets the
        // focus title.
        type = getIntent().getIntExtra("KEY2", TYPE_WIKI);
        mTvTitle.setText(type == TYPE_WIKI ? R.string.wiki : R.string.i_focus_wiki);
        mVpPager.setAdapter(new WikiPagerAdapter(getSupportFragmentManager()));
        // With four pages, a limit of three on each side keeps every page alive once created; for
        // example, page 0 keeps pages 1 to 3.
        mVpPager.setOffscreenPageLimit(3);
        mTabTitle.setupWithViewPager(mVpPager);
    }

    private void selectTab() {
        int tabPosition = getIntent().getIntExtra("KEY1", 0);
        // Runs after the adapter is set, since setCurrentItem needs the pages; a missing extra
        // opens the first tab.
        mVpPager.setCurrentItem(tabPosition);
    }

    class WikiPagerAdapter extends FragmentPagerAdapter {

        final String[] titles = {"热技术", "产业政策", "链企业", "智库"};

        public WikiPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
           // A fragment already registered under this page's title is reused. Otherwise one is
           // built for the position with the list type, and any position outside 0 to 3 gets a
           // plain ChainFragment without a type.
           Fragment fragment = getSupportFragmentManager().findFragmentByTag(titles[position]);
           if (fragment == null) {
               switch (position) {
                   case 0:
                       fragment = ChainFragment.newInstance(type);
                       break;
                   case 1:
                       fragment = PolicyFragment.newInstance(type);
                       break;
                   case 2:
                       fragment = EnterpriseFragment.newInstance(type);
                       break;
                   case 3:
                       fragment = TeacherFragment.newInstance(type);
                       break;
                   default:
                       fragment = new ChainFragment();
               }
           }
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
