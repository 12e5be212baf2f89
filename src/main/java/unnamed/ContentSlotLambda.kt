package unnamed

/** A scaffold's content slot: the content with its padding, none, as the bars sit beside it in the column. */
class ContentSlotLambda(private val content: ComposableBlock, placement: FabPlacementHolder, kind: Int) : Action2 {
    /**
     * The content always gets zero padding, whatever the placement.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = content.invoke(DirectionsScreenView(0f, 0f), composer, 0)
}
