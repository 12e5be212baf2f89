// Stand-in for Play services' OnSuccessListener.
package com.google.android.gms.tasks;

/** Receives a task's result. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
