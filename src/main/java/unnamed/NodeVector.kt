package unnamed

/** A vector of modifier nodes, as ObjectVector. */
class NodeVector(content: Array<ModifierNode?>) : ObjectVector(content)
