package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** Shares a flow while it has subscribers, as kotlinx's WhileSubscribed. */
class SharingPolicy(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
