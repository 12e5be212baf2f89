package unnamed

/** Toolkit switches: [enabled] starts a watcher beside each text-input session. */
object FeatureFlags {
    /**
     * Off by default, so no watcher starts unless code sets this.
     */
    @JvmField var enabled = false
}
