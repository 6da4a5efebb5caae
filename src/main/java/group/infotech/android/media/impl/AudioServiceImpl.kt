/*
 * Lets the user pick, edit or record an audio clip through a system chooser and copies the result
 * into the app cache directory. recordAudio suspends on ActivityResultManager until the chooser
 * returns, then reads the content URI from the result. It queries the content resolver for a name
 * and MIME type to build a file name, and streams the content into a cache file via
 * copyStreamToFile. A result without a URI ends the call with CancellationException.
 */
package group.infotech.android.media.impl

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import group.infotech.android.media.AudioService
import group.infotech.android.media.copyStreamToFile
import group.infotech.android.media.generateTimestampFilename
import group.infotech.android.result.ActivityResultManager
import java.io.File
import java.util.concurrent.CancellationException

class AudioServiceImpl(
    private val ctx: Context,
    private val activityResultManager: ActivityResultManager,
) : AudioService {

    override suspend fun recordAudio(): File {
        var finalIntent: Intent? = null
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("audio/*")
        // Besides the get-content pickers, the chooser lists audio editors and sound recorders as
        // extra entries.
        val chooserIntent = Intent.createChooser(intent, "Аудио")
            .putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                arrayOf(
                    Intent(Intent.ACTION_EDIT).setType("audio/*"),
                    Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION),
                ),
            )
        val response = activityResultManager.requestResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            input = chooserIntent,
        )
        finalIntent = response.data

        val uri = finalIntent?.data ?: throw CancellationException()
        val resolver = ctx.contentResolver

        // File(...).name keeps only the last path segment, and an empty, "." or ".." name falls
        // back to a timestamped mp3 name, so the target stays directly inside cacheDir.
        val name = run {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    var dis = cursor.stringOrNull(OpenableColumns.DISPLAY_NAME)
                    if (dis == null)
                        dis = cursor.stringOrNull(MediaStore.Audio.Media.TITLE)
                    val mime = cursor.stringOrNull(MediaStore.Files.FileColumns.MIME_TYPE)
                    // A name needs both parts; a title of "Memo" whose MIME type maps to mp3 gives
                    // "Memo.mp3".
                    if (dis == null || mime == null) null
                    else dis + '.' + MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                } else {
                    null
                }
            }
        }?.let { File(it).name }
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: generateTimestampFilename(ext = "mp3")


        val input = resolver.openInputStream(uri)

        return copyStreamToFile(input, File(ctx.cacheDir, name))
    }

    /**
     * getColumnIndex returns a negative index when the cursor has no such column, so that case
     * yields null.
     */
    private fun Cursor.stringOrNull(column: String): String? {
        val index = getColumnIndex(column)
        return if (index >= 0) getString(index) else null
    }
}
