package unnamed

/** A field's input request as the view's input connection takes it. */
class RequestAdapter(@JvmField val request: InputOptions)
