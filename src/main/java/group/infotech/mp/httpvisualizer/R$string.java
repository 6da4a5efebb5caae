/*
 * Integer resource ids for the HTTP visualizer's string resources, looked up by field name. The
 * fields are static but not final, so Java reads them at runtime and does not inline their values.
 */
package group.infotech.mp.httpvisualizer;

public abstract class R$string {
    public static int code = 2131558426;
    public static int curl = 2131558446;
    public static int headers = 2131558468;
    public static int httpvisualizer = 2131558488;
    public static int query = 2131558515;
    public static int request = 2131558518;
    public static int requests = 2131558521;
    public static int requests_empty = 2131558522;
    public static int response = 2131558523;
    public static int response_size = 2131558524;
    public static int time = 2131558545;
    public static int took = 2131558546;
}
