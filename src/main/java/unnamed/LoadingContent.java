package unnamed;

/** What shows while the pairing is being checked. */
public final class LoadingContent {
    public static void render(UiModifier modifier, UiComposer composer, int changed) {
        CommonUtils.bodyText("Checking the pairing\u2026", modifier, composer, 0);
    }
}
