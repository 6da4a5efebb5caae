/*
 * Takes a photo from the camera or gallery while a foreground service runs, compresses it into a
 * cache directory, can pass it through PhotoEditActivity, uploads it and writes the upload model
 * into the execution context under the configured key. When map snapshots are enabled, the editor
 * intent is built while the map is moved to a configured geometry and shows a temporary GeoJSON
 * source with its layers. The camera is restored afterwards. Settings come from F, read by casting
 * function. cutSnapshot crops map snapshots so neither side is more than 1.25 times the other.
 */
package com.belvirel.oek.sg.inspector.defect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import com.belvirel.oek.sg.inspector.photoedit.PhotoEditActivity
import com.mapbox.geojson.Geometry
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.toCameraOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import group.infotech.android.filestorage.FileBuilderModel
import group.infotech.android.filestorage.FilestorageService
import group.infotech.android.foregroundservice.ForegroundServiceManager
import group.infotech.android.json.JSON
import group.infotech.android.media.MediaService
import group.infotech.android.result.ActivityResultManager
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory
import group.infotech.mp.config.function.FunctionImplBase
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.getValue
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateArray
import group.infotech.mp.expression.conventions.evaluateObject
import group.infotech.mp.map.GlobalMap
import group.infotech.mp.map.MapLocationController
import group.infotech.mp.map.getOrThrow
import group.infotech.mp.map.getStyleAsync
import group.infotech.mp.map.mapboxGson
import group.infotech.mp.map.toMapboxValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.io.deleteRecursively
import kotlin.io.use
import kotlin.ranges.coerceAtLeast
import kotlin.reflect.typeOf
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

