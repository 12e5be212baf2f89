package unnamed;

/** How good a status note is. */
public enum StatusLevel {
    /**
     * Declared best first, so the ordinal grows as the note gets worse.
     */
    Good,
    Warn,
    Bad
}
