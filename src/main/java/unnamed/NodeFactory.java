package unnamed;

/** Makes a layout node; the stand-in's composer makes its LinearLayouts itself. */
public abstract class NodeFactory {
}
