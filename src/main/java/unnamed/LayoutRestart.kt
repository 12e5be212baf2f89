/*
 * Holds a ScaffoldLayout call's arguments so a recomposition can run the call again with the same
 * values.
 */
package unnamed

/** Repeats a ScaffoldLayout call with the same arguments. */
class LayoutRestart(
    private val fabPosition: Int, private val topBar: Action2, private val content: ComposableBlock, private val snackbarHost: ComposableBlock,
    private val floatingButton: Action2, private val insets: WindowInsetsSpec, private val bottomBar: Action2, private val changed: Int
) : Action2 {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The composer arrives untyped through Action2 and is cast; changed gets its low bit set,
        // as Compose restart lambdas do.
        ScaffoldLayout(fabPosition, topBar, content, snackbarHost, floatingButton, insets, bottomBar, composer as UiComposer, changed or 1)
        return Unit
    }
}
