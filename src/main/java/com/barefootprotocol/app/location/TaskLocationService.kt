/*
 * Runs as a foreground service with a low-importance notification naming the target coordinates.
 * It asks the location manager for updates from GPS when fine location is granted, and from the
 * network provider otherwise. Each fix is wrapped in a LocationHolder and written to the
 * application's location source state, and updates stop when the service is destroyed.
 */
package com.barefootprotocol.app.location

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.barefootprotocol.app.BarefootSyncApp
import unnamed.LocationHolder
import unnamed.Permissions
import java.util.Locale

/**
 * The foreground service that follows the phone's location while a location task runs, started
 * with the task's "lat" and "lng": it hands each fix to the view-model's location source.
 */
class TaskLocationService : Service(), LocationListener {
    override fun onBind(intent: Intent?) = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel("task", "Location task", NotificationManager.IMPORTANCE_LOW))
        // Coordinates print with five decimals and a dot: 51.5 and -0.12 give "Heading for
        // 51.50000, -0.12000", and a missing extra gives 0.0.
        val text = String.format(Locale.US, "Heading for %.5f, %.5f", intent?.getDoubleExtra("lat", 0.0), intent?.getDoubleExtra("lng", 0.0))
        val notification = Notification.Builder(this, "task").setContentTitle("Location task")
            .setContentText(text).setSmallIcon(android.R.drawable.ic_menu_mylocation).build()
        // The three-argument startForeground with a service type exists only from Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        else startForeground(1, notification)
        // Coarse location alone gives the network's fixes.
        val fine = Permissions.check(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val provider = if (fine) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        // This asks for a fix at most every five seconds, with no distance threshold, delivered on
        // the main thread.
        getSystemService(LocationManager::class.java)!!.requestLocationUpdates(provider, 5000L, 0f, this, Looper.getMainLooper())
        return START_NOT_STICKY
    }

    /**
     * While no location source is set, fixes are dropped.
     */
    override fun onLocationChanged(location: Location) {
        (application as BarefootSyncApp).locationSource?.setValue(LocationHolder(location))
    }

    override fun onDestroy() {
        getSystemService(LocationManager::class.java)!!.removeUpdates(this)
    }
}
