package unnamed;

/** What endRestartGroup gives: the block that repeats the group's call; the stand-in reruns the root instead. */
public final class RestartScope {
    /**
     * Null until set, and once set it repeats the group's call.
     */
    public Action2 updateBlock;
}
