package unnamed;

/** Source keys of composable nodes. */
public enum SourceKey {
    /**
     * The only constant, so every SourceKey value is DEFAULT.
     */
    DEFAULT
}
