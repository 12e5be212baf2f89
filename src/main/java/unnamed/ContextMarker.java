package unnamed;

/** Marks a value that a context carries. */
public interface ContextMarker {
}
