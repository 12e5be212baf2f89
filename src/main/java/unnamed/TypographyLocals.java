package unnamed;

/** ThemeLocals.typography under the names the pairing and countdown screens use. */
public final class TypographyLocals {
    /**
     * Both names are the same key, so both give the same TypographySet.
     */
    public static final LocalKey typography = ThemeLocals.typography;
    public static final LocalKey current = ThemeLocals.typography;
}
