package unnamed

import android.content.Context

/** Permission checks: the platform's own. */
object Permissions {
    /**
     * It returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, the same as
     * checkSelfPermission.
     */
    fun check(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
