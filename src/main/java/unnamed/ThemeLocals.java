package unnamed;

/** The theme's composition locals. */
public final class ThemeLocals {
    /**
     * Its default is the only value consume gives, one TypographySet for every pass.
     */
    public static final LocalKey typography = new LocalKey(new TypographySet());
}
