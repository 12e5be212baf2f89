package unnamed

import android.graphics.Bitmap
import com.barefootprotocol.app.data.GeoTask

/** A task photo to upload: the pairing token, the photo, its task, distance in metres and note. */
class UploadRequest(
    @JvmField val token: String,
    @JvmField val bitmap: Bitmap?,
    @JvmField val task: GeoTask?,
    @JvmField val distance: Double?,
    @JvmField val note: Note?,
    @JvmField val checkId: String?,
)
