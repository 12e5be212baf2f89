package unnamed;

/** The locals a node was made under; the stand-in's views read none. */
public final class LocalMap {
}
