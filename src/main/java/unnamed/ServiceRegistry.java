package unnamed;

/** The app-wide service registry, loaded once. */
public final class ServiceRegistry {
    /**
     * Built once when the class loads; every caller shares this one instance.
     */
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
}
