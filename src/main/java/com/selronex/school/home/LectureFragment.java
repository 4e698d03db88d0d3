/*
 * Shows a two-page pager of course and work pages under a custom title bar. lazyInit pushes the
 * tool bar below the status bar once after the first layout and reveals it 150 ms later, installs
 * an adapter that builds one holder view per page, and restyles the two titles whenever a page is
 * selected. Selecting the work page also runs the one-time hint check and asks that page's holder
 * to set up its inner pager. Tapping a title moves the pager, which fires the same styling when
 * the page changes; the search icon opens search with a shared-element transition.
 */
package com.selronex.school.home;

import android.app.ActivityOptions;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.selronex.school.R;
import com.selronex.school.base.BaseFragment;
import com.selronex.school.base.BindableView;
import com.selronex.school.course.work.dialog.WorkHintDialog;
import com.selronex.school.course.work.holder.LectureCourseHolder;
import com.selronex.school.course.work.holder.LectureWorkHolder;
import com.selronex.school.login.bean.KeyEntity;
import com.selronex.school.utils.AppConstants;
import com.selronex.school.utils.IntentRouter;
import com.selronex.school.utils.db.DatabaseManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 讲义（作业和课程）
 */
public class LectureFragment extends BaseFragment {
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_work)
    TextView mTvWork;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindColor(R.color.course_title_work)
    int mWorkColor;
    @BindView(R.id.rl_tool)
    RelativeLayout mRlTool;
    @BindString(R.string.search_img)
    String mJumpString;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void lazyInit() {
        mRlTool.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 布局完成后把工具栏下移到状态栏下方
            @Override
            public void onGlobalLayout() {
                // Rect 矩形
                Rect rect = new Rect();
                final Window window = getActivity().getWindow();
                // 获取可见区域
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                // 可见区域的顶部
                final int visibleHeight = rect.top;
                // 布局的顶部
                View view = window.findViewById(Window.ID_ANDROID_CONTENT);
                final int top = view.getTop();
                // Top of the content view minus top of the visible frame. Example: a visible frame
                // starting at 0 and content starting at 72 px adds 72 px to the tool bar's top
                // margin; Math.abs keeps the margin growing even if the difference is negative.
                final int statusBarHeight = top - visibleHeight;
                LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) mRlTool.getLayoutParams();
                lparams.setMargins(lparams.leftMargin, lparams.topMargin + Math.abs(statusBarHeight), lparams.rightMargin, lparams.bottomMargin);
                // Removing the listener makes the shift happen once; left in place, every later
                // layout pass would add the offset again.
                mRlTool.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // timer emits on RxJava's computation scheduler, so observeOn moves the visibility
                // change back to the main thread, where view changes must be made.
                Observable.
                        // 延时150毫秒
                                timer((long) 150, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object aLong) throws Exception {
                        // 显示工具栏
                        mRlTool.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        /**
         * ViewPager
         */
        mVpPager.setAdapter(new PagerAdapter() {
            /**
             * 创建
             * @param container 父容器
             * @param position 位置
             * @return 页面的View
             */
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BindableView typeView;
                // getCount is 2, so position is only 0 (courses) or 1 (work).
                if (position == 0) {
                    typeView = new LectureCourseHolder();
                } else {
                    typeView = new LectureWorkHolder();
                }
                typeView.attach(container);
                container.addView(typeView.getView());
                // The page's view itself is the key object, which is why isViewFromObject compares
                // by identity.
                return typeView.getView();
            }

            /**
             * 获取总数
             * @return 2 总数
             */
            @Override
            public int getCount() {
                return 2;
            }

            /**
             * 创建的对象是不是当前显示的view
             * @param o 当前创建的对象
             * @return 是否是同一个 true 同一个 false 不是同一个
             */
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return o == view;
            }
        });
        /**
         * Page滑动
         */
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * Page页被选中
             * @param position position 在ViewPager中的位置
             */
            @Override
            public void onPageSelected(int position) {
                // 当前选中的页面是第position + 1页
                mTvCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 0 ? 22 : 14);
                mTvCourse.setTextColor(getResources().getColor(position == 0 ? R.color.course_title_selected : R.color.course_title_normal));
                // Both spans start at index 2, so the text must be at least two characters long or
                // setSpan throws; from the third character on it is drawn in mWorkColor at 12 sp,
                // while the first two keep the view's size and colour set below. Example: a
                // six-character text gets characters 2 to 5 restyled.
                SpannableString string = new SpannableString(getResources().getString(position == 0 ? R.string.home_work : R.string.home_work_hint));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mWorkColor);
                string.setSpan(colorSpan, 2, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(AutoSizeUtils.sp2px(getActivity(), 12));
                string.setSpan(absoluteSizeSpan, 2, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvWork.setText(string);
                mTvWork.setTextColor(getResources().getColor(position == 0 ? R.color.course_title_normal : R.color.course_title_selected));
                mTvWork.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 0 ? 14 : 22);
                // Work page only: the hint check runs on every selection but shows the dialog
                // once; the holder is reached through the child view's tag, and setupPager runs
                // only when that tag is a LectureWorkHolder.
                if (position == 1) {
                    requestWorkHint();
                    Object tag = mVpPager.getChildAt(position).getTag();
                    if (tag instanceof LectureWorkHolder) {
                        (((LectureWorkHolder) tag)).setupPager();
                    }
                }
            }

            /**
             * Page滑动 视图X轴方向的偏移百分比
             * @param position 在ViewPager中的位置 [0， count - 1]
             * @param positionOffset 偏移量 0 - [0, 1），1 - [1, 0)
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * 第一次进入作业页时显示提示
     */
    private void requestWorkHint() {
        // The key is read before it is saved, so the dialog appears only when no record existed.
        // Example: the first visit reads null, saves the record and shows the dialog; any later
        // visit reads the saved record and skips it. The save repeats each time under the same id.
        DatabaseManager manager = DatabaseManager.getInstance();
        KeyEntity key = manager.getKey("get_work");
        manager.saveKey(new KeyEntity(AppConstants.GET_WORK_ID, "get_work", "get_work"));
        if (key == null) {
            final WorkHintDialog hintDialog = new WorkHintDialog();
            hintDialog.setArguments(new Bundle());
            hintDialog.show(getFragmentManager(), "KEY5");
        }
    }

    @OnClick({R.id.tv_course, R.id.tv_work, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course:
                mVpPager.setCurrentItem(0);
                break;
            case R.id.tv_work:
                mVpPager.setCurrentItem(1);
                break;
            case R.id.iv_search:
                // The tapped search icon is the shared element, with mJumpString as its transition
                // name.
                startActivity(IntentRouter.getSearchIntent(getContext()),
                        ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, mJumpString).toBundle());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
