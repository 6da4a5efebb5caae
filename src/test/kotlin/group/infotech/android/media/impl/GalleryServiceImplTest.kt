/*
 * Checks under Robolectric that picking several gallery photos at once yields one local file per
 * picked uri, even when the provider reports the same display name for each. A fake content
 * provider answers every query with one "photo.jpg" row, and the shadow content resolver serves
 * each uri's own bytes. A stub result manager hands back the picked uris for any contract, and the
 * test reads each returned local file's name and contents.
 */
package group.infotech.android.media.impl

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContract
import group.infotech.android.result.ActivityResultManager
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryServiceImplTest {

    /** A gallery whose pictures all have one display name, as photos from different folders may. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same single row whatever its uri, projection or selection, so
         * both picked uris resolve to one display name.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("photo.jpg")) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun `photos picked together keep each its own file, though they share a name`() {
        val ctx = RuntimeEnvironment.getApplication()
        // Registers the provider under the authority "pictures", the host of the uris built below,
        // so the resolver's queries reach it.
        Robolectric.buildContentProvider(Pictures::class.java).create("pictures")
        val picked = listOf("1", "2").map { Uri.parse("content://pictures/$it") }
        // Each uri's stream holds its own last path segment as bytes, "1" or "2", so the file
        // contents tell the two photos apart.
        picked.forEach { shadowOf(ctx.contentResolver).registerInputStream(it, ByteArrayInputStream(it.lastPathSegment!!.toByteArray())) }
        val gallery = GalleryServiceImpl(ctx, object : ActivityResultManager {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <I, O> requestResult(contract: ActivityResultContract<I, O>, input: I) = picked as O
        })

        val photos = runBlocking { gallery.selectPhotosFromGallery() }

        // Both files keep the name photo.jpg yet hold "1" and "2" in pick order, so neither copy
        // overwrote the other.
        assertEquals(listOf("photo.jpg:1", "photo.jpg:2"), photos.map { "${it.localFile.name}:${it.localFile.readText()}" })
    }
}
