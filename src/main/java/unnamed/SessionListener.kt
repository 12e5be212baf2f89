package unnamed

/** Told when a text-input session starts. */
fun interface SessionListener {
    /**
     * A single abstract method, so a Kotlin lambda can serve as the listener.
     */
    fun onSessionStarted(session: InputSession)
}
