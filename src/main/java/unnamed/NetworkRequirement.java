package unnamed;

/** The kind of network a piece of work needs. */
public enum NetworkRequirement {
    /**
     * NOT_REQUIRED places no network condition on the work.
     */
    NOT_REQUIRED,
    CONNECTED
}
