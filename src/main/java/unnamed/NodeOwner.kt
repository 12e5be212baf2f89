package unnamed

/** The owner of a layout tree, holding its focus owner. */
class NodeOwner(val focusOwner: FocusOwnerImpl)
