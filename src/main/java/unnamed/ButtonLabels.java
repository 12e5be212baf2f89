/*
 * Holds one shared ComposableBlock per button label, each wrapping the PairingScreenContent kind
 * of the same number and built once when the class loads.
 */
package unnamed;

/** The location task screen's and the cards' button labels: PairingScreenContent's label kinds. */
public final class ButtonLabels {
    public static final ComposableBlock grantLocation = new ComposableBlock(16, new PairingScreenContent(16), false);
    public static final ComposableBlock takePhoto = new ComposableBlock(17, new PairingScreenContent(17), false);
    public static final ComposableBlock giveUp = new ComposableBlock(18, new PairingScreenContent(18), false);
    public static final ComposableBlock allowNotifications = new ComposableBlock(13, new PairingScreenContent(13), false);
    /**
     * This is the same kind as ButtonContents.buttonContent, but a separate block.
     */
    public static final ComposableBlock openTheCamera = new ComposableBlock(14, new PairingScreenContent(14), false);
    public static final ComposableBlock getTheUpdate = new ComposableBlock(15, new PairingScreenContent(15), false);
}
