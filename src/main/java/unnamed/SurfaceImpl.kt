package unnamed

/** A surface: a full-width vertical LinearLayout in its container colour holding what content emits. */
object SurfaceImpl {
    fun render(
        modifier: UiModifier?, shape: ShapeSpec?, containerColor: Long, contentColor: Long, elevation: Float, content: ComposableBlock,
        composer: UiComposer, changed: Int, defaults: Int
    ) {
        composer.startNode()
        composer.createNode(null)
        val surface = composer.node()
        // Full width first, so modifier, applied next, can change it.
        Sizes.FILL_WIDTH.applyTo(surface)
        modifier?.applyTo(surface)
        // toInt keeps the low 32 bits, the ARGB colour.
        surface.setBackgroundColor(containerColor.toInt())
        content.invoke(composer, 0)
        composer.endGroup(true)
    }
}
