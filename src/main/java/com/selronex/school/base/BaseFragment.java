/*
 * Defers loading until the fragment is really on screen. tryLoad() is called from onResume, from
 * setUserVisibleHint(true) and from onHiddenChanged(false), and it acts only when the view exists,
 * the fragment is resumed and user-visible, and it is not hidden. Each new view resets
 * initialized, so lazyInit() runs once per view, and later showings run refreshData() when
 * needReload is set. EventBus registration happens in onCreate, only for classes with @Subscribe
 * methods, and is undone in onDestroy.
 */
package com.selronex.school.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Base of the fragments: lays out getLayoutId(), binds the views and runs initViews(); the
 * first time the fragment is shown lazyInit() runs, later showings run refreshData() when
 * needReload is set.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Asks for one refreshData() at a later showing after lazyInit() has run; it is cleared when
     * used.
     */
    protected boolean needReload;

    private String pageTag;
    /**
     * True between onViewCreated and onDestroyView; tryLoad() does nothing while it is false.
     */
    private boolean viewCreated;
    /**
     * False until the first load of the current view, and set back to false for every new view.
     */
    protected boolean initialized;
    /**
     * Records that onCreate registered this instance, so onDestroy only unregisters what was added
     * here.
     */
    private boolean eventBusRegistered;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        viewCreated = true;
        // Reset here rather than in onCreate, so a view rebuilt after onDestroyView (for example
        // when the fragment returns from the back stack) loads again through lazyInit().
        initialized = false;
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids a second register call, which EventBus rejects, if the
        // instance is already on the bus.
        if (isEventBusEnabled() && hasSubscribeMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    protected void initViews() {
    }

    /**
     * The tag the host adds this fragment under.
     */
    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public String getPageTag() {
        return pageTag;
    }

    protected void lazyInit() {
    }

    protected void refreshData() {
    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLoad();
        }
    }

    private void tryLoad() {
        // All four must hold. setUserVisibleHint can arrive before the view exists or while the
        // fragment is paused, and the later onResume call then does the load.
        if (!viewCreated || !isResumed() || !getUserVisibleHint() || isHidden()) {
            return;
        }
        // A needReload set before the first load survives lazyInit() and triggers refreshData() on
        // the next showing.
        if (!initialized) {
            initialized = true;
            lazyInit();
        } else if (needReload) {
            needReload = false;
            refreshData();
        }
    }

    /**
     * EventBus throws for a class without @Subscribe methods.
     */
    private boolean hasSubscribeMethods() {
        // Walks from the runtime class up to, but not including, BaseFragment, so only subclass
        // methods count. A subclass with any @Subscribe method returns true; one without returns
        // false and stays off the bus.
        for (Class<?> c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops tryLoad() until a new view exists; initialized is reset when that view is created.
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        // The flag limits this to the registration made in onCreate, and isRegistered avoids
        // unregistering a subscriber that is already gone.
        if (eventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
