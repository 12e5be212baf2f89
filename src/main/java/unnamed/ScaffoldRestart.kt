/*
 * Captures each AppScaffold argument in a field and replays them, in the same order, each time
 * invoke runs.
 */
package unnamed

/** Repeats an AppScaffold call with the same arguments. */
class ScaffoldRestart(
    private val modifier: UiModifier, private val topBar: Action2, private val bottomBar: Action2, private val snackbarHost: ComposableBlock,
    private val floatingButton: Action2, private val position: Int, private val containerColor: Long, private val contentColor: Long,
    private val insets: WindowInsetsSpec, private val content: ComposableBlock, private val changed: Int
) : Action2 {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // changed or 1 sets the low bit of the recorded flags, so 4 is passed as 5 and 5 stays 5.
        AppScaffold(
            modifier, topBar, bottomBar, snackbarHost, floatingButton, position, containerColor, contentColor, insets, content,
            composer as UiComposer, changed or 1
        )
        return Unit
    }
}
