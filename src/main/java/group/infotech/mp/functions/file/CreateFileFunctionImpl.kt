/*
 * Obtains a file from the source named by the function's fileType, shrinks it if it is an image,
 * queues it for upload and writes the upload job id into the execution context. execute picks a
 * source action first, runs it inside a foreground service, and optionally compresses the result
 * into a cache subdirectory. It then calls scheduleFileUpload and passes the returned key map to
 * withContextChange. Uploads for the same resolved entity share a chain code; all others become
 * independent jobs.
 */
package group.infotech.mp.functions.file

import android.content.Context
import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.foregroundservice.ForegroundServiceManager
import group.infotech.android.media.MediaService
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.context.MpContext
import org.slf4j.LoggerFactory
import java.io.File

class CreateFileFunctionImpl(
    private val mediaService: MediaService,
    private val foregroundServiceManager: ForegroundServiceManager,
    private val ctx: Context,
    private val filestorage: FilestorageService,
    private val functionExecutionContextChanger: FunctionExecutionContextChanger,
    context: FunctionImplContext,
) : FunctionImplBase(context) {

    private val log = LoggerFactory.getLogger(CreateFileFunctionImpl::class.java)

    override suspend fun execute(context: MpContext) {
        val function = function as CreateFileFunction
        val fileType = function.fileType

        // Each branch yields a suspend lambda taking the MediaService. The "content" branch
        // ignores that service and reads a path stored under "it" in the context. An unknown
        // fileType throws before any foreground work starts.
        val fileRecordAction: suspend (MediaService) -> File = when (fileType) {
            "photo" -> { srv -> srv.takeCameraPhoto() }
            "gallery" -> { srv -> srv.selectPhotoFromGallery().localFile }
            "video" -> { srv -> srv.recordVideo() }
            "audio" -> { srv -> srv.recordAudio() }
            "content" -> {
                { _ ->
                    val contentFilePath = context.get("it") as? String
                        ?: error("content file not found in context by implicit key 'it'(use 'get-contents'+'each' functions)")
                    File(contentFilePath)
                }
            }
            else -> throw IllegalArgumentException("fileType $fileType not supported")
        }

        // Only the chosen action runs under withForegroundService, and the File it returns becomes
        // the candidate for upload.
        var file = foregroundServiceManager.withForegroundService(
            ForegroundServiceManager.ForegroundServiceContext("Создание файла")
        ) {
            fileRecordAction(mediaService)
        }

        // Image files are compressed before upload; on failure the original file is uploaded
        if (function.fileType in setOf("photo", "gallery", "content")) {
            val dir = File(ctx.cacheDir, "mp-create-photo-compress")
            dir.mkdirs()
            // The compressed copy keeps the original name, so two files with the same name map to
            // the same cache path.
            val compressedFile = File(dir, file.name)
            try {
                mediaService.compressPhoto(file, compressedFile)
                // The upload target is switched only when compressPhoto returns without throwing.
                file = compressedFile
            } catch (t: Throwable) {
                log.error("failed to compress", t)
            }
        }

        val fileKeyUpdates = scheduleFileUpload(file, context)

        // Applying the map lets later functions read the job id under fileKey.
        functionExecutionContextChanger.withContextChange(fileKeyUpdates)
    }

    /**
     * For example, scopeTypeId "order" and entity 42 give "order-42"; the entity is rendered
     * through its toString.
     */
    fun makeChainCode(scopeTypeId: String, entity: Any) =
        "$scopeTypeId-$entity"

    fun scheduleFileUpload(file: File, context: MpContext): MutableMap<String, String> {
        val function = function as CreateFileFunction
        val entity = function.entity
        // entityId names a context key, and the value found there identifies the entity instance.
        val entityValue = function.entityId?.let { context.get(it) }
        val chainCode = if (entity != null && entityValue != null) makeChainCode(entity, entityValue) else null

        // With no chain code, the first element of the pair from uploadFileGetJob is used as the
        // id. Otherwise the file goes through uploadInSingleSuccession with that chain code.
        val uniqueWorkId = if (chainCode == null) filestorage.uploadFileGetJob(file).first
        else filestorage.uploadInSingleSuccession(file, chainCode)

        // fileKey must be set; a null value throws NullPointerException. The id is stored in its
        // string form.
        val fileKeyUpdates = mutableMapOf(function.fileKey!! to uniqueWorkId.toString())

        // This records the name of the file actually uploaded, which may be the compressed copy.
        function.fileNameKey?.also { fileKeyUpdates[it] = file.name }

        return fileKeyUpdates
    }
}
