package unnamed

/**
 * A layout whose policy composes its own parts: a full-width vertical LinearLayout in which the
 * policy runs with the composer as its scope; constraints are not modelled, so it gets null.
 */
object SubcomposeLayoutImpl {
    fun render(modifier: UiModifier?, policy: Action2, composer: UiComposer, changed: Int) {
        composer.startNode()
        composer.createNode(null)
        // Full width goes first, so modifier, applied next, can override it.
        Sizes.FILL_WIDTH.applyTo(composer.node())
        modifier?.applyTo(composer.node())
        policy.invoke(composer, null)
        composer.endGroup(true)
    }
}
