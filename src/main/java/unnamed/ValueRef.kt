package unnamed

/** A variable shared by reference. */
class ValueRef(@JvmField var element: Any?)
