package com.belvirel.oek.sg.inspector.periodicity

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import com.belvirel.oek.sg.inspector.R
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.android.filestorage.FilestorageService
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.context.getValue
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.login.LoginSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.yield
import org.slf4j.LoggerFactory

class PeriodicityDictionaryManager(
    private val ctx: Context,
    private val filestorageService: FilestorageService,
    private val activityBackgroundManager: ActivityBackgroundManager,
    private val db: MpDatabase,
    private val tableRowRepository: TableRowRepository
) : LoginSession {
    companion object {
        private var icons = SparseArray<Painter>()

        var iconsBitmaps = SparseArray<Bitmap>()
            private set

        var periodicities = SparseArray<PeriodicityUiData>()
            private set

        var periodicitiesByShift = emptyMap<String, Map<String, PeriodicityUiData>>()
            private set

        var completed = CompletableDeferred<Unit>()
            private set
    }

    private val log = LoggerFactory.getLogger(PeriodicityDictionaryManager::class.java)

    override suspend fun start() {
        if (completed.isCompleted) completed = CompletableDeferred()
        yield()
        val activity = activityBackgroundManager.currentForegroundActivityAsync()
        val ctx = activity.getSystemService(_Component::class.java)!!
        val iconManager = ctx.getIconManager()

        val iconsPainters = SparseArray<Painter>()
        val iconsBitmapsMap = SparseArray<Bitmap>()
        val defaultBitmap by lazy(LazyThreadSafetyMode.NONE) {
            this@PeriodicityDictionaryManager.ctx.getDrawable(R.drawable.lo_class_default_icon)!!.toBitmap()
        }

        for (entry in PeriodicityDictionaryManagerKt.iconIds(db)) {
            val id = entry.key
            val iconId = entry.value

            val iconBitmap = try {
                if (iconId == null) {
                    defaultBitmap
                } else {
                    iconManager.parseSvgToBitmap(filestorageService.getFileSourceFromCacheOrError(iconId).readUtf8())
                }
            } catch (ex: Throwable) {
                log.error("Failed to parse lo_class.icon svg", ex)
                defaultBitmap
            }
            iconsPainters.put(id.toInt(), BitmapPainter(iconBitmap.asImageBitmap()))
            iconsBitmapsMap.put(id.toInt(), iconBitmap)
        }
        icons = iconsPainters
        iconsBitmaps = iconsBitmapsMap

        val rows = tableRowRepository.select("lo_inspection_periodicity").sortedBy {
            val `$id$`: Long by it
            `$id$`
        }

        periodicities = SparseArray<PeriodicityUiData>().apply {
            for (row in rows) {
                // row values are looked up by the property names
                val `$id$`: Long by row
                val `$lo_class_id$`: Long by row
                val name: String by row
                val color: String? by row
                val id = `$id$`.toInt()
                val colorValue =
                    (color?.takeIf { it.isNotBlank() }?.let { runCatching { iconManager.getColor(it) }.getOrNull() }
                        ?: 0)
                val icon = icons[`$lo_class_id$`.toInt()]
                put(id, PeriodicityUiData(name, colorValue, icon))
            }
        }

        periodicitiesByShift = HashMap<String, MutableMap<String, PeriodicityUiData>>().apply {
            for (row in rows) {
                val `$id$`: Long by row
                val code: String by row
                val shift_type: String by row
                if (!code.contains("TST_") && !code.contains("TEST_")) {
                    val shift = if (shift_type.contains("night")) {
                        "night"
                    } else {
                        "day"
                    }
                    getOrPut(shift) { LinkedHashMap() }[code] = periodicities[`$id$`.toInt()]
                }
            }
        }
        completed.complete(Unit)
    }
}
