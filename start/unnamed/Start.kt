// The README's start: runs the app in its host, Robolectric, against the stand-in sync server.
// JUnit only opens Robolectric's sandbox for it; it is no test and checks nothing.
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.barefootprotocol.app.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.system.exitProcess

/** Starts the app, optionally with a pairing link, prints its screen, then presses each --tap "Label" in turn. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test fun run() {
        // main passes the arguments joined by newlines; with none the property is "", which the
        // filter turns into an empty list.
        val args = System.getProperty("start.args").split("\n").filter { it.isNotEmpty() }.toMutableList()
        val now = System.currentTimeMillis()
        // The check was issued a minute ago and falls due in ten minutes.
        val server = SyncServer(
            """{"tokens":["demo"],"task":{"name":"Park walk","placeName":"The park gate","onFeet":"Bare feet","latitude":51.5,"longitude":-0.1},
               "check":{"id":"c1","issuedAt":${now - 60000},"dueAt":${now + 600000}},"release":{"version":"7.2","url":"https://sync.example/app"}}"""
        )
        System.setProperty("sync.url", server.url)
        println("Stand-in sync server at ${server.url}, pairing token \"demo\"")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // A first argument other than --tap is the pairing link, opened as a view intent.
        if (args.isNotEmpty() && args[0] != "--tap") intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(args.removeAt(0))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        show(activity)
        // Arguments go in pairs, "--tap" then a label; a trailing "--tap" with no label is
        // dropped.
        for (label in args.chunked(2).mapNotNull { it.getOrNull(1) }) {
            println("\nTap \"$label\"")
            // While a dialog shows, only its buttons are searched.
            val button = views(dialog()?.window?.decorView ?: activity.window.decorView)
                .firstOrNull { it is Button && it.text.toString() == label && it.isEnabled }
            if (button == null) {
                println("  (no enabled button \"$label\")")
                continue
            }
            // Kept so that only a request this click makes is answered; an older request is the
            // same object.
            val asked = shadowOf(activity).lastRequestedPermission
            button.performClick()
            // The run stands in for the user at Android's permission dialog, and allows.
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== asked) {
                println("Android asks for ${request.requestedPermissions.joinToString()}: allowed")
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(0))
            }
            show(activity)
        }
        server.stop()
    }

    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun views(view: View): List<TextView> = when {
        // Hidden and gone views and their children are left out, as are empty text views.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> if (view.length() > 0) listOf(view) else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun print(view: View) =
        views(view).forEach { println(if (it is Button) "[${it.text}]" + (if (it.isEnabled) "" else " (disabled)") else it.text) }

    /** Lets the app's work finish, prints the screen and any dialog, and draws the screen to target/screen.png. */
    private fun show(activity: MainActivity) {
        // The main looper runs the app's work and the server answers on other threads, until the
        // screen shows no work going on.
        for (i in 0 until 1000) {
            // At most 1000 rounds with a 10 ms sleep each, about ten seconds plus the looper's
            // work.
            shadowOf(Looper.getMainLooper()).idle()
            val working = views(activity.window.decorView).any {
                it.text.toString() in WORKING || it is Button && it.text.toString() == "Sync now" && !it.isEnabled
            }
            if (!working) break
            Thread.sleep(10)
        }
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        println("---- screen ----")
        print(screen)
        dialog()?.let {
            println("---- dialog ----")
            print(it.window!!.decorView)
        }
        // Exactly 720 wide and unbounded in height, so the content measures to its full length.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val content = screen.getChildAt(0)
        // createBitmap rejects a height of 0, so an empty screen still draws one row.
        val height = content.measuredHeight.coerceAtLeast(1)
        screen.layout(0, 0, 720, height)
        val bitmap = Bitmap.createBitmap(720, height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap).apply { drawColor(Color.WHITE) })
        // The output stream throws if the target directory does not exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private val WORKING = setOf("Checking the pairing\u2026", "Hold still\u2026")

        @JvmStatic fun main(args: Array<String>) {
            // The sandbox loads its own copy of this class, so the arguments go by a system property.
            System.setProperty("start.args", args.joinToString("\n"))
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
