package com.barefootprotocol.app.data

import kotlinx.serialization.Serializable

/** A newer release of the app: its version and the link to get it. */
@Serializable
class ReleaseInfo(@JvmField val version: String, @JvmField val url: String)
