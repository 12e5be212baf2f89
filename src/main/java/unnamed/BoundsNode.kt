package unnamed

/** A node with a size in whole pixels: width in the high 32 bits, height in the low. */
class BoundsNode(var size: Long) : ModifierNode()
