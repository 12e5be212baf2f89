package unnamed

/** VersionCard's body: the app's version and whether it is the latest. */
class VersionBodyLambda(private val upToDate: Boolean) : Func3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Only upToDate changes the text; the version number is fixed here.
        CommonUtils.bodyText(if (upToDate) "Version 7.1, up to date." else "Version 7.1, not the latest.", null, composer as UiComposer, 0)
        return Unit
    }
}
