package unnamed;

/** The owner of a source. */
public final class SourceOwner {
}
