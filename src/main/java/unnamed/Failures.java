package unnamed;

/** Iterator failure past either end. */
public final class Failures {
    /**
     * Always throws; an iterator calls it when stepped past its end.
     */
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
