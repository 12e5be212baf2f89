package unnamed

/** An element's neighbours in an [OrderedSet]; [LinkMarker.END] where there is none. */
class Links(@JvmField val previous: Any?, @JvmField val next: Any?)
