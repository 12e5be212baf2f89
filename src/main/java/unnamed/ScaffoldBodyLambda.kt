package unnamed

/** A scaffold surface's body: the scaffold's layout with the insets left to the content. */
class ScaffoldBodyLambda(
    private val position: Int, private val topBar: Action2, private val content: ComposableBlock, private val snackbarHost: ComposableBlock,
    private val floatingButton: Action2, private val holder: InsetsHolder, private val bottomBar: Action2
) : Action2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only the composer is taken from the call, and changed is ignored with 0 passed instead.
        ScaffoldLayout(position, topBar, content, snackbarHost, floatingButton, holder, bottomBar, composer as UiComposer, 0)
        return Unit
    }
}
