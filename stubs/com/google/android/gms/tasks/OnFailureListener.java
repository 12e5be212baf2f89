// Stand-in for Play services' OnFailureListener.
package com.google.android.gms.tasks;

/** Receives a task's failure. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
