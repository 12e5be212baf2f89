package unnamed

/** The handle of a registered completion handler: kotlinx's own. */
typealias HandlerRegistration = kotlinx.coroutines.DisposableHandle
