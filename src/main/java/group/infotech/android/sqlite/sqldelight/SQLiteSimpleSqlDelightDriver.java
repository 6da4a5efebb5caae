/*
 * Adapts SQLiteSimpleDatabase to SQLDelight's SqlDriver interface. execute and executeQuery both
 * prepare the SQL, let SQLDelight's binder fill an Object array through
 * SQLiteSimpleSqlDelightStatement, and pass that array to the database. Query results are read
 * fully into DataRow objects before the mapper sees them through SQLiteSimpleSqlDelightCursor.
 * Transactions call straight through to begin, commit and rollback on the database. Listeners are
 * kept per query key in a map guarded by synchronizing on that map.
 */
package group.infotech.android.sqlite.sqldelight;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import group.infotech.android.sqlite.SQLiteSimpleDatabase;
import group.infotech.android.sqlite.datarow.DataRow;
import group.infotech.android.sqlite.datarow.DataRowMetadata;
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement;
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatementManagerExtensionsKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SQLiteSimpleSqlDelightDriver implements SqlDriver, AutoCloseable {
    public final SQLiteSimpleDatabase simple;
    /**
     * Maps each query key string to a LinkedHashSet of listeners, so a listener added twice under
     * one key is stored once and notification order follows registration order.
     */
    public final LinkedHashMap listeners;

    public SQLiteSimpleSqlDelightDriver(SQLiteSimpleDatabase simple) {
        this.simple = simple;
        this.listeners = new LinkedHashMap();
    }

    @Override
    public QueryResult<Transacter.Transaction> newTransaction() {
        // The transaction begins before the Transaction object is returned; both
        // getEnclosingTransaction and currentTransaction return null, so this driver exposes no
        // nesting or current transaction to SQLDelight.
        simple.beginTransaction();
        return QueryResults.queryResult(new Transacter.Transaction() {
            @Override
            public Transacter.Transaction getEnclosingTransaction() {
                return null;
            }

            @Override
            public QueryResult<Unit> endTransaction(boolean successful) {
                // endTransaction decides the outcome: true commits and false rolls back.
                if(successful) {
                    simple.commitTransaction();
                }else {
                    simple.rollbackTransaction();
                }

                return QueryResults.queryResult(Unit.INSTANCE);
            }
        });
    }

    @Override
    public Transacter.Transaction currentTransaction() {
        return null;
    }

    @Override
    public QueryResult<Long> execute(Integer identifier, String sql, int parameters, Function1<? super SqlPreparedStatement, Unit> binders) {
        // The statement is prepared on every call, using the same prepareStatement path as
        // executeQuery.
        SQLiteSimplePreparedStatement statement = simple.prepareStatement(sql);
        int parameterCount = statement.getParameterCount();
        Object[] params = null;
        // Without binders, params stays null and the statement runs with no bound values.
        if(binders != null) {
            // The array is sized by the count the native statement reports, not by the parameters
            // argument, so each binder index must fall below that count.
            SQLiteSimpleSqlDelightStatement delightStatement = new SQLiteSimpleSqlDelightStatement(parameterCount);
            binders.invoke(delightStatement);
            params = delightStatement.getParameters$sqlite_simple_sqldelight();
        }

        simple.execute(statement, params);

        // The result is always 0, whatever number of rows the statement changed.
        return QueryResults.queryResult(0L);
    }

    @Override
    public <R> QueryResult<R> executeQuery(Integer identifier, String sql, Function1<? super SqlCursor, ? extends QueryResult<R>> mapper, int parameters, Function1<? super SqlPreparedStatement, Unit> binders) {
        SQLiteSimplePreparedStatement statement = simple.prepareStatement(sql);
        int parameterCount = statement.getParameterCount();
        DataRowMetadata metadata = statement.getMetadata();

        Object[] params = null;
        if(binders != null) {
            SQLiteSimpleSqlDelightStatement delightStatement = new SQLiteSimpleSqlDelightStatement(parameterCount);
            binders.invoke(delightStatement);
            params = delightStatement.getParameters$sqlite_simple_sqldelight();
        }
        // Every row is read before the mapper runs, so the cursor walks an in-memory list rather
        // than a live native statement.
        List<DataRow> rows = SQLiteSimplePreparedStatementManagerExtensionsKt.query(simple, statement, params);
        return mapper.invoke(new SQLiteSimpleSqlDelightCursor(metadata, rows));
    }

    @Override
    public void addListener(String[] queryKeys, Query.Listener listener) {
        synchronized(listeners) {
            // One listener is filed under every key it is registered for; a new set is created the
            // first time a key appears.
            for (final var tableName : queryKeys) {
                Set tableListeners = (Set) listeners.get(tableName);
                if(tableListeners == null) {
                    tableListeners = new LinkedHashSet();
                    listeners.put(tableName, tableListeners);
                }

                tableListeners.add(listener);
            }
        }
    }

    @Override
    public void removeListener(String[] queryKeys, Query.Listener listener) {
        synchronized(listeners) {
            for (var queryKey : queryKeys) {
                Set tableListeners = (Set) listeners.get(queryKey);
                // An unknown key is skipped, and a set emptied by removal stays in the map.
                if(tableListeners != null)
                    tableListeners.remove(listener);
            }
        }
    }

    @Override
    public void notifyListeners(String... queryKeys) {
        // Listeners are gathered into one set under the lock and called after it is released. A
        // listener registered under two of the notified keys therefore runs once, and no listener
        // code runs while other threads wait on the lock.
        LinkedHashSet listeners = new LinkedHashSet();
        synchronized (this.listeners) {
             for(var queryKey : queryKeys) {
                 Set tableListeners = (Set) this.listeners.get(queryKey);
                 if(tableListeners != null)
                     listeners.addAll(tableListeners);
             }
        }

        Iterator iterator = listeners.iterator();
        while(iterator.hasNext()) {
            Query.Listener element = (Query.Listener)iterator.next();
            element.queryResultsChanged();
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the driver closes the underlying database.
        simple.close();
    }
}
