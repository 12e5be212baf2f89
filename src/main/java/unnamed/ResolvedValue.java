package unnamed;

/** The value a result resolver gives. */
public final class ResolvedValue {
}
