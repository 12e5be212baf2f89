package unnamed;

/** Marks a type as a composable scope. */
public interface ScopeMarker {
}
