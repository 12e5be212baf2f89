package unnamed

/** The union of two insets. */
class CombinedInsets(val first: WindowInsetsSpec, val second: WindowInsetsSpec) : WindowInsetsSpec()
