package unnamed;

import android.content.Context;

import com.barefootprotocol.app.data.GeoTask;
import com.barefootprotocol.app.data.ReleaseInfo;
import com.barefootprotocol.app.data.ShoeCheck;

import java.util.List;

/**
 * Renders the permission checklist and main screen once paired, and a loading view before that.
 */
public final class PermissionChecklistContent implements FlowInvoker {
    public final ActivityLauncher $batteryPrompt;
    public final boolean $batteryPromptAvailable;
    public final Context $context;
    public final ActivityLauncher $notifications;

    public final ActivityLauncher $camera;

    public final ActivityLauncher $location;

    public final TaskViewModel $vm;

    public final WritableState $pairingState$delegate;
    public final WritableState $geoTask$delegate;
    public final ReadableState shoeCheck;
    public final ReadableState releaseInfo;

    public final ReadableState notificationsAllowed;
    public final WritableState batteryAllowed;
    public final WritableState batteryExempt;

    public final ReadableState pushRegistered;
    public final WritableState cameraAllowed;

    public final WritableState locationAllowed;

    public final WritableState activityAllowed;
    public final ReadableState syncStatus;
    public final ReadableState items;
    public final ReadableState activityAllowedResolved;

    public final WritableState onDone;

    public PermissionChecklistContent(ActivityLauncher notifications, boolean batteryPromptAvailable, ActivityLauncher batteryPrompt,
                                      Context context, ActivityLauncher camera, ActivityLauncher location, TaskViewModel vm,
                                      WritableState pairingState, WritableState geoTask, WritableState shoeCheck,
                                      WritableState releaseInfo, WritableState notificationsAllowed, WritableState batteryAllowed,
                                      WritableState batteryExempt, WritableState pushRegistered, WritableState cameraAllowed,
                                      WritableState locationAllowed, WritableState activityAllowed, WritableState syncStatus,
                                      WritableState items, WritableState activityAllowedResolved, WritableState onDone) {
        this.$notifications = notifications;
        this.$batteryPromptAvailable = batteryPromptAvailable;
        this.$batteryPrompt = batteryPrompt;
        this.$context = context;
        this.$camera = camera;
        this.$location = location;
        this.$vm = vm;
        this.$pairingState$delegate = pairingState;
        this.$geoTask$delegate = geoTask;
        this.shoeCheck = shoeCheck;
        this.releaseInfo = releaseInfo;
        this.notificationsAllowed = notificationsAllowed;
        this.batteryAllowed = batteryAllowed;
        this.batteryExempt = batteryExempt;
        this.pushRegistered = pushRegistered;
        this.cameraAllowed = cameraAllowed;
        this.locationAllowed = locationAllowed;
        this.activityAllowed = activityAllowed;
        this.syncStatus = syncStatus;
        this.items = items;
        this.activityAllowedResolved = activityAllowedResolved;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DirectionsScreenView DirectionsScreenView = (DirectionsScreenView) obj;
        UiComposer composer = (UiComposer) obj2;
        // The third argument is the change bitmask passed in by the composer.
        int i = (Integer) obj3;
        int i2 = i;
        DirectionsScreenView.getClass();
        // When the low two bits are unset the caller has not said whether the view argument
        // changed, so it is checked here and bit 4 (changed) or bit 2 (unchanged) is recorded.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(DirectionsScreenView) ? 4 : 2;
        }
        // With bits 1, 2 and 16 masked, a value of 18 means nothing relevant changed, so rendering
        // may be skipped and the else branch skips the group.
        if (composer.shouldRender(i2 & 1, (i2 & 19) != 18)) {
            ReadableState pairingState = this.$pairingState$delegate;
            boolean paired = ((PairingInfo) pairingState.getValue()).isPaired();
            BaseUiModifier baseModifier = BaseUiModifier.INSTANCE;
            // Each branch opens its own group with a distinct key and closes it, so the composer
            // can tell the paired and loading layouts apart.
            if (paired) {
                composer.startGroup(-730617362);
                PairingInfo state = (PairingInfo) pairingState.getValue();
                WritableState geoTask = this.$geoTask$delegate;
                GeoTask task = (GeoTask) geoTask.getValue();
                ShoeCheck last = (ShoeCheck) this.shoeCheck.getValue();
                ReleaseInfo release = (ReleaseInfo) this.releaseInfo.getValue();
                boolean haveNotif = ((Boolean) this.notificationsAllowed.getValue()).booleanValue();
                boolean haveBattery = ((Boolean) this.batteryAllowed.getValue()).booleanValue();
                boolean notificationsDone = ((Boolean) this.notificationsAllowed.getValue()).booleanValue();
                ActivityLauncher notifications = this.$notifications;
                boolean notificationsChanged = composer.changedInstance(notifications);
                // Every cached slot below follows one pattern: a new action object is built only
                // when one of its captured inputs changed or the slot is still empty, so unchanged
                // inputs reuse the same instance across recompositions. The slots are read in a
                // fixed order, so adding, removing or reordering any getCached call shifts every
                // later slot.
                Object object = composer.getCached();
                EmptyMarker empty = CompositionSentinels.EMPTY;
                if (notificationsChanged || object == empty) {
                    object = new LauncherAction(notifications, 0);
                    composer.setCached(object);
                }
                ChecklistItem nextStep = new ChecklistItem("Notifications", "Without these you will not be told about a shoe check until you next open the app — and checks are timed.", notificationsDone, false, (ConditionCheck) object, null, 40);

                boolean exempt = ((Boolean) this.batteryExempt.getValue()).booleanValue();
                boolean exemptNow = ((Boolean) this.batteryExempt.getValue()).booleanValue();
                String batterySecondaryText;
                // The hand-fix hint is shown only when the one-tap prompt is unavailable and the
                // app is not yet exempt; otherwise no secondary text is set.
                if (this.$batteryPromptAvailable) {
                    batterySecondaryText = null;
                } else if (!exemptNow) {
                    batterySecondaryText = "This phone will not show the one-tap dialog for this, so there is nothing useful to put a button on. Checks may arrive late. If you want to fix it by hand, it is under Battery for this app, set to Unrestricted.";
                } else {
                    batterySecondaryText = null;
                }
                ActivityLauncher batteryPrompt = this.$batteryPrompt;
                boolean batteryPromptChanged = composer.changedInstance(batteryPrompt);
                Context context = this.$context;
                boolean batteryActionChanged = batteryPromptChanged | composer.changedInstance(context);
                Object batteryAction = composer.getCached();
                if (batteryActionChanged || batteryAction == empty) {
                    // The battery action captures both the prompt launcher and the context, so a
                    // change in either rebuilds it.
                    batteryAction = new DualCaptureAction(19, batteryPrompt, context);
                    composer.setCached(batteryAction);
                }
                ChecklistItem batteryCheck = new ChecklistItem("Unrestricted battery",
                        "Android is holding this app's alerts until you next open it. A timed check that arrives late is a check you can fail through no fault of your own. Allow it to run in the background.",
                        exempt,
                        false,
                        (ConditionCheck) batteryAction,
                        batterySecondaryText,
                        8);

                // Push registration has no action; the item only reports state.
                ChecklistItem pushCheck = new ChecklistItem("Instant alerts",
                        "This phone has not registered for push. Checks still arrive, but by polling — up to a few minutes later than the Keyholder expects.",
                        ((Boolean) this.pushRegistered.getValue()).booleanValue(), false, null, null, 48);

                boolean haveCamera = ((Boolean) this.cameraAllowed.getValue()).booleanValue();
                ActivityLauncher camera = this.$camera;
                boolean cameraChanged = composer.changedInstance(camera);
                Object cameraAction = composer.getCached();
                if (cameraChanged || cameraAction == empty) {
                    cameraAction = new LauncherAction(camera, 1);
                    composer.setCached(cameraAction);
                }
                ChecklistItem nextStep4 = new ChecklistItem("Camera", "Needed to take check photos. Asked for the first time you take one.", haveCamera, false, (ConditionCheck) cameraAction, null, 40);

                boolean haveLocation = ((Boolean) this.locationAllowed.getValue()).booleanValue();
                // Location is marked as needed only while a geo task is present.
                boolean locationNeeded = ((GeoTask) geoTask.getValue()) != null;
                ActivityLauncher location = this.$location;
                boolean locationChanged = composer.changedInstance(location);
                Object locationAction = composer.getCached();
                if (locationChanged || locationAction == empty) {
                    locationAction = new LauncherAction(location, 2);
                    composer.setCached(locationAction);
                }
                ChecklistItem nextStep5 = new ChecklistItem("Location", "Only used while a location task is running, to tell whether you have arrived. Without it the task can never complete.", haveLocation, locationNeeded, (ConditionCheck) locationAction, null, 32);

                boolean haveActivity = ((Boolean) this.activityAllowed.getValue()).booleanValue();
                // The activity item reuses the location launcher with a different mode, so its
                // cache key is the location launcher too.
                boolean activityChanged = composer.changedInstance(location);
                Object object2 = composer.getCached();
                if (activityChanged || object2 == empty) {
                    object2 = new LauncherAction(location, 3);
                    composer.setCached(object2);
                }
                ChecklistItem nextStep6 = new ChecklistItem("Physical activity", "Tells walking from driving. Without it, arriving by car looks the same as walking there.", haveActivity, false, (ConditionCheck) object2, null, 32);

                // The order here is the display order of the checklist.
                List checklistItems = CollectionUtilsKt.listOfArray(new ChecklistItem[]{nextStep, batteryCheck, pushCheck, nextStep4, nextStep5, nextStep6});

                SyncStatus status = (SyncStatus) this.syncStatus.getValue();
                List list = (List) this.items.getValue();
                boolean locationGranted = ((Boolean) this.locationAllowed.getValue()).booleanValue();
                boolean activityResolved = ((Boolean) this.activityAllowedResolved.getValue()).booleanValue();
                TaskViewModel vm = this.$vm;
                boolean syncChanged = composer.changedInstance(vm);
                Object object3 = composer.getCached();
                if (syncChanged || object3 == empty) {
                    // Bound reference to vm.syncNow, taking one boolean, rebuilt only when vm
                    // changes.
                    object3 = new BoundCallableRef(0, 0, TaskViewModel.class, vm, "syncNow", "syncNow(Z)V");
                    composer.setCached(object3);
                }
                ConditionCheck onSyncNow = (ConditionCheck) object3;
                boolean abandonChanged = composer.changedInstance(vm);
                Object object4 = composer.getCached();
                if (abandonChanged || object4 == empty) {
                    // Bound reference to vm.abandonTask, taking one string.
                    object4 = new UnaryCallableRef(1, vm, TaskViewModel.class, "abandonTask", "abandonTask(Ljava/lang/String;)V", 0, 5);
                    composer.setCached(object4);
                }
                CallableRef onAbandonTask = (CallableRef) object4;

                boolean unpairChanged = composer.changedInstance(vm);
                Object object5 = composer.getCached();
                if (unpairChanged || object5 == empty) {
                    // Bound reference to vm.unpair, taking no arguments.
                    object5 = new NullaryCallableRef(0, vm, TaskViewModel.class, "unpair", "unpair()V", 0, 6);
                    composer.setCached(object5);
                }
                CallableRef onUnpair = (CallableRef) object5;
                UiModifier settings = ModifierUtils.applyScope(baseModifier, DirectionsScreenView);

                // Both screen actions capture context, vm, camera and the done state, but only the
                // first three are checked for change; a new done state alone does not rebuild
                // them.
                boolean batteryRequestChanged = composer.changedInstance(context) | composer.changedInstance(vm) | composer.changedInstance(camera);
                Object object6 = composer.getCached();
                WritableState done = this.onDone;
                if (batteryRequestChanged || object6 == empty) {
                    object6 = new ScreenAction(context, vm, camera, done, 0);
                    composer.setCached(object6);
                }
                ConditionCheck onRequestBattery = (ConditionCheck) object6;

                boolean contextChanged = composer.changedInstance(context);
                Object object7 = composer.getCached();
                if (contextChanged || object7 == empty) {
                    object7 = new ContextCallback(context, 1);
                    composer.setCached(object7);
                }
                UnaryAction onContextAction = (UnaryAction) object7;

                boolean notificationsRequestChanged = composer.changedInstance(notifications);
                Object object8 = composer.getCached();
                if (notificationsRequestChanged || object8 == empty) {
                    // Notifications requested from the main screen use launcher mode 4, separate
                    // from the checklist's mode 0.
                    object8 = new LauncherAction(notifications, 4);
                    composer.setCached(object8);
                }
                ConditionCheck onRequestNotifications = (ConditionCheck) object8;

                boolean locationRequestChanged = composer.changedInstance(location);
                Object object9 = composer.getCached();
                if (locationRequestChanged || object9 == empty) {
                    // Location requested from the main screen uses mode 5, separate from the
                    // checklist's mode 2.
                    object9 = new LauncherAction(location, 5);
                    composer.setCached(object9);
                }
                ConditionCheck onRequestLocation = (ConditionCheck) object9;

                boolean checkActionChanged = composer.changedInstance(context) | composer.changedInstance(vm) | composer.changedInstance(camera);
                Object object10 = composer.getCached();
                if (checkActionChanged || object10 == empty) {
                    object10 = new ScreenAction(context, vm, camera, done, 1);
                    composer.setCached(object10);
                }

                // The argument order must match MainScreenContent.render exactly; the trailing 0
                // passes no change flags.
                MainScreenContent.render(
                        state,
                        task,
                        last,
                        onRequestBattery,
                        release,
                        haveNotif,
                        onContextAction,
                        haveBattery,
                        onRequestNotifications,
                        checklistItems,
                        status,
                        list,
                        locationGranted,
                        activityResolved,
                        onSyncNow,
                        onRequestLocation,
                        (ConditionCheck) object10,
                        (UnaryAction) onAbandonTask,
                        (ConditionCheck) onUnpair,
                        settings,
                        composer,
                        0
                );

                composer.endGroup(false);
            } else {
                composer.startGroup(-723363858);
                LoadingContent.render(ModifierUtils.applyScope(baseModifier, DirectionsScreenView), composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }
}
