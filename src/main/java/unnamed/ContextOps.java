/*
 * Static bridges to kotlin's default CoroutineContext methods, so Java context elements can
 * delegate get, minusKey and plus to them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A context element's own get, minusKey and plus (kotlin's defaults for an element). */
public final class ContextOps {
    public static CoroutineContext.Element getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /**
     * Gives the empty context when key is the element's own key, otherwise the element itself.
     */
    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext plusContext(CoroutineContext context, CoroutineContext added) {
        return CoroutineContext.DefaultImpls.plus(context, added);
    }
}
