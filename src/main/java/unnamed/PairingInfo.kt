package unnamed

/** The phone's pairing: [id] is the pairing token, null while unpaired. */
class PairingInfo(@JvmField val id: String?) {
    /**
     * The phone counts as paired exactly when id is not null.
     */
    fun isPaired(): Boolean = id != null
}
