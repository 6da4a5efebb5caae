/*
 * Defines how statements are prepared, run with an Object array of parameters, queried into typed
 * rows through an onColumn callback, and finally released.
 */
package group.infotech.android.sqlite.preparedstatement;

import java.util.List;

import kotlin.jvm.functions.Function4;

public interface SQLiteSimplePreparedStatementManager {

    public SQLiteSimplePreparedStatement prepareStatement(String sql);

    /**
     * Takes the wrapper rather than the raw handle, so an implementation can also update the
     * wrapper's state.
     */
    public void finalize(SQLiteSimplePreparedStatement stmt);

    public void execute(SQLiteSimplePreparedStatement preparedStatement, Object[] parameters);

    public <T> List<T> query(SQLiteSimplePreparedStatement preparedStatement, Object[] parameters, Function4<Object[], String[], Integer, int[], T> onColumn);
}
