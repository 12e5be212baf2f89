package unnamed;

/** Which selector ValueSelectors.select gives, by ordinal; _TOP, _END and _START keep only those corners of the named one. */
public enum SelectorType {
    /**
     * The order matters, because select goes by ordinal and reordering changes results.
     */
    H, E, G, E_TOP, A, A_TOP, EMPTY, D, D_END, F, D_START, D_TOP, C, DEFAULT, B
}
