// Stand-in for Play services' Task (served only as an Android archive): a task that has
// already finished with its result.
package com.google.android.gms.tasks;

/** A finished task holding its result. */
public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // Calls the listener at once on the calling thread, unlike Play services, which calls it
        // on the main thread.
        listener.onSuccess(result);
        return this;
    }

    // A task that finished with a result never fails, so the listener is not called.
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
