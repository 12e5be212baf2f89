package unnamed

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/**
 * The app's root content: the pairing instructions while unpaired, else the scaffold holding the
 * permission checklist and main screen, or the camera screen while one is open; a second pairing
 * link asks whether to replace the pairing. MainActivity tells it when the platform answered ([refresh]).
 */
class AppContent(private val activity: Activity, private val vm: TaskViewModel) : Action2 {
    private val notifications = ActivityLauncher(activity, 1)
    private val camera = ActivityLauncher(activity, 2)
    private val location = ActivityLauncher(activity, 3)
    private val batteryPrompt = ActivityLauncher(activity, 4)
    /**
     * Resolved once, at construction; a handler installed later is not seen.
     */
    private val batteryPromptAvailable = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
        .resolveActivity(activity.packageManager) != null
    private val notificationsAllowed = WritableState(false)
    private val batteryAllowed = WritableState(false)
    private val batteryExempt = WritableState(false)
    private val cameraAllowed = WritableState(false)
    private val locationAllowed = WritableState(false)
    private val activityAllowed = WritableState(false)
    private val activityResolved = WritableState(false)
    /** The open camera screen, null while there is none. */
    private val cameraScreen = WritableState(null)

    /**
     * Reads the platform at once, so the first frame shows what is already allowed.
     */
    init {
        refresh()
    }

    /** Reads again what the platform allows; once location is, a task's place is followed. */
    fun refresh() {
        notificationsAllowed.value = granted(Manifest.permission.POST_NOTIFICATIONS)
        // Allowed is the opposite of the user's background restriction.
        batteryAllowed.value = !activity.getSystemService(ActivityManager::class.java)!!.isBackgroundRestricted
        batteryExempt.value = activity.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(activity.packageName)
        cameraAllowed.value = granted(Manifest.permission.CAMERA)
        locationAllowed.value = activity.hasLocationPermission()
        activityAllowed.value = granted(Manifest.permission.ACTIVITY_RECOGNITION)
        // Before Android 10 physical activity needs no asking.
        activityResolved.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || activityAllowed.value == true
        // Runs on every refresh, so a location permission granted in settings starts following the
        // task without a restart.
        vm.followTask()
    }

    private fun granted(permission: String) = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val open = cameraScreen.value as Action2?
        val status = vm.status.value as Note?
        when {
            // An open camera screen takes the place of all other content.
            open != null -> open.invoke(c, 0)
            // While a link's token is checked the scaffold shows, its checklist the loading view.
            (vm.pairing.state.value as PairingInfo).isPaired() || vm.busy.value == true -> {
                val none = DefaultSlots.emptyTopBar
                AppScaffold(EmptyModifier.INSTANCE, none, none, ComposableBlock(0, none, true), none, 2, 0, 0, WindowInsetsSpec(),
                    ComposableBlock(1, checklist(), true), c, 0)
            }
            else -> {
                PairingScreenContent(1).invoke(ColumnContentScope.INSTANCE, c, 0)
                PairingScreenContent(0).invoke(ColorScope(Palette.muted), c, 0)
                PairingScreenContent(11).invoke(ColumnContentScope.INSTANCE, c, 0)
                // The last status, when there is one, shows beneath the pairing instructions.
                if (status != null) CommonUtils.bodyText(status.text, null, c, 0)
            }
        }
        // A link that arrives while paired waits here until answered; the prompt shows over
        // whichever content is drawn.
        val token = vm.linkToken.value as String?
        if (token != null) {
            // Confirm pairs with the waiting token; cancel clears it, which takes the prompt away.
            MainScreenContent.confirm("Replace pairing?", "This phone is paired with a lock already. The new link would take its place.",
                9, Func0 { vm.pair(token) }, 10, Func0 { vm.linkToken.update(null, null) }, c)
        }
        return Unit
    }

    /**
     * Built anew on each composition; the busy flag, status and requirements go in as fresh states
     * holding their values at this moment.
     */
    private fun checklist() = PermissionChecklistContent(
        notifications, batteryPromptAvailable, batteryPrompt, activity, camera, location, vm, vm.pairing.state, vm.task, vm.check,
        vm.release, notificationsAllowed, batteryAllowed, batteryExempt, vm.pushRegistered, cameraAllowed, locationAllowed,
        activityAllowed, WritableState(SyncStatus(vm.busy.value == true, vm.status.value as Note?)), WritableState(vm.requirements()),
        activityResolved, cameraScreen
    )
}
