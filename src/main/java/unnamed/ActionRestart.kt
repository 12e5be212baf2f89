package unnamed

/** Repeats an AlertCard call with the same arguments. */
class ActionRestart(private val changed: Int, private val onClick: Action0) : Action2 {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The saved flags get bit 1 added; force is not used.
        AlertCard(onClick, composer as UiComposer, changed or 1)
        return Unit
    }
}
