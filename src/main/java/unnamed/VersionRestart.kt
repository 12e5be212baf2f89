package unnamed

/** Repeats a VersionCard call with the same arguments. */
class VersionRestart(private val changed: Int, private val upToDate: Boolean) : Action2 {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Sets the low bit of changed on every repeat; the other bits pass through.
        VersionCard(upToDate, composer as UiComposer, changed or 1)
        return Unit
    }
}
