package group.infotech.mp.design;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.unit.AndroidDensity_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

public abstract class WindowSizeKt {

    public static WindowSizeClass _windowSizeClass;

    public static final WindowSizeClass getWindowSizeClass() {
        final WindowSizeClass windowSizeClass = _windowSizeClass;

        if (windowSizeClass == null) {
            throw new IllegalArgumentException("windowSizeClass is not initialized. Can only be called inside MpTheme Composable");
        }

        return windowSizeClass;
    }

    public static final Rect windowBounds(Context context) {
        final Rect rect = new Rect();

        ContextKt.unwrap(context)
                .getWindowManager().getDefaultDisplay().getRectSize(rect);

        return rect;
    }

    public static final WindowSizeClass calculate(final WindowSizeClass.Companion companion,
                                                  Context context) {

        final Activity activity = ContextKt.unwrap(context);
        final Rect windowBounds = windowBounds(activity);

        final long size = RectHelper_androidKt.toComposeRect(windowBounds).getSize_NH_jbRc();
        final Density composeDensity = AndroidDensity_androidKt.Density(activity);
        final long dpSize = composeDensity.toDpSize_k_rfVVM(size);
        float widthDp = DpSize.getWidth_D9Ej5fM(dpSize);


        return new WindowSizeClass(WindowWidthSizeClass.Companion.fromWidth_0680j_4$mp_design_debug(widthDp));
    }

    public static final void initWindowSizeClass(final Context c, boolean compactMode) {
        if (compactMode) {
            _windowSizeClass = new WindowSizeClass(WindowWidthSizeClass.Companion.getCompact());
        } else {
            _windowSizeClass = calculate(WindowSizeClass.Companion, c);
        }
    }
}
