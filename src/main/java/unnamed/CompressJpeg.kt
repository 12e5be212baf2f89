package unnamed

import android.graphics.Bitmap
import com.barefootprotocol.app.data.PhotoUploader
import java.io.ByteArrayOutputStream

/** JPEG bytes of [bitmap], recompressed at lower quality while they are over a positive `slot.maxBytes`. */
fun compressJpeg(slot: PhotoUploader.SlotResponse, bitmap: Bitmap): ByteArray {
    var quality = 90
    while (true) {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Quality steps 90, 80 and so on down to 10; at 10 the bytes are returned even if still
        // over maxBytes.
        if (slot.maxBytes <= 0 || out.size() <= slot.maxBytes || quality <= 10) return out.toByteArray()
        quality -= 10
    }
}
