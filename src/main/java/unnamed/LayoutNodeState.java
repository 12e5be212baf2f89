package unnamed;

/** The subcomposition state of a layout node that a SubcomposeStateHolder is attached to. */
public final class LayoutNodeState {}
