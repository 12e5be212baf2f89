// The README's start: runs the app in its host, Robolectric, against the stand-in sync server.
// JUnit only opens Robolectric's sandbox for it; it is no test and checks nothing.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.barefootprotocol.app.MainActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app, optionally with a pairing link, prints its screen, then presses each --tap "Label" in turn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        // The sandbox loads its own copy of this class, so the arguments go by a system property.
        System.setProperty("start.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        List<String> args = new ArrayList<>(List.of(System.getProperty("start.args").split("\n")));
        args.remove("");
        long now = System.currentTimeMillis();
        SyncServer server = new SyncServer("{\"tokens\":[\"demo\"],"
                + "\"task\":{\"name\":\"Park walk\",\"placeName\":\"The park gate\",\"onFeet\":\"Bare feet\",\"latitude\":51.5,\"longitude\":-0.1},"
                + "\"check\":{\"id\":\"c1\",\"issuedAt\":" + (now - 60000) + ",\"dueAt\":" + (now + 600000) + "},"
                + "\"release\":{\"version\":\"7.2\",\"url\":\"https://sync.example/app\"}}");
        System.setProperty("sync.url", server.getUrl());
        System.out.println("Stand-in sync server at " + server.getUrl() + ", pairing token \"demo\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (!args.isEmpty() && !args.get(0).equals("--tap")) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(args.remove(0)));
            System.out.println("Opening " + intent.getData());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        show(activity);
        for (int i = 0; i + 1 < args.size(); i += 2) {
            String label = args.get(i + 1);
            System.out.println("\nTap \"" + label + "\"");
            Button button = find(label, activity);
            if (button == null) {
                System.out.println("  (no enabled button \"" + label + "\")");
            } else {
                button.performClick();
                show(activity);
            }
        }
        server.stop();
    }

    /** Lets the app's work finish, prints the screen and any dialog, and draws the screen to target/screen.png. */
    private static void show(MainActivity activity) throws Exception {
        // The main looper runs the app's work and the server answers on other threads, until the
        // screen shows no work going on.
        for (int i = 0; i < 1000 && working(activity.findViewById(android.R.id.content)); i++) {
            Thread.sleep(10);
        }
        View screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("---- screen ----");
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("---- dialog ----");
            print(dialog.getWindow().getDecorView());
        }
        int width = 720;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        View content = ((ViewGroup) screen).getChildAt(0);
        int height = Math.max(1, content.getMeasuredHeight());
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static boolean working(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        for (String text : new String[] {"Checking the pairing\u2026", "Hold still\u2026", "Sync now"}) {
            view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        for (View shown : found) {
            if (!(shown instanceof Button) || !shown.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first enabled button of that label, in the dialog if one shows, else on the screen. */
    private static Button find(String label, MainActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label) && view.isEnabled()) {
                return (Button) view;
            }
        }
        return null;
    }
}
