/*
 * Holds the integer resource id of the launcher mipmap icon.
 */
package group.infotech.mp.httpvisualizer;

public abstract class R$mipmap {
    public static int ic_launcher = 2131427328;
}
