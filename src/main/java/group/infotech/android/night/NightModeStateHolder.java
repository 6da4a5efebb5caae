package group.infotech.android.night;

import android.content.Context;

import java.io.File;

import kotlin.io.FilesKt__UtilsKt;

public final class NightModeStateHolder {
    public static final NightModeStateHolder INSTANCE = new NightModeStateHolder();

    public final boolean get(Context ctx) {
        File file = FilesKt__UtilsKt.resolve(ctx.getFilesDir(), ".night");
        return file.exists();
    }

    // The presence of the marker entry stores the night mode flag.
    public final void set(Context ctx, boolean value) {
        File file = FilesKt__UtilsKt.resolve(ctx.getFilesDir(), ".night");
        if (value) {
            if (!file.exists()) {
                file.mkdirs();
            }
        } else if (file.exists()) {
            file.delete();
        }
    }
}
