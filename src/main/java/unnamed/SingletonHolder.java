/*
 * Single shared ResultBase instance exposed through INSTANCE.
 */
package unnamed;

public final class SingletonHolder extends ResultBase {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
