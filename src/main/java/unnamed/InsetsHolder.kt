package unnamed

/** The insets left to a scaffold's content once its surface has consumed its own. */
class InsetsHolder(@Volatile var insets: WindowInsetsSpec) : WindowInsetsSpec()
