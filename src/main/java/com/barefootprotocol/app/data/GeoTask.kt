package com.barefootprotocol.app.data

import kotlinx.serialization.Serializable

/** A location task from the Keyholder: the place to go, what to wear there, and where it is. */
@Serializable
class GeoTask(
    @JvmField val name: String,
    @JvmField val placeName: String? = null,
    @JvmField val onFeet: String? = null,
    @JvmField val keyholderNote: String? = null,
    @JvmField val shoesOffInPublic: Boolean = false,
    @JvmField val latitude: Double? = null,
    @JvmField val longitude: Double? = null,
) {
    /** True when the task names a place by both coordinates. */
    fun hasLocation(): Boolean = latitude != null && longitude != null
}
