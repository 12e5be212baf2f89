package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.IOException
import kotlin.coroutines.Continuation

/** Saves a photo to the gallery as a JPEG through MediaStore and gives its Uri; kind 1 the task photo, 0 a check photo. */
class GallerySaveBlock(
    kind: Int,
    continuation: Continuation<*>?,
    @JvmField val viewModel: TaskViewModel,
    @JvmField val bitmap: Bitmap?
) : Action2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val resolver = viewModel.context.contentResolver
        val values = ContentValues()
        // Names differ only by the save time in milliseconds.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo-${System.currentTimeMillis()}.jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // A null insert means no row was made; nothing is written then.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("The gallery did not take the photo.")
        (resolver.openOutputStream(uri) ?: throw IOException("The gallery file could not be opened.")).use {
            // Quality 92 of 100. A null bitmap throws NullPointerException here, after the insert.
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 92, it)
        }
        return uri
    }
}
