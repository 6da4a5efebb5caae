package group.infotech.android.sqlite.simple.extension;

/**
 * a sqlite-simple extension
 */
public interface SQLiteSimpleExtension {

    /**
     * gives the name of the extension
     * @return the name of the extension
     */
    String getName();
}
