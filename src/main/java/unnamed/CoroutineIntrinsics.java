package unnamed;

/** Failure helpers. */
public final class CoroutineIntrinsics {
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
