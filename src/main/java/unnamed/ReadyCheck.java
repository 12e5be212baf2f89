/*
 * initialize returns true after reading ServiceRegistry.INSTANCE, so READY is true once the
 * interface is initialized.
 */
package unnamed;

public interface ReadyCheck {

    boolean READY = initialize();

    static boolean initialize() {
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        return true;
    }
}
