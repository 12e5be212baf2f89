package unnamed

/** StatusSummaryCard's body: how many required steps are left, and the items' notes. */
class StatusSummaryLambda(private val pendingCount: Int, private val noteCount: Int, private val items: List<*>) : Func3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Zero or fewer pending steps read "Ready"; 2 gives "2 required step(s) left".
        Helpers.heading(if (pendingCount > 0) "$pendingCount required step(s) left" else "Ready", composer as UiComposer, 0)
        // noteCount gates the loop; items without a note add nothing.
        if (noteCount > 0) for (item in items) (item as ChecklistItem).note?.let { CommonUtils.bodyText(it, null, composer, 0) }
        return Unit
    }
}
