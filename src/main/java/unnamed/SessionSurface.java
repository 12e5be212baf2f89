package unnamed;

/** A surface a capture session draws into, of the size its user asked for. */
public final class SessionSurface {
    public final int width;
    public final int height;

    /**
     * Keeps the size as given; nothing here checks that it is positive.
     */
    public SessionSurface(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
