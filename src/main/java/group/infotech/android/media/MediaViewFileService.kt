/*
 * Declares viewing a file in another app, with sealed failures for an unknown extension and for no
 * app that can open it.
 */
package group.infotech.android.media

import java.io.File

interface MediaViewFileService {
    fun viewFile(file: File)

    sealed class Exception : Throwable() {
        class ExtensionUnknown(
            val fileName: String,
        ) : Exception()

        class MatchingApplicationNotFound(
            val ext: String,
        ) : Exception()
    }
}
