package unnamed

import android.app.AlertDialog
import android.widget.Button
import android.widget.TextView

/** The alert dialog: an android AlertDialog with the title, text and buttons its slots emit. */
object DialogImpl {
    fun show(
        onDismiss: Func0, confirmButton: ComposableBlock, modifier: UiModifier?, dismissButton: Action2?, title: Action2?, text: Action2?,
        shape: ShapeSpec?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: DialogOptions,
        composer: UiComposer, changed: Int, defaults: Int
    ) {
        val builder = AlertDialog.Builder(composer.context)
        // Cancelling by back or by touching outside reports dismissal through onDismiss.
        builder.setOnCancelListener { onDismiss.invoke() }
        slot(title, TextView::class.java, composer)?.let { builder.setTitle(it.text) }
        slot(text, TextView::class.java, composer)?.let { builder.setMessage(it.text) }
        // The dialog button replays the slot button's own click.
        slot(confirmButton, Button::class.java, composer)?.let { button -> builder.setPositiveButton(button.text) { _, _ -> button.performClick() } }
        slot(dismissButton, Button::class.java, composer)?.let { button -> builder.setNegativeButton(button.text) { _, _ -> button.performClick() } }
        composer.showDialog(builder.create())
    }

    /** The first view of the type a slot emits, or null for an empty slot. */
    private fun <T> slot(body: Action2?, type: Class<T>, composer: UiComposer): T? {
        if (body == null) {
            return null
        }
        // The slot's views are collected apart from the screen, and only their text and click are
        // reused.
        val views = composer.startDetached()
        body.invoke(composer, 0)
        composer.endGroup(true)
        // Null when the slot emitted no view of that type.
        return UiComposer.first(views, type)
    }
}
