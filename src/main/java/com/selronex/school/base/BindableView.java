/*
 * Wraps a hand-built view: attach creates the root view under a parent, binds annotated fields to
 * it, then runs init, and release undoes the binding.
 */
package com.selronex.school.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 自定义View
 */
public abstract class BindableView {

    private View rootView;
    private Unbinder unbinder;
    public Context context;

    protected abstract View createView(ViewGroup parent);

    protected abstract void init();

    /**
     * The order matters: context is set before createView so it can use it, and binding comes
     * before init so bound fields are ready there.
     */
    public BindableView attach(ViewGroup parent) {
        context = parent.getContext();
        rootView = createView(parent);
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return this;
    }

    public View getView() {
        if (rootView != null) {
            rootView.setTag(this);
        }
        return rootView;
    }

    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
