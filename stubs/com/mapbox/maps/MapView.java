// Stand-in for com.mapbox.maps.MapView (Mapbox Maps SDK v10, not served; its renderer is not rebuilt): a FrameLayout
// that draws no map. It owns the view's MapboxMap, hands its touches to it, and takes a snapshot as a blank bitmap of
// the view's size.
package com.mapbox.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap(this);

    public MapView(Context context, MapInitOptions mapInitOptions) {
        super(context);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mapboxMap.onTouchEvent(event);
    }

    public void snapshot(OnSnapshotReady listener) {
        listener.onSnapshotReady(Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888));
    }

    public interface OnSnapshotReady {
        void onSnapshotReady(Bitmap snapshot);
    }
}
