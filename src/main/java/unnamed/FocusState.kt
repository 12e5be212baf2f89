package unnamed

/** The focus state of a focus target. */
enum class FocusState { Active, ActiveParent, Captured, Inactive }
