/*
 * Shows a two-page screen, news and policy, in a ViewPager2 whose pages are items of a multi-type
 * adapter rather than fragments. initData builds one PolicyTabItem per type and hands the list to
 * PolicyTabAdapter. It then attaches a TabLayoutMediator that labels each tab from the item type
 * at that position. Each page's list logic lives in a presenter stored as the page view's tag; it
 * is created on first bind and refreshed on later binds. Results arriving in onActivityResult are
 * passed on to UMShareAPI.
 */
package com.selronex.school.wiki.policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.umeng.socialize.UMShareAPI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 政策与资讯列表
 */
public class PolicyActivity extends PaddingToolbarActivity {
    /**
     * Tab strip kept in step with the pager by the TabLayoutMediator built in initData.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager2 mVpPager;
    /**
     * Kept as a field so the tab configuration callback can read each position's item type.
     */
    private PolicyTabAdapter tabAdapter;
    /**
     * Tab types double as adapter view types, so each value must be registered with a layout in
     * PolicyTabAdapter.
     */
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_POLICY = 2;
    /**
     * Limits PolicyTabItem's constructor argument to the two types. Lint checks it at source level
     * only, since retention is SOURCE.
     */
    @IntDef({TYPE_NEWS, TYPE_POLICY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PolicyTabType {

    }

    /**
     * Builds a launch intent carrying wordId under the extra key "KEY1".
     */
    public static Intent newIntentWithKey(Context context, String wordId) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("KEY1", wordId);
        return intent;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, PolicyActivity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setLightToolbar(true);
        mTvTitle.setTextColor(getResources().getColor(R.color.new_title));
        mTvTitle.setText(R.string.policy_and_news);

        // The order of adds sets the page order: news at position 0, policy at position 1.
        List<PolicyTabItem> tabItems = new ArrayList<>();
        tabItems.add(new PolicyTabItem(TYPE_NEWS));
        tabItems.add(new PolicyTabItem(TYPE_POLICY));

        tabAdapter = new PolicyTabAdapter(tabItems);
        mVpPager.setAdapter(tabAdapter);
        mVpPager.setCurrentItem(0);
        // attach() must come after the pager has its adapter. The mediator then creates one tab
        // per adapter item and keeps the selection in step both ways.
        new TabLayoutMediator(mTabLayout, mVpPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Tabs are labelled by item type, not by position, so reordering tabItems keeps
                // the labels right. An unknown type leaves its tab without text.
                int itemType = tabAdapter.getItemViewType(position);
                if (TYPE_NEWS == itemType) {
                    tab.setText("资讯");
                } else if (TYPE_POLICY == itemType) {
                    tab.setText("政策");
                }
            }
        }).attach();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;

    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected int getNavStyle() {
        return NAV_GRAY_BACK;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets share flows started from this screen deliver their result callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Pages are adapter items. Both types inflate the same layout, and the view type alone decides
     * which presenter drives the page.
     */
    class PolicyTabAdapter extends BaseMultiItemQuickAdapter<PolicyTabItem, BaseViewHolder> {
        public PolicyTabAdapter(@Nullable List<PolicyTabItem> data) {
            super(data);
            addItemType(TYPE_NEWS, R.layout.item_refresh_list);
            addItemType(TYPE_POLICY, R.layout.item_refresh_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PolicyTabItem item) {
            // 每页的列表逻辑保存在 itemView 的 tag 中,复用时只刷新
            Object tag = helper.itemView.getTag();
            // On a fresh page the tag is null, so a presenter is created and stored. When
            // ViewPager2 rebinds that view, the tag already holds the matching presenter and only
            // refresh() runs. A view bound as the other type fails the instanceof check and gets a
            // new presenter.
            switch (helper.getItemViewType()) {
                case TYPE_NEWS:
                    if (tag instanceof NewsListPresenter) {
                        ((NewsListPresenter) tag).refresh();
                    } else {
                        tag = new NewsListPresenter(helper);
                        helper.itemView.setTag(tag);
                    }
                    break;
                case TYPE_POLICY:
                    if (tag instanceof PolicyListPresenter) {
                        ((PolicyListPresenter) tag).refresh();
                    } else {
                        PolicyListPresenter policyListPresenter = new PolicyListPresenter(helper);
                        // Only the policy presenter is given the activity reference.
                        policyListPresenter.setActivity(PolicyActivity.this);
                        helper.itemView.setTag(policyListPresenter);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holder whose only role is to supply the view type that selects the page layout and
     * presenter.
     */
    class PolicyTabItem implements MultiItemEntity {
        private int itemType;

        public PolicyTabItem(@PolicyTabType int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
