/*
 * Starts one chosen process-text activity on the selected substring. The selection packs start in
 * the high 32 bits and end in the low.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

/** Sends the selected part of text to one process-text activity, read-only unless editable. */
class ProcessTextAction(
    val context: Context,
    val info: ResolveInfo,
    val editable: Boolean,
    val text: String,
    val selection: Long
) : Func0 {
    override fun invoke(): Any {
        val start = (selection shr 32).toInt()
        val end = selection.toInt()
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .setClassName(info.activityInfo.packageName, info.activityInfo.name)
            .putExtra(Intent.EXTRA_PROCESS_TEXT, text.substring(minOf(start, end), maxOf(start, end)))
            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, !editable)
        context.startActivity(intent)
        return Unit
    }
}
