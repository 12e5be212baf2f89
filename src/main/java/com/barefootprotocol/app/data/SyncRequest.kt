package com.barefootprotocol.app.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** One request to the sync server: the pairing token, the action and its data. */
@Serializable
class SyncRequest(val token: String, val action: String, val data: JsonObject)
