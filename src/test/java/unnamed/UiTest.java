/*
 * Renders composed content into a plain Robolectric activity through UiComposer.show, then checks
 * the Android views it produced. The tests cover pairing labels and colours, the measuring of
 * padded layouts, the camera countdown screen and the location task screen. show draws the content
 * and collects its TextViews, buttons included, depth-first in child order. button searches a new
 * collection each time, so it sees the latest pass. Click callbacks append to runs, so the order
 * of clicks can be asserted.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.barefootprotocol.app.data.GeoTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each click callback appends its name here, in the order the clicks happen.
     */
    private final List<String> runs = new ArrayList<>();

    /**
     * The tests treat the view two levels under the content frame as the root of what was
     * composed. Direct children of this root count as the screen's rows.
     */
    private ViewGroup root() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** Shows content and gives its text views (buttons among them) in screen order. */
    private List<TextView> show(Action2 content) {
        UiComposer.show(activity, content);
        return views();
    }

    private List<TextView> views() {
        List<TextView> views = new ArrayList<>();
        collect(root(), views);
        return views;
    }

    /**
     * Walks depth-first in child order and collects views whether or not they are visible. A
     * TextView is taken as it is, and any other leaf is skipped.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(List<TextView> views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Collects the views again so that a later pass is seen, and returns the first Button whose
     * text matches. When there is none it throws AssertionError, which fails the test and names
     * the label.
     */
    private Button button(String label) {
        for (TextView view : views()) {
            if (view instanceof Button && view.getText().toString().equals(label)) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * Invokes the pairing content for the given kind in the given scope, with a flags value of 0.
     */
    private List<TextView> pairing(int kind, Object scope) {
        return show((composer, flags) -> new PairingScreenContent(kind).invoke(scope, composer, 0));
    }

    @Test
    public void pairingLabelsStepsHelpAndDivider() {
        // The label for each kind sits at index kind minus 4, for kinds 4 through 20. Kind 11 has
        // null because it shows help text rather than a button label, and that text is checked
        // further down.
        String[] labels = {"Cancel", "Unpair this phone", "Unpair", "Keep paired", "Sync now", "Replace pairing", "Keep current pairing",
                null, "Allow", "Allow notifications", "Open the camera", "Get the update", "Allow location", "Open camera",
                "Give up on this task", "Give up", "Keep going"};
        for (int kind = 4; kind <= 20; kind++) {
            if (kind != 11) {
                TextView label = pairing(kind, RowContentScope.INSTANCE).get(0);
                assertEquals(labels[kind - 4], label.getText().toString());
                // Kinds 6, 9 and 19 give the labels "Unpair", "Replace pairing" and "Give up", and
                // only these are drawn in the danger colour.
                boolean danger = kind == 6 || kind == 9 || kind == 19;
                assertEquals(danger, label.getCurrentTextColor() == (int) Palette.danger);
            }
        }
        // Kind -1 gives the same label as kind 20.
        assertEquals("Keep going", pairing(-1, RowContentScope.INSTANCE).get(0).getText().toString());
        // Kind 1 in a column gives five texts: a heading, three numbered steps and a closing note.
        List<String> steps = texts(pairing(1, ColumnContentScope.INSTANCE));
        assertEquals(5, steps.size());
        assertEquals("How to pair", steps.get(0));
        assertTrue(steps.get(1).startsWith("1.") && steps.get(2).startsWith("2.") && steps.get(3).startsWith("3."));
        assertTrue(steps.get(4).startsWith("There is no code to type"));
        List<String> help = texts(pairing(11, ColumnContentScope.INSTANCE));
        assertEquals("Opened the link and nothing happened?", help.get(0));
        assertTrue(help.get(1).startsWith("Use your phone's own browser"));
        // Kind 0 in a ColorScope paints the root's first child with the scope's colour.
        pairing(0, new ColorScope(Palette.accent));
        assertEquals((int) Palette.accent, ((ColorDrawable) root().getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void paddedLayoutsMeasureLargerReportSmallerAndPlaceByThePadding() {
        MeasureContext scope = new MeasureContext(2.5f);
        List<PlacedItem> children = new ArrayList<>();
        // The child fills the constraints' maxima (16 bits each: min w, max w, min h, max h).
        MeasurableItem child = c -> {
            // Shifting by 16 gives the maximum width and shifting by 48 gives the maximum height,
            // each masked to 16 bits.
            PlacedItem placed = new PlacedItem((int) (c >>> 16) & 0xFFFF, (int) (c >>> 48) & 0xFFFF);
            children.add(placed);
            return placed;
        };
        // The box allows at most 300 wide and 200 high, with both minimums at 0.
        ConstraintsBox box = new ConstraintsBox(300L << 16 | 200L << 48);
        // Kind 2 measures the child 50 wider, at 350 by 200, still reports 300 by 200, and places
        // the child at x = 25, which is half of the extra 50. The list children keeps the measured
        // children in order.
        PlacedItem wide = (PlacedItem) new PairingScreenContent(2).invoke(scope, child, box);
        assertEquals(Arrays.asList(300, 200, 350, 200, 25, 0), Arrays.asList(wide.width, wide.height,
                children.get(0).width, children.get(0).height, children.get(0).x, children.get(0).y));
        // Kind 3 does the same vertically: the child is 300 by 250, the layout reports 300 by 200,
        // and the child sits at y = 25.
        PlacedItem tall = (PlacedItem) new PairingScreenContent(3).invoke(scope, child, box);
        assertEquals(Arrays.asList(300, 200, 300, 250, 0, 25), Arrays.asList(tall.width, tall.height,
                children.get(1).width, children.get(1).height, children.get(1).x, children.get(1).y));
    }

    /**
     * The test passes millis and minutes separately and keeps them consistent, for example 180000
     * with 3.
     */
    private List<TextView> camera(long millis, long minutes, boolean busy) {
        return show((composer, flags) -> new CameraWaitScreen(millis, minutes, false, () -> runs.add("camera"), busy)
                .invoke(new AnimatedScope(), composer, 0));
    }

    @Test
    public void countdownLabelsAndButton() {
        // At 0 ms the second text reads "Time is up" and the camera button is disabled.
        assertEquals("Time is up", camera(0L, 0L, false).get(1).getText().toString());
        assertFalse(button("Open the camera").isEnabled());
        // At 30 seconds with 0 whole minutes the screen reads "Less than a minute left", and the
        // button is enabled, so its click adds "camera".
        List<String> texts = texts(camera(30_000L, 0L, false));
        assertEquals(Arrays.asList("Check waiting", "Less than a minute left",
                "Your Keyholder wants to see your feet. Open the camera and hold still.", "Open the camera"), texts);
        button("Open the camera").performClick();
        assertEquals(Collections.singletonList("camera"), runs);
        assertEquals("1 minute left", camera(60_000L, 1L, false).get(1).getText().toString());
        // The label uses "minute" for 1 and "minutes" for 3. busy disables the button even though
        // time is left.
        assertEquals("3 minutes left", camera(180_000L, 3L, true).get(1).getText().toString());
        assertFalse(button("Open the camera").isEnabled());
    }

    /**
     * The value of busy is read inside the content lambda, while the content is composed, rather
     * than before show is called.
     */
    private List<String> location(GeoTask task, List<RequirementItem> items, boolean hasLocation, ArrivalStatus arrival, StatusMessage message, WritableState busy) {
        return texts(show((composer, flags) -> new LocationTaskContent(task, items, hasLocation, () -> runs.add("location"), arrival,
                () -> runs.add("photo"), (Boolean) busy.getValue(), message, () -> runs.add("give up")).invoke(null, composer, 0)));
    }

    @Test
    public void locationTaskScreen() {
        // A blank place name makes the screen fall back to a generic place line. Without a
        // location the screen asks for one.
        GeoTask bare = new GeoTask("t", " ", null, null, false, null, null);
        WritableState busy = new WritableState(false);
        List<String> texts = location(bare, Collections.emptyList(), false, null, null, busy);
        assertEquals(Arrays.asList("Location task", "A place your Keyholder chose", "Location is needed for this task"), texts.subList(0, 3));
        assertEquals(Arrays.asList("Allow location", "Give up on this task"), texts.subList(4, 6));
        button("Allow location").performClick();
        button("Give up on this task").performClick();
        assertEquals(Arrays.asList("location", "give up"), runs);

        GeoTask full = new GeoTask("t", "Harbour", "bare feet", "Go now", true, 1.0, 2.0);
        List<RequirementItem> items = Arrays.asList(new RequirementItem("Walk", "1 km", true, 0.5f), new RequirementItem("Stay", "2 min", false, 0.4f));
        texts = location(full, items, true, new ArrivalStatus(true, "too fast"), null, busy);
        assertEquals(Arrays.asList("Location task", "Harbour", "On your feet: bare feet", "\u201cGo now\u201d"), texts.subList(0, 4));
        assertTrue(texts.get(4).startsWith("Shoes and socks come off"));
        // A met item shows a check mark and an unmet item shows a bullet, each followed by its
        // title and amount.
        assertEquals(Arrays.asList("\u2713", "Walk", "1 km", "\u2022", "Stay", "2 min", "Camera unlocked"), texts.subList(5, 12));
        assertTrue(texts.get(12).contains("not met. too fast. You can still"));
        // Looks at the root's direct rows and keeps each one whose last child is a ProgressBar.
        List<ProgressBar> bars = new ArrayList<>();
        for (int i = 0; i < root().getChildCount(); i++) {
            View row = root().getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1) instanceof ProgressBar) {
                bars.add((ProgressBar) ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1));
            }
        }
        assertEquals(1, bars.size());
        // Only the unmet item has a bar, and its progress of 400 is its 0.4 on a 0 to 1000 scale.
        assertEquals(400, bars.get(0).getProgress());
        assertTrue(button("Open camera").isEnabled());
        // A change of a state the content read runs a new pass: busy disables both buttons.
        busy.setValue(true);
        // Idling the main looper lets the new pass run before the buttons are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button("Open camera").isEnabled() || button("Give up on this task").isEnabled());

        // With items, a location and this arrival status, the ninth text is "You are there".
        assertEquals("You are there", location(bare, items, true, new ArrivalStatus(false, null), null, busy).get(8));
        // A StatusMessage puts its title and detail in the third and fourth texts.
        texts = location(bare, Collections.emptyList(), true, null, new StatusMessage("Too far", "3 km to go"), busy);
        assertEquals(Arrays.asList("Too far", "3 km to go"), texts.subList(2, 4));
        // With a location but no arrival status and no message, the third text says that the
        // position is being worked out.
        assertEquals("Working out where you are\u2026", location(bare, Collections.emptyList(), true, null, null, busy).get(2));
    }
}
