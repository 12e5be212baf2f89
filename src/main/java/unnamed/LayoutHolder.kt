package unnamed

/** Holds a text field's latest layout. */
class LayoutHolder(@JvmField @Volatile var result: LayoutInfo)
