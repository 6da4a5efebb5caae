/*
 * Holds the integer resource id of the HTTP visualizer notification drawable.
 */
package group.infotech.mp.httpvisualizer;

public abstract class R$drawable {
    public static int ic_httpvisualizer_notification = 2131099704;
}
