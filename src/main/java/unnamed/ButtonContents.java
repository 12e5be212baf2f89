package unnamed;

/** The countdown screen's button label: PairingScreenContent's "Open the camera" kind. */
public final class ButtonContents {
    /**
     * Shares kind 14 with ButtonLabels.openTheCamera, but is a separate instance.
     */
    public static final ComposableBlock buttonContent = new ComposableBlock(14, new PairingScreenContent(14), false);
}
