package unnamed;

/** An element of the composable node tree. */
public interface NodeElement {
}
