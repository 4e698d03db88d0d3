/*
 * Shows entry categories as tabs over a ViewPager. The tag JSON comes from the local database
 * under the "type_tag" key; when that is missing or empty, it comes from ApiRequest.getAllTagsRaw
 * and is cached before use. setupPager parses it into PoiEntity tags and builds one EntryHolder
 * page per tag. TabLayout takes each tab title from the tag name.
 */
package com.selronex.school.wiki.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.login.bean.KeyEntity;
import com.selronex.school.login.bean.PoiEntity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.db.DatabaseManager;
import com.selronex.school.utils.http.ApiRequest;
import com.selronex.school.utils.http.callback.BaseObserver;
import com.selronex.school.wiki.entry.holder.EntryHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class EntryListActivity extends PaddingToolbarActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    public static Intent newIntent(Context context) {
        return new Intent(context, EntryListActivity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // This private overload calls the base initToolbar(true) and also sets the title text and
        // color.
        initToolbar();
        loadEntryTags();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_list;
    }

    private void initToolbar() {
        initToolbar(true);
        mTvTitle.setText(R.string.technical);
        mTvTitle.setTextColor(getResources().getColor(R.color.new_title));
    }

    private void loadEntryTags() {
        // A non-empty cached value skips the network call.
        KeyEntity keyEntity = DatabaseManager.getInstance().getKey("type_tag");
        if (keyEntity != null && !TextUtils.isEmpty(keyEntity.getValue())) {
            setupPager(keyEntity.getValue());
        } else {
            ApiRequest.getAllTagsRaw(new BaseObserver(this, false) {
                @Override
                protected void onDataReceived(Object data) {
                    onTagsLoaded((String) data);
                }

                protected void onTagsLoaded(String str) {
                    // 缓存
                    DatabaseManager.getInstance().saveKey(new KeyEntity(AppConstants.TYPE_TAG_ID, "type_tag", str));
                    setupPager(str);
                }
            });
        }
    }

    @Override
    protected int getNavStyle() {
        return NAV_GRAY_BACK;
    }

    private void setupPager(String str) {
        // Pages and tabs follow the order of the parsed tag array.
        final List<PoiEntity> models = JSON.parseArray(str, PoiEntity.class);
        // Keeps every page but the current one alive; e.g. 4 tags give a limit of 3, so switching
        // tabs does not rebuild pages.
        mVpPager.setOffscreenPageLimit(models.size() - 1);
        mVpPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new EntryHolder for its tag, and attach receives the container
                // before the holder's view is added.
                EntryHolder entryHolder = new EntryHolder(models.get(position));
                entryHolder.attach(container);
                container.addView(entryHolder.getView());
                // The view itself is the page key, which is why isViewFromObject compares by
                // identity.
                return entryHolder.getView();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A removed page is rebuilt with a new holder if instantiateItem is called for it
                // again.
                container.removeView((View) object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return models.get(position).getTagName();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });
        // Builds the tabs from the adapter's getPageTitle values.
        mTabLayout.setupWithViewPager(mVpPager);
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }
}
