/*
 * Plain stand-in for Play services Tasks (com.google.android.gms:play-services-tasks), used by the
 * SafetyNet and Firebase stand-ins: a task whose result is already known. Only the members this
 * app calls.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
