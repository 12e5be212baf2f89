package unnamed;

/** The spec a resolver works under. */
public final class Spec {
}
