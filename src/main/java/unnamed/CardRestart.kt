package unnamed

import com.barefootprotocol.app.data.ReleaseInfo

/** Repeats a card's call with the same arguments: kind 4 a StatusSummaryCard, kind 5 a ReleaseInfoCard. */
class CardRestart(private val changed: Int, private val kind: Int, private val first: Any?, private val second: Any?) : Action2 {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The repeat call always sets bit 0 of changed; any kind other than 4 is called as a
        // ReleaseInfoCard.
        if (kind == 4) StatusSummaryCard(first as List<*>, second as UiModifier, composer as UiComposer, changed or 1)
        else ReleaseInfoCard(first as ReleaseInfo, second as Action1, composer as UiComposer, changed or 1)
        return Unit
    }
}
