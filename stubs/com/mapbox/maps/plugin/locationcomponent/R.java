// Stand-in for the resource class of Mapbox's location component (Mapbox Maps SDK v10, not served): its puck shadow
// drawable is the plain vector drawable/mapbox_user_stroke_icon.xml in the app's resources.
package com.mapbox.maps.plugin.locationcomponent;

public final class R {
    public static final class drawable {
        public static final int mapbox_user_stroke_icon = com.belvirel.oek.sg.inspector.R.drawable.mapbox_user_stroke_icon;
    }
}
