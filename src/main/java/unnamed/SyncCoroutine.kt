package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that waits for the store to refresh. */
internal fun SyncScreen.refreshBlock(): suspend CoroutineScope.() -> Unit = {
    store.refresher.refresh()
}

/** Coroutine body that waits for the store to load. */
internal fun SyncScreen.loadBlock(): suspend CoroutineScope.() -> Unit = {
    store.loader.load()
}
