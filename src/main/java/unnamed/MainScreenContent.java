/*
 * Draws the paired main screen as one node whose children are the summary card, optional alert and
 * hints, checklist rows, the shoe check, the location task, release and version cards, the Sync
 * now button and unpair controls. Two remembered boolean states, askUnpair and askGiveUp, drive
 * the confirmation dialogs. A button only raises its flag. The dialog's buttons lower it, and the
 * go-ahead button then runs the caller's action. render and row each open their node with
 * startNode and createNode and close it with endGroup(true). label and confirm build button labels
 * and dialogs.
 */
package unnamed;

import android.text.format.DateUtils;

import com.barefootprotocol.app.data.GeoTask;
import com.barefootprotocol.app.data.ReleaseInfo;
import com.barefootprotocol.app.data.ShoeCheck;

import java.util.List;

/**
 * The main screen once paired: the checklist's summary and rows, the shoe check, the location
 * task, the release and version, "Sync now" with its status, and unpairing.
 */
public final class MainScreenContent {
    /**
     * Every action comes in as a callback, so render only chooses which parts show. status.busy
     * goes to the shoe check, the camera wait and the task, and disables Sync now while it is set.
     */
    public static void render(PairingInfo pairing, GeoTask task, ShoeCheck check, ConditionCheck onCheckPhoto, ReleaseInfo release,
                              boolean haveNotifications, UnaryAction onOpenRelease, boolean haveBattery, ConditionCheck onRequestNotifications,
                              List checklist, SyncStatus status, List requirements, boolean locationGranted, boolean activityKnown,
                              ConditionCheck onSyncNow, ConditionCheck onRequestLocation, ConditionCheck onTaskPhoto, UnaryAction onAbandonTask,
                              ConditionCheck onUnpair, UiModifier modifier, UiComposer composer, int changed) {
        // The dialogs' states come first, so the slots they keep do not move when a part comes or goes.
        WritableState askUnpair = remembered(composer);
        WritableState askGiveUp = remembered(composer);
        // startNode and createNode open the column node that modifier is applied to, and the
        // closing endGroup(true) at the end shuts it.
        composer.startNode();
        composer.createNode(null);
        modifier.applyTo(composer.node());
        CollectionUtilsKt.StatusSummaryCard(checklist, EmptyModifier.INSTANCE, composer, 0);
        // The alert shows only while notifications are not granted, and its button calls
        // onRequestNotifications.
        if (!haveNotifications) {
            CollectionUtilsKt.AlertCard(onRequestNotifications::invoke, composer, 0);
        }
        if (!haveBattery) {
            Helpers.hint("Android restricts this app in the background, so checks may arrive late.", null, composer, 0);
        }
        // checklist is a raw List; each element must be a ChecklistItem or the cast throws.
        for (Object item : checklist) {
            row((ChecklistItem) item, composer);
        }
        if (check != null) {
            CollectionUtilsKt.ShoeCheckCard(check, !status.busy, onCheckPhoto::invoke, composer, 0);
            // left is the ms until the check is due and the minutes are truncated. For example,
            // 90000 ms gives 1 minute and true. Once past due, -30000 gives 0 minutes and false.
            long left = check.dueAt - System.currentTimeMillis();
            new CameraWaitScreen(left, left / DateUtils.MINUTE_IN_MILLIS, left > 0L, onCheckPhoto::invoke, status.busy).invoke(new AnimatedScope(), composer, 0);
        }
        if (task != null) {
            // Only the first requirement is read as the place. An empty list gives null, so
            // neither the arrival status nor the "Not there yet" message is made.
            RequirementItem place = requirements.isEmpty() ? null : (RequirementItem) requirements.get(0);
            // At the place the camera unlocks; without physical activity the arrival cannot show it was on foot.
            ArrivalStatus arrival = place != null && place.met ? new ArrivalStatus(!activityKnown, TaskViewModel.NOT_ON_FOOT) : null;
            StatusMessage message = place != null && !place.met ? new StatusMessage("Not there yet", "The place is " + place.detail + ".") : null;
            // The task content sits in a group of key -1, which endGroup(false) below closes.
            composer.startGroup(-1);
            new LocationTaskContent(task, requirements, locationGranted, onRequestLocation::invoke, arrival, onTaskPhoto::invoke, status.busy,
                    message, () -> askGiveUp.update(null, true)).invoke(null, composer, 0);
            composer.endGroup(false);
        }
        if (release != null) {
            CollectionUtilsKt.ReleaseInfoCard(release, onOpenRelease::invoke, composer, 0);
        }
        // VersionCard is told whether there is no release to show.
        CollectionUtilsKt.VersionCard(release == null, composer, 0);
        Buttons.filled(onSyncNow, null, !status.busy, null, null, null, null, null, label(8), composer, 0, 506);
        // The sync note, when status carries one, shows under the button.
        if (status.note != null) {
            CommonUtils.bodyText(status.note.text, null, composer, 0);
        }
        if (pairing.isPaired()) {
            Helpers.hint("This phone is paired with your lock.", null, composer, 0);
        }
        // This button only raises askUnpair; the unpairing itself runs from the confirmation
        // below.
        Buttons.outlined(() -> askUnpair.update(null, true), null, true, null, null, null, null, label(5), composer, 0, 510);
        // Comparing with Boolean.TRUE treats a null value as false.
        if (askUnpair.getValue() == Boolean.TRUE) {
            confirm("Unpair this phone?", "It will stop receiving checks until you pair it again from the extension.",
                    6, () -> {
                        // The flag is cleared before onUnpair runs, so the dialog is gone on the
                        // next pass even if the callback throws.
                        askUnpair.setValue(false);
                        return onUnpair.invoke();
                    }, 7, () -> askUnpair.update(null, false), composer);
        }
        // Checking task as well keeps the go-ahead callback's task.name from reading a null task.
        if (askGiveUp.getValue() == Boolean.TRUE && task != null) {
            confirm("Give up on this task?", "Your Keyholder is told, and decides.", 19, () -> {
                askGiveUp.setValue(false);
                return onAbandonTask.apply(task.name);
            }, 20, () -> askGiveUp.update(null, false), composer);
        }
        // Closes the column node opened at the top of render.
        composer.endGroup(true);
    }

