package unnamed

/** What every stage of a collection run shares. */
class RunContext(val events: OnDeviceEventLog, val progress: RunProgress, val pairing: ValueSlot, val session: RunSession)
