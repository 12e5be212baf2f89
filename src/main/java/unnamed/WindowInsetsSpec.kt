package unnamed

/** Window insets, which the stand-in does not model: its windows have none. */
open class WindowInsetsSpec
