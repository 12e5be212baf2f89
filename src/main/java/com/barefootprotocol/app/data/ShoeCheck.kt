package com.barefootprotocol.app.data

import kotlinx.serialization.Serializable

/** A pending shoe check: its id, and when it was issued and falls due (epoch milliseconds). */
@Serializable
class ShoeCheck(@JvmField val id: String, @JvmField val issuedAt: Long, @JvmField val dueAt: Long) {
    /**
     * This reads the device clock, so the elapsed time is negative while that clock is behind
     * issuedAt.
     */
    companion object {
        /** How long ago [check] was issued. */
        fun elapsedMillis(check: ShoeCheck): Long = System.currentTimeMillis() - check.issuedAt
    }
}
