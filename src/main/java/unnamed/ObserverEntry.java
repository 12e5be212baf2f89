package unnamed;

/** An observer of a state's changes, held in the shared per-thread buffer and in its owner's slot table. */
public final class ObserverEntry {
    public final TrackedComposition owner;

    public ObserverEntry(TrackedComposition owner) {
        // owner is final, so an entry stays with one composition.
        this.owner = owner;
    }
}
