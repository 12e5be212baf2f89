/*
 * Renders the main screen as a three-argument callback that the composer invokes with a scope,
 * itself and change flags. When the pairing state reports paired, it reads the shared state
 * holders and builds six checklist items: notifications, battery, push, camera, location and
 * physical activity. It wraps the launchers and view-model methods in action objects cached in the
 * composer, then hands everything to MainScreenContent.render. Otherwise it shows LoadingContent.
 * All inputs arrive through the constructor and are read fresh on each call, so the state holders
 * stay shared with whoever built this object.
 */
package unnamed;

import android.content.Context;

import com.barefootprotocol.app.data.GeoTask;
import com.barefootprotocol.app.data.ReleaseInfo;
import com.barefootprotocol.app.data.ShoeCheck;

import java.util.List;

public final class PermissionChecklistContent implements FlowInvoker {
    /**
     * Launchers, context and view model are captured only to build actions. The state holders
     * below are read on each invoke and never written by this class; cameraScreen is only passed
     * on into ScreenAction.
     */
    public final ActivityLauncher $batteryPrompt;
    public final boolean $batteryPromptAvailable;
    public final Context $context;
    public final ActivityLauncher $notifications;

    public final ActivityLauncher $camera;

    public final ActivityLauncher $location;

    public final TaskViewModel $vm;

    /**
     * The pairing state picks which branch renders. The geo task also decides whether the location
     * item is marked as needed.
     */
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
    public final ReadableState requirements;
    public final ReadableState activityAllowedResolved;

    public final WritableState cameraScreen;

    /**
     * Every state arrives as a WritableState. Those stored as ReadableState are only ever read
     * here.
     */
    public PermissionChecklistContent(ActivityLauncher notifications, boolean batteryPromptAvailable, ActivityLauncher batteryPrompt,
                                      Context context, ActivityLauncher camera, ActivityLauncher location, TaskViewModel vm,
                                      WritableState pairingState, WritableState geoTask, WritableState shoeCheck,
                                      WritableState releaseInfo, WritableState notificationsAllowed, WritableState batteryAllowed,
                                      WritableState batteryExempt, WritableState pushRegistered, WritableState cameraAllowed,
                                      WritableState locationAllowed, WritableState activityAllowed, WritableState syncStatus,
                                      WritableState requirements, WritableState activityAllowedResolved, WritableState cameraScreen) {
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
        this.requirements = requirements;
        this.activityAllowedResolved = activityAllowedResolved;
        this.cameraScreen = cameraScreen;
    }

