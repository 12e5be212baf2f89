/*
 * Two-argument callable contract that adds a single invoke method to Action2.
 */
package unnamed;

public interface SuspendFunction2 extends Action2 {
    Object invoke(Object first, Object second);
}
