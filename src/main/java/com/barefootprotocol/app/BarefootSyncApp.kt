package com.barefootprotocol.app

import android.app.Application

/** The application: holds the stored pairing credential. */
class BarefootSyncApp : Application() {
    val cache by lazy { PairingCache(getSharedPreferences("pairing", MODE_PRIVATE)) }
}