class CreateDefectAttachmentFunctionImpl(
  val mediaService: MediaService,
  val foregroundServiceManager: ForegroundServiceManager,
  val globalMap: GlobalMap,
  val mapLocationController: MapLocationController,
  val act: Activity,
  val activityResultManager: ActivityResultManager,
  val filestorage: FilestorageService,
  val functionExecutionContextChanger: FunctionExecutionContextChanger,
  context: FunctionImplContext,
) : FunctionImplBase(context) {

  val log: Logger = LoggerFactory.getLogger("SgCreateAttachment")

  override suspend fun execute(context: MpContext) {
    // The camera branch gives no creation time, so createdAt is null. The gallery branch returns
    // the file's lastModified value, which later goes to the editor as an extra.
    val (photo, createdAt) = foregroundServiceManager.withForegroundService(
      ForegroundServiceManager.ForegroundServiceContext(
        "Создание фото"
      )
    ) {
      if (!(function as F).gallery)
        mediaService.takeCameraPhoto() to null
      else {
        val photo = mediaService.selectPhotoFromGallery()
        photo.localFile to photo.lastModified
      }
    }


    val attachmentTempDir = act.cacheDir.resolve("sg-defect-attachments").apply {
      mkdirs()
    }

    // The compressed copy keeps the source file's name inside the temp directory. It is replaced
    // by the editor's output when photoedit is set.
    var result = attachmentTempDir.resolve(photo.name)

    log.info("compress photo")

    // Compression runs off the main thread. The original is deleted only after compressPhoto
    // returns, so only the compressed copy remains.
    withContext(Dispatchers.Default) {
      mediaService.compressPhoto(photo, result)
      photo.delete()
    }

    if ((function as F).photoedit) {
      result = launchPhotoedit(result, createdAt, context)
    }

    log.info("upload file")

    val model = filestorage.uploadFile(result)

    log.info("finish")

    result.delete()

    // The upload model is serialised to a JSON value and published under F.key for later functions
    // to read.
    functionExecutionContextChanger.withContextChange(
      mapOf((function as F).key to JSON.INSTANCE.toJsonValue(model, typeOf<FileBuilderModel>()))
    )
  }

  suspend fun launchPhotoedit(photo: File, createdAt: Long?, context: MpContext): File {
    // Elements that are not strings are dropped. With no text expression this stays null and
    // becomes an empty list extra.
    val texts = (function as F).text?.let { it.evaluateArray(context) }?.filterIsInstance<String>()

    log.info("launch photo edit")

    // The apply block, including the whole map positioning and snapshot step, runs while the
    // intent is being built, before requestResult starts the editor.
    val result = activityResultManager.requestResult(
      ActivityResultContracts.StartActivityForResult(),
      Intent(act, PhotoEditActivity::class.java).apply {
        log.info("launch photo result received")
        data = Uri.fromFile(photo)
        putStringArrayListExtra("photoedit_text", ArrayList(texts ?: emptyList()))
        if ((function as F).gallery) {
          putExtra("photoedit_gallery", true)
          putExtra("photoedit_created_at", createdAt)
        }
        if ((function as F).map_snapshot) {
          log.info("start snapshot")

          withSnapshotCameraOrCurrentCamera(context) {
            log.info("current camera move to lo")

            // The closure gets this instance and the intent being built. It runs on
            // Dispatchers.Default while the map is positioned and the temporary layers are shown.
            withContext(
              Dispatchers.Default,
              CreateDefectAttachmentFunctionImplLaunchPhotoeditResultClosure1x1x1(
                this@CreateDefectAttachmentFunctionImpl,
                this@apply
              )
            )
          }
        }
      }
    )

    log.info("photo edit result received")

    // Turning a cancelled result into CancellationException stops execute before anything is
    // uploaded.
    if (result.resultCode == Activity.RESULT_CANCELED)
      throw CancellationException()
    // The editor must return a file Uri in its data; a missing Uri fails the non-null assertions
    // and another scheme fails toFile.
    return result.data!!.data!!.toFile()
  }

  /**
   * Shows one feature with geometry map and property i set to loClassId, drawn by every layer
   * config in cdaLayers. It runs function and then removes everything it added, even if function
   * throws.
   */
  suspend fun withSingleLoLayerOnMap(
    context: MpContext,
    map: Map<String, Any?>,
    function: suspend () -> Any?,
  ): Any? {
    // Both values are read from the context by delegation, so the context must provide loClassId
    // and cdaLayers.
    val loClassId: Long by context
    val cdaLayers: List<Map<String, Any?>> by context

    val style = globalMap.mapboxMap.getStyleAsync()

    val source = """
      {
        "type": "geojson",
        "data": {
          "type": "FeatureCollection",
          "features": [
            {
              "type": "Feature",
              "geometry": ${mapboxGson.toJson(map)},
              "properties": {
                "i": ${loClassId}
              }
            }
          ]
        }
      }   
    """.trimIndent()

    // Every layer is forced onto cdaSource. Layers are keyed by their id, so a later layer with
    // the same id replaces an earlier one.
    val layers = cdaLayers
      .associate { it["id"].toString() to (it + ("source" to "cdaSource")) }

    try {
      style.addStyleSource(
        "cdaSource",
        JSON.INSTANCE.fromJson(source, typeOf<Any?>()).toMapboxValue()
      ).getOrThrow()

      for ((_, layer) in layers) {
        style.addStyleLayer(layer.toMapboxValue(), null)
      }
      return function()
    } finally {
      // Layers are removed first, then the source they use. Each removal is wrapped in
      // runCatching, so one missing layer does not stop the rest.
      for (k in layers.keys) {
        runCatching { style.removeStyleLayer(k) }
      }
      runCatching { style.removeStyleSource("cdaSource") }
    }
  }

  suspend fun withSnapshotCameraOrCurrentCamera(context: MpContext, block: suspend () -> Any?): Any? {
    // If there is no center expression or it evaluates to null, block runs with the current camera
    // and nothing is restored.
    val center = (function as F).map_snapshot_center?.let { it.evaluateObject(context) as Map<String, Any?>? } ?: return block()
    val zoomAt = (function as F).map_snapshot_zoom?.evaluate(context)?.let { (it as? Number)?.toDouble() }

    val map = globalMap.mapboxMap

    // The camera is saved before the location controller is idled, so the finally block can return
    // to the view the user had.
    val currentCamera = map.cameraState.toCameraOptions()

    val geometry = mapboxGson.fromJson(mapboxGson.toJsonTree(center), Geometry::class.java)

    mapLocationController.idle()
    repeat(4) {
      awaitFrame()
    }

    log.info("1")

    // Positioning is capped at 200 ms and its null result is ignored, so a slow map continues with
    // whatever camera it reached.
    withTimeoutOrNull(200.milliseconds) {
      awaitFrame()
      awaitFrame()

      log.info("2")

      // Each pass fits the geometry again and then sets the zoom. For example, with no zoom
      // expression and a current zoom of 14, the map centres on the geometry at zoom 14, facing
      // north and flat.
      repeat(2) {
        val target = map.cameraForGeometry(geometry, EdgeInsets(0.0, 0.0, 0.0, 0.0), null, null).toBuilder()
          .zoom(zoomAt ?: currentCamera.zoom)
          .padding(globalMap.padding)
          .bearing(0.0)
          .pitch(0.0)
          .build()

        snapTo(
          map,
          target
        )

        log.info("3")

        awaitFrame()
        awaitFrame()
      }
    }

    try {
      log.info("4")

      // The finally block jumps back to the saved camera with a zero-length flyTo, even when block
      // or the layer setup throws.
      return withSingleLoLayerOnMap(
        context = context,
        map = center,
        function = {
          awaitFrame()

          log.info("5")

          awaitMapSettled()

          log.info("6")

          block().also {
            log.info("7")
            awaitFrame()
          }
        }
      )
    } finally {
      log.info("8")

      map.flyTo(
        currentCamera,
        MapAnimationOptions.Builder()
          .duration(0)
          .build()
      )

      log.info("9")
    }
  }

  /**
   * Each snap may take at most 50 ms. A null result from the timeout is not checked by the caller.
   */
  suspend fun snapTo(map: MapboxMap, options: CameraOptions) =
    withTimeoutOrNull(50.milliseconds, CreateDefectAttachmentFunctionImplSnapToClosure2(map, options))

  /**
   * Waits at most 500 ms. runCatching swallows the timeout and any other failure, so this only
   * ever delays the caller.
   */
  suspend fun awaitMapSettled() {
    runCatching {
      coroutineScope {
        withTimeout(
          500.milliseconds,
          CreateDefectAttachmentFunctionImplAwaitMapSettledClosure2x1x1(this@CreateDefectAttachmentFunctionImpl)
        )
      }
    }
  }

  /**
   * Takes a snapshot of the map view, crops it with [cutSnapshot] and writes it as a jpg into the cache.
   * @param timeout how long to wait for the snapshot.
   * @param quality quality of the jpg.
   * @return the written file, or null if no snapshot could be taken.
   */
  internal suspend fun takeMapSnapshotOrNull(timeout: Duration, quality: Int): File? {
    try {
      val bitmap: Bitmap = withTimeout(
        timeout = timeout
      ) {
        suspendCancellableCoroutine<Bitmap?> { continuation ->
          val counter = AtomicInteger(4)
          globalMap.mapView.snapshot(
            CreateDefectAttachmentFunctionImplTakeMapSnapshotOrNullSnapshotClosure1x1x1(continuation, counter)
          )
        }
      } ?: return null

      val cutBitmap = cutSnapshot(bitmap, globalMap.padding)

      val snapshotDir = act.cacheDir
        .resolve("map-snapshot")
      val tmp = snapshotDir
        .resolve("snapshot-${System.currentTimeMillis()}.jpg")

      // The snapshot folder is wiped before each write, so only the newest snapshot file is kept.
      // mkdirs then creates the folder again.
      snapshotDir.deleteRecursively()
      tmp.parentFile.mkdirs()

      tmp.outputStream().use {
        cutBitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
      }

      return tmp
    } catch (e: Throwable) {
      log.error("Failed to take map snapshot", e)
    }
    return null
  }

  /**
   * The crop is the bitmap minus the insets, then trimmed around the centre. Example: a 1080x2400
   * bitmap with top 100, bottom 300 and no side insets gives width 1080 and height 2000. cutHeight
   * is 650, so the crop starts at y 425 and is 1350 high. cutWidth is 0, so the result is
   * 1080x1350.
   */
  fun cutSnapshot(bitmap: Bitmap, insets: EdgeInsets): Bitmap {
    val left = insets.left.toDouble()
    val top = insets.top.toDouble()

    val width = (bitmap.width - insets.right - insets.left)
    val height = bitmap.height - insets.top - insets.bottom

    // trim the longer side so that neither side exceeds the other by more than 25%
    val cutHeight = (height - width * 1.25).coerceAtLeast(0.0).toInt()
    val newTop = top + cutHeight / 2
    val newHeight = height - cutHeight
    // The width is trimmed only after the height, using the new height. Example: a width of 2400
    // and a height of 1000 give cutWidth 1150, so the crop is 1250 wide and starts 575 px in.
    val cutWidth = (width - 1.25 * newHeight).coerceAtLeast(0.0).toInt()

    return Bitmap.createBitmap(
      bitmap,
      (left + cutWidth / 2).toInt(),
      newTop.toInt(),
      (width - cutWidth).toInt(),
      newHeight.toInt(),
    )
  }


  /**
   * Settings parsed for this function. gallery chooses gallery over camera and adds gallery extras
   * to the editor intent. The map_snapshot fields drive the camera move and the temporary layers.
   */
  class F(
        val key: String,
        val gallery: Boolean,
        val photoedit: Boolean,
        val map_snapshot: Boolean,
        val map_snapshot_zoom: Expression?,
        val map_snapshot_center: Expression?,
        val text: Expression?,
  ) : Function

  /**
   * Registers the implementation under the id "sg-create-defect-attachment" through the factory
   * closure.
   */
  @Suppress("unused")
  class Factory : FunctionFactory(
    "sg-create-defect-attachment",
    CreateDefectAttachmentFunctionImplFactoryClosure
  )
}
