package unnamed

/** The registry of system insets by screen: the [SystemInsets] companion. */
typealias InsetsRegistry = SystemInsets
