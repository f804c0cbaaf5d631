/*
 * Plain stand-in for Play Core in-app update (com.google.android.play:core): the app store cannot
 * run here, so it always answers that no update is available. Only the members this app calls.
 */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/** A result that is already known; listeners get it on the main thread. */
public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(final OnSuccessListener<? super ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }
}
