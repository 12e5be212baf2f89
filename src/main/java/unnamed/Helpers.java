package unnamed;

/** Small shared helpers. */
public final class Helpers {
    /** Makes a future and hands its completer to the resolver, which settles it later. */
    public static CompleterFuture futureFrom(BoundTask resolver) {
        FutureCompleter completer = new FutureCompleter();
        resolver.attachCompleter(completer);
        return new CompleterFuture(completer);
    }
}
