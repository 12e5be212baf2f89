/*
 * Holds every argument of one AppAlertDialog call so that the same call can run again with a new
 * composer.
 */
package unnamed

/** Repeats an AppAlertDialog call with the same arguments. */
class DialogRestart(
    private val onDismiss: Action0, private val confirmButton: ComposableBlock, private val modifier: UiModifier,
    private val dismissButton: Action2, private val title: Action2, private val text: Action2, private val shape: ShapeSpec,
    private val containerColor: Long, private val iconColor: Long, private val titleColor: Long, private val textColor: Long,
    private val properties: DialogOptions, private val changed: Int
) : Action2 {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // changed or 1 sets the lowest bit of the stored flags before the call repeats.
        AppAlertDialog(
            onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconColor, titleColor,
            textColor, properties, composer as UiComposer, changed or 1
        )
        return Unit
    }
}
