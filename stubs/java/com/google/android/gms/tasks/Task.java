/*
 * Plain stand-in for Play services Tasks (com.google.android.gms:play-services-tasks), used by the
 * SafetyNet and Firebase stand-ins: a task whose result is already known. Only the members this
 * app calls.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A finished task: it holds a result or an exception; listeners are called on the main thread. */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, final OnFailureListener listener) {
        if (exception != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }
}
