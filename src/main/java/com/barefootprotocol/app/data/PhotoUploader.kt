package com.barefootprotocol.app.data

import kotlinx.serialization.Serializable

/** The photo upload's part of the sync protocol. */
object PhotoUploader {
    /** The answer to photo_slot: where to post the photo, the form fields to send, and its size limit. */
    @Serializable
    class SlotResponse(
        val success: Boolean = false,
        val url: String? = null,
        val key: String? = null,
        val fields: Map<String, String> = emptyMap(),
        val maxBytes: Long = 0,
        val error: String? = null,
    )
}