    /** A checklist row: done or not, why it matters, and its button or the note saying why there is none. */
    private static void row(ChecklistItem item, UiComposer composer) {
        // Each row is its own node, closed by the endGroup(true) at the end of row.
        composer.startNode();
        composer.createNode(null);
        // Done items get a check mark and the rest a bullet.
        CommonUtils.bodyText((item.done ? "\u2713 " : "\u2022 ") + item.title, null, composer, 0);
        // A done item shows only its title.
        if (!item.done) {
            Helpers.hint(item.detail, null, composer, 0);
            // A note takes the place of the action button. An item with neither shows only its
            // detail.
            if (item.note != null) {
                Helpers.hint(item.note, null, composer, 0);
            } else if (item.action != null) {
                Buttons.filled(item.action, null, true, null, null, null, null, null, label(12), composer, 0, 510);
            }
        }
        composer.endGroup(true);
    }

    /** A dialog asking a question, with a button to go ahead and one to stay as things are. */
    static void confirm(String title, String text, int yesLabel, Func0 yes, int noLabel, Func0 no, UiComposer composer) {
        // The go-ahead button is wrapped in a ComposableBlock, while the dismiss button, heading
        // and body go in as bare lambdas. Each of them casts its first argument to UiComposer.
        ComposableBlock confirm = new ComposableBlock(0, (Action2) (c, changed) -> {
            Buttons.filled(yes, null, true, null, null, null, null, null, label(yesLabel), (UiComposer) c, 0, 510);
            return kotlin.Unit.INSTANCE;
        }, true);
        Action2 dismiss = (c, changed) -> {
            Buttons.filled(no, null, true, null, null, null, null, null, label(noLabel), (UiComposer) c, 0, 510);
            return kotlin.Unit.INSTANCE;
        };
        Action2 heading = (c, changed) -> {
            Helpers.heading(title, (UiComposer) c, 0);
            return kotlin.Unit.INSTANCE;
        };
        Action2 body = (c, changed) -> {
            CommonUtils.bodyText(text, null, (UiComposer) c, 0);
            return kotlin.Unit.INSTANCE;
        };
        // Dismissing the dialog outside its buttons runs the same no callback, so it also lowers
        // the flag.
        CollectionUtilsKt.AppAlertDialog(no::invoke, confirm, EmptyModifier.INSTANCE, dismiss, heading, body, Selectors.EMPTY,
                0L, 0L, 0L, 0L, new DialogOptions(), composer, 0);
    }

    /**
     * The kind serves both as the block's key and as the PairingScreenContent it holds.
     */
    static ComposableBlock label(int kind) {
        return new ComposableBlock(kind, new PairingScreenContent(kind), false);
    }

    /**
     * On a slot's first pass the composer returns Composers.EMPTY, so a WritableState(false) is
     * stored. Later passes get that same object back, so the flag survives recomposition.
     */
    private static WritableState remembered(UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == Composers.EMPTY) {
            state = new WritableState(false);
            composer.updateRememberedValue(state);
        }
        return (WritableState) state;
    }
}
