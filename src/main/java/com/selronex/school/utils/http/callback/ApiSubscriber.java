/*
 * Implements Observer with empty callbacks, except onError, which prints the stack trace.
 * Subclasses override only the callbacks they need, and errors are still printed.
 */
package com.selronex.school.utils.http.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A plain Observer whose callbacks are overridden as needed.
 */
public class ApiSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
