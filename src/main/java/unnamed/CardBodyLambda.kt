package unnamed

/** AlertCard's body (kind 0, the only one): notifications are off, and the button that allows them. */
class CardBodyLambda(kind: Int, private val onClick: Action0) : Func3 {
    /**
     * kind is not kept; the body is the same for any kind.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Helpers.heading("Notifications are off", composer as UiComposer, 0)
        Buttons.filled(onClick, null, true, null, null, null, null, null, ButtonLabels.allowNotifications, composer, 0, 510)
        return Unit
    }
}
