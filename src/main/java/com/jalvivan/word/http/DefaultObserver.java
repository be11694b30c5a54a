/*
 * Turns the four RxJava Observer events into two callbacks for BaseResponse subclasses, so callers
 * implement only onSuccess and onFailure.
 */
package com.jalvivan.word.http;

import android.content.Context;

import com.jalvivan.word.base.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands every parsed answer to onSuccess, failure codes included (the views read getCode/isSuccess
 * themselves); transport and parse errors go to onFailure.
 */
public abstract class DefaultObserver<T extends BaseResponse> implements Observer<T> {

    public DefaultObserver(Context context) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        // errorMsg can be null, because getMessage returns null for a throwable created without a
        // message.
        onFailure(e, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable e, String errorMsg);
}
