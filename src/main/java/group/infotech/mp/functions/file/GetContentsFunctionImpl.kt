/*
 * Lets a configured "get-contents" function pick photos from the device gallery and store their
 * local file paths in the execution context under a configured key. Settings holds the two
 * configured strings, and its Factory builds them from the function config. execute reads those
 * settings, runs the gallery picker while a foreground service is active, and then passes the
 * paths to withContextChange.
 */
package group.infotech.mp.functions.file

import group.infotech.android.foregroundservice.ForegroundServiceManager
import group.infotech.android.media.MediaService
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.config.function.execution.withContextChange
import group.infotech.mp.context.MpContext

class GetContentsFunctionImpl(
    private val mediaService: MediaService,
    private val foregroundServiceManager: ForegroundServiceManager,
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    context: FunctionImplContext,
) : FunctionImplBase(context) {

    class Settings(
        val contentsType: String,
        val contentsKey: String,
    ) : Function {

        /**
         * Registers Settings under the name "get-contents"; both contentsType and contentsKey are
         * read with getStringOrError.
         */
        class Factory : FunctionFactory(
            "get-contents",
            { context ->
                Settings(
                    contentsType = context.getStringOrError("contentsType"),
                    contentsKey = context.getStringOrError("contentsKey"),
                )
            },
        )
    }

    override suspend fun execute(context: MpContext) {
        // The cast assumes the inherited function was built by Settings.Factory; any other
        // Function type makes it throw ClassCastException.
        val function = function as Settings
        when (function.contentsType) {
            "gallery" -> {
                // The picker runs inside withForegroundService, and files is assigned only after
                // that block returns its list.
                val files = foregroundServiceManager.withForegroundService(
                    ForegroundServiceManager.ForegroundServiceContext("Выбор файлов")
                ) {
                    // Only each selected item's localFile is kept; an empty selection gives an
                    // empty list, which is still written below.
                    mediaService.selectPhotosFromGallery().map { it.localFile }
                }
                // The paths are stored as strings, not File objects, under contentsKey, so later
                // steps look them up by that key.
                functionExecutionContextChanger.withContextChange(
                    key = function.contentsKey,
                    value = files.map { it.toString() },
                )
            }

            else -> throw IllegalArgumentException(
                "contentsType ${function.contentsType} not supported for function 'get-contents'"
            )
        }
    }
}
