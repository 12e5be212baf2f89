package unnamed;

/** The shared pool object, made once on first use. */
public final class WorkManagerConfig {
    /**
     * Null until first use stores the instance.
     */
    public static WorkManagerConfig pool;
    public final int kind;

    public WorkManagerConfig(int kind) {
        this.kind = kind;
    }
}
