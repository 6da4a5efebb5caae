package group.infotech.mp.snack

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * スナック表示を管理する。
 */
interface SnackManager {

    /**
     * ステータススナックを表示する。
     */
    fun show(
        message: String,
        type: Int = 6,
        duration: Duration = 2.toDuration(DurationUnit.SECONDS)
    )

    /**
     * 読み込み中スナックを表示して block を実行する。
     */
    suspend fun <T> withLoadingSnack(
        message: String,
        block: suspend () -> T
    ): T
}
