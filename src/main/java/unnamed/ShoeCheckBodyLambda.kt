package unnamed

/** ShoeCheckCard's body: how long ago the check was issued, and the button that opens the camera. */
class ShoeCheckBodyLambda(
    elapsed: Long, private val minutes: Long, private val recent: Boolean, private val onClick: Action0, private val enabled: Boolean
) : Func3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Helpers.heading("Shoe check", composer as UiComposer, 0)
        // The hint is added only when recent, e.g. minutes 3 and recent true give "Issued 3 min
        // ago. Take the photo now."
        CommonUtils.bodyText("Issued $minutes min ago." + if (recent) " Take the photo now." else "", null, composer, 0)
        Buttons.filled(onClick, null, enabled, null, null, null, null, null, ButtonLabels.openTheCamera, composer, 0, 506)
        return Unit
    }
}
