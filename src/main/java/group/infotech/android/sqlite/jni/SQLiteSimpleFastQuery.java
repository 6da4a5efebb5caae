/*
 * Runs a prepared statement through one native call that returns all result rows as a byte array,
 * then decodes those bytes on the Kotlin side. The statement's column metadata and the caller's
 * onColumn callback drive how each decoded column becomes a row value.
 */
package group.infotech.android.sqlite.jni;

import group.infotech.android.sqlite.datarow.DataRowMetadata;
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class SQLiteSimpleFastQuery {

    public static final SQLiteSimpleFastQuery INSTANCE = new SQLiteSimpleFastQuery();

    public final List execute(SQLiteSimplePreparedStatement preparedStatement, Function4 onColumn) {
        DataRowMetadata metadata = preparedStatement.getMetadata();
        // Only the raw native handle crosses into native code; the metadata is read beforehand
        // because the decoder needs it to interpret the bytes.
        byte[] data = serializeFastQueryData(preparedStatement.getStatement());
        return SQLiteSimpleFastQueryKt.deserializeFastQueryData(data, metadata, onColumn);
    }

    private static final native byte[] serializeFastQueryData(long preparedStatement);
}
