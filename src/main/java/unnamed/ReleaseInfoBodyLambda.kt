package unnamed

import com.barefootprotocol.app.data.ReleaseInfo

/** ReleaseInfoCard's body: the new version, and the button that hands the release on. */
class ReleaseInfoBodyLambda(private val info: ReleaseInfo, private val onAction: Action1, changed: Int) : Func3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Helpers.heading("Version ${info.version} is out", composer as UiComposer, 0)
        // Clicking hands the whole ReleaseInfo to onAction, and the other button slots stay null.
        Buttons.filled(Func0 { onAction.invoke(info) }, null, true, null, null, null, null, null, ButtonLabels.getTheUpdate, composer, 0, 510)
        return Unit
    }
}
