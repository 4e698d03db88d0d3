/*
 * Shows a swipeable full-screen gallery of images passed in the launching intent, with a
 * "current/total" counter in the toolbar. initContent reads the start index, media type and list,
 * and ImagePagerAdapter creates one PhotoView per page, loading it through ImageLoader according
 * to the type. The enter transition is postponed when the layout id is requested and resumed once
 * the start image loads or fails. Tapping a photo posts an IntEvent with the page index, which
 * onMessageEvent receives on the main thread to show or hide the app bar. currentPosition is
 * shared by these paths and decides how back leaves the screen.
 */
package com.selronex.school.utils.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selronex.school.R;
import com.selronex.school.base.PaddingToolbarActivity;
import com.selronex.school.utils.event.IntEvent;
import com.selronex.school.utils.image.ImageLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageActivity extends PaddingToolbarActivity {

    /**
     * The three types are separate bits (1, 16 and 256), matching the flag form of the ImageType
     * annotation.
     */
    public static final int TYPE_URL = 1;
    public static final int TYPE_PATH = 1 << 4;
    public static final int TYPE_URI = 1 << 8;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private ImagePagerAdapter adapter;

    private Disposable disposable;

    private int startPosition;

    private int currentPosition;

    private int imageCount;

    @IntDef(flag = true, value = {
            TYPE_URL,
            TYPE_PATH,
            TYPE_URI
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageType {
    }

    /**
     * @param type one of {@link ImageType}
     */
    public static Intent createIntent(Context context, ArrayList<String> list, int position, @ImageType int type) {
        // Position goes under KEY1, type under KEY2 and the string list under KEY3; initContent
        // reads them back with the same keys, defaulting the position to 0 and the type to
        // TYPE_URL.
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("KEY1", position);
        intent.putExtra("KEY2", type);
        intent.putStringArrayListExtra("KEY3", list);
        return intent;
    }

    /**
     * This overload always sets TYPE_URI and stores the Uri list as parcelables under KEY3.
     */
    public static Intent createIntent(Context context, ArrayList<Uri> list, int position) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("KEY1", position);
        intent.putExtra("KEY2", TYPE_URI);
        intent.putParcelableArrayListExtra("KEY3", list);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // Postponing here pauses the enter transition until the adapter's Glide listener calls
        // startPostponedEnterTransition for the start image.
        postponeEnterTransition();
        return R.layout.activity_image;
    }

    @Override
    protected int getPaddingMode() {
        return MODE_APP_BAR;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initContent();
        setListeners();
    }

    private void initContent() {
        setImmersive(true);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        Intent intent = getIntent();
        startPosition = intent.getIntExtra("KEY1", 0);
        currentPosition = startPosition;
        int imageType = intent.getIntExtra("KEY2", TYPE_URL);
        ArrayList<String> list = intent.getStringArrayListExtra("KEY3");
        // imageCount fixes the denominator of the counter; with start index 2 and five images the
        // title reads "3/5".
        imageCount = list.size();
        mTvTitle.setText((currentPosition+1) + "/" + imageCount);
        adapter = new ImagePagerAdapter(list, imageType);
        mVpPager.setAdapter(adapter);
    }

    private void setListeners() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldInterceptBack();
            }
        });
        // Runs after the first layout: it measures the gap between the status bar and the top of
        // the content area and pads the app bar by that amount.
        mVpPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                Window window = getWindow();
                // 获取状态栏高度
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                int statusBarHeight = rect.top;
                // 获取标题栏高度
                int contextTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                // Example: with a status bar top of 63 and a content top of 0, the difference is
                // -63, and Math.abs turns it into 63 pixels of top padding; if both are 63 the
                // padding is 0.
                int titleBarHeight = contextTop - statusBarHeight;
                mAppBar.setPadding(0, Math.abs(titleBarHeight), 0, 0);
                // Removing the listener keeps later layout passes from padding the bar again.
                mVpPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition tracks the visible page so that back handling knows whether the
                // user is still on the starting image.
                currentPosition = position;
                mTvTitle.setText((position+1) + "/" + imageCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Setting the item after the adapter is attached opens the pager on the image whose index
        // came in the intent.
        mVpPager.setCurrentItem(startPosition);
    }

    /**
     * Besides flipping the app bar between GONE and VISIBLE, this records the tapped page as
     * current.
     */
    private void toggleAppBar(int position) {
        currentPosition = position;
        if (mAppBar.getVisibility() == View.GONE) {
            mAppBar.setVisibility(View.VISIBLE);
        } else {
            mAppBar.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the raw list and casts each entry to String or Uri according to mediaType when a page
     * is built, so the list contents must match the type passed in.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private List imageList;
        private int mediaType;
        private RequestListener<Drawable> glideListener;

        public ImagePagerAdapter(List imageList, int mediaType) {
            this.imageList = imageList;
            this.mediaType = mediaType;
            // This listener is attached only to the start page; both callbacks return false, so
            // Glide goes on to set the drawable or the error on the view as usual.
            glideListener = new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return startTransition(resource, model, target, dataSource, isFirstResource);
                }

                public boolean startTransition(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    startPostponedEnterTransition();
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On a failed load the transition is resumed so the screen still shows.
                    startPostponedEnterTransition();
                    return false;
                }
            };
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            // The page is inflated with no parent and added by hand. The view itself is returned
            // as the page key, so isViewFromObject can compare by identity and destroyItem can
            // remove it directly.
            PhotoView view = (PhotoView) inflater.inflate(R.layout.item_img, null);
            container.addView(view);
            view.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    // The position is captured from this call, so each page reports its own index
                    // when tapped.
                    EventBus.getDefault().post(new IntEvent(position));
                }
            });
            // Only the start page gets the transition name tied to R.string.jump_key, so the
            // shared-element animation links to that image alone.
            if (position == startPosition) {
                view.setTransitionName(view.getContext().getResources().getResourceName(R.string.jump_key));
            }

            // Only URL images use the loader call with a placeholder; path and Uri types use the
            // plain loader, and any other type leaves the page empty.
            if (mediaType == TYPE_URL) {
                ImageLoader.loadPlaceholderImageWithListener((String) imageList.get(position), view,
                        startPosition == position ? glideListener : null);
            } else if (mediaType == TYPE_PATH) {
                ImageLoader.loadImageWithListener((String) imageList.get(position), view,
                        startPosition == position ? glideListener : null);
            } else if (mediaType == TYPE_URI) {
                ImageLoader.loadImageWithListener((Uri) imageList.get(position), view,
                        startPosition == position ? glideListener : null);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    @Override
    protected boolean shouldInterceptBack() {
        // On the starting image the normal back press runs; after swiping to another page, the
        // activity is finished directly. It always returns true, so the caller treats back as
        // handled.
        if (currentPosition == startPosition) {
            onBackPressed();
        } else {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The disposable is disposed only if it is still active, and the field is cleared
        // afterwards.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntEvent event) {
        int value = event.getValue();
        toggleAppBar(value);
    }
}
