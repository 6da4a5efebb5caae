package group.infotech.android.night

import android.content.Context

object NightModeStateHolder {
    fun get(ctx: Context): Boolean {
        val file = ctx.filesDir.resolve(".night")
        return file.exists()
    }

    // The presence of the marker entry stores the night mode flag.
    fun set(ctx: Context, value: Boolean) {
        val file = ctx.filesDir.resolve(".night")
        if (value) {
            if (!file.exists()) {
                file.mkdirs()
            }
        } else if (file.exists()) {
            file.delete()
        }
    }
}
