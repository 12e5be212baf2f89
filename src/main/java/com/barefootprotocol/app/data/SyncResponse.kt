package com.barefootprotocol.app.data

import kotlinx.serialization.Serializable

/** The sync server's answer: whether it worked, its message, and the lock's current state. */
@Serializable
class SyncResponse(
    val success: Boolean = false,
    val error: String? = null,
    val task: GeoTask? = null,
    val check: ShoeCheck? = null,
    val release: ReleaseInfo? = null,
)
