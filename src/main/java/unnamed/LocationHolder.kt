package unnamed

import android.location.Location

/** Holds the phone's latest location fix, null before the first. */
class LocationHolder(private val fix: Location?) {
    /**
     * Fixed at construction; a new fix needs a new holder.
     */
    fun current(): Location? = fix
}
