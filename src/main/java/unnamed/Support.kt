package unnamed

/** The toolkit's card and composable lambda helpers. */
object Support {
    /** A card: a full-width vertical LinearLayout in the card colour holding what content emits. */
    fun card(modifier: UiModifier?, colors: CardColorsSpec, content: ComposableBlock, composer: UiComposer, changed: Int, defaults: Int) {
        composer.startNode()
        composer.createNode(null)
        val card = composer.node()
        Sizes.FILL_WIDTH.then(CommonUtils.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 1)).applyTo(card)
        modifier?.applyTo(card)
        val padding = FillModifier.px(card, 12.0f)
        card.setPadding(padding, padding, padding, padding)
        card.setBackgroundColor(colors.containerColor.toInt())
        content.invoke(ColumnContentScope.INSTANCE, composer, 0)
        composer.endGroup(true)
    }

    /** The lambda as a composable block; the stand-in redraws everything, so keeping it gains nothing. */
    fun rememberComposableLambda(key: Int, block: Any, composer: UiComposer): ComposableBlock = ComposableBlock(key, block, true)
}
