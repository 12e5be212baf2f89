/*
 * Two-method callback receiving either a result or an error.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(Object result);
    void onError(Throwable error);
}
