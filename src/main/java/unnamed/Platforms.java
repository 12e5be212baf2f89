package unnamed;

/** Holds the platform the app runs on. */
public final class Platforms {
    public static final PlatformInfo current = new PlatformInfo();
}
