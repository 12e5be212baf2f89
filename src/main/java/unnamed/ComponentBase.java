package unnamed;

/** Base of screen components. */
public abstract class ComponentBase {
}
