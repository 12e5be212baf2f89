package unnamed

/** A node that can be walked as part of a modifier chain. */
interface DelegatableNode
