/*
 * Shows a two-page social screen, a friends page and a students page, switched either by swiping a
 * ViewPager or by tapping one of two tab labels. lazyInit wires the pager and a one-time layout
 * pass that pushes the root down by the status bar gap and then reveals it after a short delay.
 * Page changes and tab taps both go through onViewClicked, which moves the pager, restyles the two
 * labels and shows the edit button only on the friends page. The edit button toggles a popup that
 * is built once and then reused, and its two entries open creation screens.
 */
package com.selronex.school.home;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.base.BindableView;
import com.selronex.school.social.fragmen.FriendsHolder;
import com.selronex.school.social.fragmen.StudentsHolder;
import com.selronex.school.utils.IntentRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SocialFragment extends BaseFragment {

    /**
     * Text colour of the unselected tab label, filled in by the binding class together with
     * mSelected.
     */
    @BindColor(R.color.def_content)
    int mNormal;
    @BindColor(R.color.home_text_select)
    int mSelected;

    @BindView(R.id.tv_friends)
    TextView mTvFriends;
    @BindView(R.id.tv_students)
    TextView mTvStudents;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecture;
    }

    @Override
    protected void lazyInit() {
        super.lazyInit();
        setupPager();

    }

    private void setupPager() {
        // Swipes reuse the tab handler: page 0 counts as a tap on the friends label and any other
        // page as a tap on the students label, so label styling and the edit button follow the
        // pager.
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onViewClicked then calls setCurrentItem for the page already shown, which
                // ViewPager ignores, so the two handlers do not call each other in a loop.
                onViewClicked(position == 0 ? mTvFriends : mTvStudents);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpPager.setAdapter(new SocialPagerAdapter());
        // The listener would run on every layout pass of the root, so it removes itself on its
        // first call and the margin is added only once.
        mRlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Shift the root down by the gap between the visible frame and the content view
                Rect r = new Rect();
                Activity activity = getActivity();
                Window window = activity.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(r);
                // The top of the visible display frame is taken as the status bar height and
                // compared with the top of the content view.
                int statusBarHeight = r.top;
                View v = window.findViewById(Window.ID_ANDROID_CONTENT);
                int contentViewTop = v.getTop();
                // Example: a frame top of 63 px and a content top of 0 give -63, and Math.abs
                // turns that into 63 px of extra top margin; when the content already starts at 63
                // the difference is 0 and the margin stays as it was.
                int statusBarHeightDiff = contentViewTop - statusBarHeight;
                // The cast requires the root's parent to be a LinearLayout; any other parent
                // throws ClassCastException here.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRlRoot.getLayoutParams();
                lp.setMargins(lp.leftMargin, lp.topMargin + Math.abs(statusBarHeightDiff), lp.rightMargin, lp.bottomMargin);

                mRlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The timer fires on an RxJava background scheduler, so the result is moved to the
                // main thread before the root is made visible 150 ms later.
                Observable.timer(150, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Show the root after a short delay
                                mRlRoot.setVisibility(View.VISIBLE);
                            }
                        });
            }
        });
    }

    /**
     * Null until the first edit tap, then kept and reused for every later tap.
     */
    PopupWindow editPopup;

    @OnClick(R.id.iv_edit)
    void onEdit(View view) {
        // The popup is built only on the first tap; later taps only show or hide it.
        if (editPopup == null) {
            editPopup = new PopupWindow(getActivity());

            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.social_edit_window, null);
            contentView.findViewById(R.id.rl_article).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each entry starts its creation screen with an empty second argument and then
                    // closes the popup so it is not left open on return.
                    startActivity(IntentRouter.getCreateArticleIntent(getActivity(), ""));
                    editPopup.dismiss();
                }
            });
            contentView.findViewById(R.id.rl_dynamic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(IntentRouter.getCreateDynamicIntent(getActivity(), ""));
                    editPopup.dismiss();
                }
            });

            // A background drawable together with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            ColorDrawable cd = new ColorDrawable(0xFFFFFF);
            editPopup.setBackgroundDrawable(cd);
            editPopup.setContentView(contentView);
            // Size is given as 121 by 113 dp and converted to pixels for the current screen.
            editPopup.setWidth(AutoSizeUtils.dp2px(getActivity(), 121));
            editPopup.setHeight(AutoSizeUtils.dp2px(getActivity(), 113));
            editPopup.setOutsideTouchable(true);
        }

        // The edit button acts as a toggle: a tap while the popup is open closes it, otherwise the
        // popup drops down under the tapped view.
        if (editPopup.isShowing()) {
            editPopup.dismiss();
        } else {
            editPopup.showAsDropDown(view);
        }
    }


    /**
     * Supplies exactly two pages and builds each one fresh whenever the pager asks for it, using
     * the page's view as its key object.
     */
    class SocialPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BindableView holder;
            // Position 0 gets the friends holder; any other position, which with a count of 2 can
            // only be 1, gets the students holder.
            if (position == 0) {
                FriendsHolder friendsHolder = new FriendsHolder();
                friendsHolder.setActivity(getActivity());
                holder = friendsHolder;
            } else {
                StudentsHolder studentsHolder = new StudentsHolder();
                studentsHolder.setActivity(getActivity());
                holder = studentsHolder;
            }
            // The holder is attached first, then its view is added to the pager and returned as
            // the key that destroyItem later removes.
            holder.attach(container);
            container.addView(holder.getView());
            return holder.getView();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view is the only cleanup, since the adapter keeps no reference to the
            // holder.
            container.removeView((View) object);
        }
    }

    @OnClick({R.id.tv_friends, R.id.tv_students})
    public void onViewClicked(View view) {
        TextView total;
        TextView other;
        // The matched label is drawn in the selected colour at 18 sp and the other label in the
        // normal colour at 14 sp.
        switch (view.getId()) {
            case R.id.tv_friends:
                total = mTvFriends;
                other = mTvStudents;
                mIvEdit.setVisibility(View.VISIBLE);
                mVpPager.setCurrentItem(0);
                break;
            case R.id.tv_students:
                other = mTvFriends;
                total = mTvStudents;
                mIvEdit.setVisibility(View.GONE);
                mVpPager.setCurrentItem(1);
                break;
            // Any other id highlights the friends label without moving the pager or changing the
            // edit button.
            default:
                total = mTvFriends;
                other = mTvStudents;
                break;
        }
        total.setTextColor(mSelected);
        total.setTextSize(18);
        other.setTextColor(mNormal);
        other.setTextSize(14);
    }

}
