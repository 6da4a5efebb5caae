/*
 * Turns a launching Intent into a PhotoEditContext by reading its data URI and photoedit_* extras.
 * It also builds the result Intent that carries the edited file as a file URI.
 */
package com.belvirel.oek.sg.inspector.photoedit

import android.content.Intent
import android.net.Uri
import androidx.core.net.toFile
import java.io.File

class PhotoEditContext(

    val input: File?,

    val text: List<String>?,

    val createdAt: Long?,

    val gallery: Boolean,

    val mapSnapshot: File?,

    ) {

    companion object {

        fun Intent.photoEditInput(): PhotoEditContext {
            // toFile accepts only file-scheme URIs and throws for any other scheme, such as
            // content:.
            val input = data?.toFile()
            val text = getStringArrayListExtra("photoedit_text")?.filterNotNull()

            // Zero is treated as absent, so a timestamp of exactly 0 also becomes null.
            val createdAt = getLongExtra("photoedit_created_at", 0L).takeIf { it != 0L }
            val gallery = getBooleanExtra("photoedit_gallery", false)
            // Any extra that is not a File yields null, so no map is drawn.
            val mapSnapshot = getSerializableExtra("photoedit_map_snapshot") as? File

            return PhotoEditContext(
                input = input,
                text = text,
                createdAt = createdAt,
                gallery = gallery,
                mapSnapshot = mapSnapshot,
            )
        }

        fun photoEditOutput(file: File) =
            Intent().setData(Uri.fromFile(file))

    }

}
