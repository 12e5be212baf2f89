package unnamed

/**
 * Reads the first stage, runs every queued stage against the shared
 * context, then drops the queue and marks the run finished under the lock.
 */
internal fun runCollection(
  session: RunSession,
  config: RunConfig,
): suspend () -> RunResult = {
  val events = OnDeviceEventLog()
  val progress = RunProgress()
  val pairing = ValueSlot()
  val stage1 = session.runStage1(settings = true)
  pairing.value = stage1.pairingCode
  val context = RunContext(events, progress, pairing, session)

  val stages = config.stages
  if (stages != null) {
    // Stages run in list order, all sharing one context.
    for (stage in stages) stage(context)
  }
  config.stages = null

  events.acquire()
  try {
    // The finished flag is set only while the events lock is held.
    progress.finished = true
  } finally {
    // The lock is released even if setting the flag throws.
    events.release(null)
  }

  val shareRef = pairing.value
  RunResult(
    eventCount = events.entries.size,
    daysActive = session.getStatsNow().current(),
    shareRef = shareRef,
  )
}