    /**
     * obj must be a DirectionsScreenView, obj2 a UiComposer and obj3 an Integer, or the casts
     * throw. A null obj3 throws on unboxing. Every path returns VoidResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DirectionsScreenView scope = (DirectionsScreenView) obj;
        UiComposer composer = (UiComposer) obj2;
        int flags = (Integer) obj3;
        // Calling getClass throws NullPointerException at once for a null scope, before any
        // composer work.
        scope.getClass();
        // When neither bit 2 nor bit 4 is set, the caller gave no change information for scope, so
        // it is computed here. For example, flags 0 with an unchanged scope becomes 2, and with a
        // changed scope becomes 4.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        // With flags 2, (2 & 19) is 2, which is not 18, so the second argument is true. With flags
        // 18 (scope unchanged plus bit 16), (18 & 19) is 18, so it is false and the composer may
        // skip.
        if (composer.shouldRender(flags & 1, (flags & 19) != 18)) {
            ReadableState pairingState = this.$pairingState$delegate;
            boolean paired = ((PairingInfo) pairingState.getValue()).isPaired();
            BaseUiModifier baseModifier = BaseUiModifier.INSTANCE;
            // Each branch opens its own group key and closes it with endGroup(false) inside the
            // same branch, so the start and end calls stay balanced.
            if (paired) {
                composer.startGroup(-730617362);
                PairingInfo state = (PairingInfo) pairingState.getValue();
                WritableState geoTask = this.$geoTask$delegate;
                GeoTask task = (GeoTask) geoTask.getValue();
                ShoeCheck last = (ShoeCheck) this.shoeCheck.getValue();
                ReleaseInfo release = (ReleaseInfo) this.releaseInfo.getValue();
                boolean haveNotif = ((Boolean) this.notificationsAllowed.getValue()).booleanValue();
                boolean haveBattery = ((Boolean) this.batteryAllowed.getValue()).booleanValue();
                // This reads the same notificationsAllowed state as haveNotif, so the two flags
                // always carry the same value within one call.
                boolean notificationsDone = ((Boolean) this.notificationsAllowed.getValue()).booleanValue();
                ActivityLauncher notifications = this.$notifications;
                // getCached takes no key, so cached slots are matched by the order of calls within
                // this group. Every caching block must run in the same order each time, and adding
                // or removing one shifts every later slot. The EMPTY sentinel marks a slot never
                // filled, so the first render always builds the action.
                boolean notificationsChanged = composer.changedInstance(notifications);
                Object notificationsAction = composer.getCached();
                EmptyMarker empty = CompositionSentinels.EMPTY;
                if (notificationsChanged || notificationsAction == empty) {
                    notificationsAction = new LauncherAction(notifications, 0);
                    composer.setCached(notificationsAction);
                }
                // The done flag comes from notificationsAllowed. The fourth argument is false
                // here, as for every item except location.
                ChecklistItem notificationsCheck = new ChecklistItem("Notifications", "Without these you will not be told about a shoe check until you next open the app — and checks are timed.", notificationsDone, false, (ConditionCheck) notificationsAction, null, 40);

                boolean exempt = ((Boolean) this.batteryExempt.getValue()).booleanValue();
                boolean exemptNow = ((Boolean) this.batteryExempt.getValue()).booleanValue();
                String batterySecondaryText;
                // With the one-tap prompt available there is no secondary text. Without it, the
                // manual-steps text shows only while the app is not yet exempt, and it clears to
                // null once it is.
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
                // The non-short-circuit | runs both changedInstance calls every time. A change in
                // either the launcher or the context rebuilds the battery action.
                boolean batteryActionChanged = batteryPromptChanged | composer.changedInstance(context);
                Object batteryAction = composer.getCached();
                if (batteryActionChanged || batteryAction == empty) {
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

                // The push item gets a null action, so it only reports whether push registration
                // succeeded.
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
                ChecklistItem cameraCheck = new ChecklistItem("Camera", "Needed to take check photos. Asked for the first time you take one.", haveCamera, false, (ConditionCheck) cameraAction, null, 40);

                boolean haveLocation = ((Boolean) this.locationAllowed.getValue()).booleanValue();
                // This is true only while the geo task state holds a non-null GeoTask. It becomes
                // the location item's fourth argument.
                boolean locationNeeded = ((GeoTask) geoTask.getValue()) != null;
                ActivityLauncher location = this.$location;
                boolean locationChanged = composer.changedInstance(location);
                Object locationAction = composer.getCached();
                if (locationChanged || locationAction == empty) {
                    locationAction = new LauncherAction(location, 2);
                    composer.setCached(locationAction);
                }
                ChecklistItem locationCheck = new ChecklistItem("Location", "Only used while a location task is running, to tell whether you have arrived. Without it the task can never complete.", haveLocation, locationNeeded, (ConditionCheck) locationAction, null, 32);

                boolean haveActivity = ((Boolean) this.activityAllowed.getValue()).booleanValue();
                // The activity action is cached in its own slot, keyed on the location launcher's
                // identity, with code 3.
                boolean activityChanged = composer.changedInstance(location);
                Object activityAction = composer.getCached();
                if (activityChanged || activityAction == empty) {
                    activityAction = new LauncherAction(location, 3);
                    composer.setCached(activityAction);
                }
                ChecklistItem activityCheck = new ChecklistItem("Physical activity", "Tells walking from driving. Without it, arriving by car looks the same as walking there.", haveActivity, false, (ConditionCheck) activityAction, null, 32);

                // The array order fixes the order of the items handed to render.
                List checklistItems = CollectionUtilsKt.listOfArray(new ChecklistItem[]{notificationsCheck, batteryCheck, pushCheck, cameraCheck, locationCheck, activityCheck});

                SyncStatus status = (SyncStatus) this.syncStatus.getValue();
                List requirements = (List) this.requirements.getValue();
                // This reads the same locationAllowed state as haveLocation, passed separately to
                // render.
                boolean locationGranted = ((Boolean) this.locationAllowed.getValue()).booleanValue();
                boolean activityResolved = ((Boolean) this.activityAllowedResolved.getValue()).booleanValue();
                TaskViewModel vm = this.$vm;
                // Each method reference binds to the current vm and is rebuilt only when the vm
                // instance changes. The descriptor strings name the targets: syncNow takes a
                // boolean, abandonTask takes a String, and unpair takes nothing, all returning
                // void.
                boolean syncChanged = composer.changedInstance(vm);
                Object syncNowRef = composer.getCached();
                if (syncChanged || syncNowRef == empty) {
                    syncNowRef = new BoundCallableRef(0, 0, TaskViewModel.class, vm, "syncNow", "syncNow(Z)V");
                    composer.setCached(syncNowRef);
                }
                ConditionCheck onSyncNow = (ConditionCheck) syncNowRef;
                boolean abandonChanged = composer.changedInstance(vm);
                Object abandonTaskRef = composer.getCached();
                if (abandonChanged || abandonTaskRef == empty) {
                    abandonTaskRef = new UnaryCallableRef(1, vm, TaskViewModel.class, "abandonTask", "abandonTask(Ljava/lang/String;)V", 0, 5);
                    composer.setCached(abandonTaskRef);
                }
                UnaryAction onAbandonTask = (UnaryAction) abandonTaskRef;

                boolean unpairChanged = composer.changedInstance(vm);
                Object unpairRef = composer.getCached();
                if (unpairChanged || unpairRef == empty) {
                    unpairRef = new NullaryCallableRef(0, vm, TaskViewModel.class, "unpair", "unpair()V", 0, 6);
                    composer.setCached(unpairRef);
                }
                ConditionCheck onUnpair = (ConditionCheck) unpairRef;
                // The loading branch derives its modifier the same way, so both branches lay out
                // against the same scope.
                UiModifier modifier = ModifierUtils.applyScope(baseModifier, scope);

                // Both screen actions capture context, vm, camera and the camera screen state, but
                // only the first three are checked for change; a new camera screen state alone does
                // not rebuild them.
                boolean checkPhotoChanged = composer.changedInstance(context) | composer.changedInstance(vm) | composer.changedInstance(camera);
                Object checkPhotoAction = composer.getCached();
                WritableState cameraScreen = this.cameraScreen;
                if (checkPhotoChanged || checkPhotoAction == empty) {
                    checkPhotoAction = new ScreenAction(context, vm, camera, cameraScreen, 0);
                    composer.setCached(checkPhotoAction);
                }
                ConditionCheck onCheckPhoto = (ConditionCheck) checkPhotoAction;

                // The open-release callback captures only the context, so only a new context
                // rebuilds it.
                boolean openReleaseChanged = composer.changedInstance(context);
                Object openReleaseAction = composer.getCached();
                if (openReleaseChanged || openReleaseAction == empty) {
                    openReleaseAction = new ContextCallback(context, 1);
                    composer.setCached(openReleaseAction);
                }
                UnaryAction onOpenRelease = (UnaryAction) openReleaseAction;

                // This second notifications action, with code 4, is separate from the checklist's
                // code-0 action and occupies its own slot.
                boolean notificationsRequestChanged = composer.changedInstance(notifications);
                Object notificationsRequestAction = composer.getCached();
                if (notificationsRequestChanged || notificationsRequestAction == empty) {
                    notificationsRequestAction = new LauncherAction(notifications, 4);
                    composer.setCached(notificationsRequestAction);
                }
                ConditionCheck onRequestNotifications = (ConditionCheck) notificationsRequestAction;

                boolean locationRequestChanged = composer.changedInstance(location);
                Object locationRequestAction = composer.getCached();
                if (locationRequestChanged || locationRequestAction == empty) {
                    locationRequestAction = new LauncherAction(location, 5);
                    composer.setCached(locationRequestAction);
                }
                ConditionCheck onRequestLocation = (ConditionCheck) locationRequestAction;

                // This captures the same four values as the check-photo action but passes code 1.
                // It is keyed on the same three instances.
                boolean taskPhotoChanged = composer.changedInstance(context) | composer.changedInstance(vm) | composer.changedInstance(camera);
                Object taskPhotoAction = composer.getCached();
                if (taskPhotoChanged || taskPhotoAction == empty) {
                    taskPhotoAction = new ScreenAction(context, vm, camera, cameraScreen, 1);
                    composer.setCached(taskPhotoAction);
                }

                // Several arguments share the ConditionCheck type, including onCheckPhoto,
                // onRequestNotifications, onSyncNow, onRequestLocation, the task-photo action and
                // onUnpair. Swapping their positions still compiles, so this order must match
                // render's parameters exactly.
                MainScreenContent.render(
                        state,
                        task,
                        last,
                        onCheckPhoto,
                        release,
                        haveNotif,
                        onOpenRelease,
                        haveBattery,
                        onRequestNotifications,
                        checklistItems,
                        status,
                        requirements,
                        locationGranted,
                        activityResolved,
                        onSyncNow,
                        onRequestLocation,
                        (ConditionCheck) taskPhotoAction,
                        onAbandonTask,
                        onUnpair,
                        modifier,
                        composer,
                        0
                );

                composer.endGroup(false);
            } else {
                composer.startGroup(-723363858);
                LoadingContent.render(ModifierUtils.applyScope(baseModifier, scope), composer, 0);
                composer.endGroup(false);
            }
        } else {
            // On the skip path no state holder is read and no action is built; the composer keeps
            // its earlier output.
            composer.skipGroup();
        }
        return VoidResult.INSTANCE;
    }
}
