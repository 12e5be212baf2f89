package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks a coroutine context as inside a database transaction. */
class TransactionElement : AbstractCoroutineContextElement(KEY) {
    /**
     * The companion is the key, so context[TransactionElement] finds the element.
     */
    companion object KEY : CoroutineContext.Key<TransactionElement>
}
