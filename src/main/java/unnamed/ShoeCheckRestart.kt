/*
 * Lets a recomposition call ShoeCheckCard again, using the arguments captured at the first call.
 */
package unnamed

import com.barefootprotocol.app.data.ShoeCheck

/** Repeats a ShoeCheckCard call with the same arguments. */
class ShoeCheckRestart(
    private val check: ShoeCheck, private val enabled: Boolean, private val onClick: Action0, private val changed: Int, kind: Int
) : Action2 {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The lowest bit of changed is set on each repeat.
        ShoeCheckCard(check, enabled, onClick, composer as UiComposer, changed or 1)
        return Unit
    }
}
