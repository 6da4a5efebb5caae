/*
 * Turns SQL text into prepared statements on one native database handle, binds argument arrays to
 * them and finalizes them. createStatement records the parameter count and the column metadata at
 * prepare time. bindStatement and finalizeStatement both refuse a statement that is already marked
 * finalized, so callers must bind before finalizing and finalize only once.
 */
package group.infotech.android.sqlite

import group.infotech.android.sqlite.datarow.DataRowMetadata
import group.infotech.android.sqlite.jni.SQLiteSimpleStatement
import group.infotech.android.sqlite.preparedstatement.SQLiteSimplePreparedStatement

class SQLiteSimplePreparedStatementFactory(private val db: Long) {

    fun createStatement(sql: String): SQLiteSimplePreparedStatement {
        val statement = SQLiteSimpleStatement.prepare(db, sql)
        val paramCount = SQLiteSimpleStatement.parameterCount(statement)
        // If reading the column count or the column names fails, the native statement is finalized
        // before the error is rethrown, so it is not left open without a wrapper to own it.
        val metadata = try {
            val columns = SQLiteSimpleStatement.columnCount(statement)
            DataRowMetadata.create(columns) {
                SQLiteSimpleStatement.columnName(statement, it)
            }
        } catch (t: Throwable) {
            SQLiteSimpleStatement.finalize(statement)
            throw t
        }
        return SQLiteSimplePreparedStatement(statement, metadata, paramCount, sql)
    }

    fun bindStatement(statement: SQLiteSimplePreparedStatement, params: Array<Any?>?) {
        if (statement.finalized) {
            throw SQLiteSimpleException("Attempt to execute finalized SQLiteSimplePreparedStatement: $statement")
        }
        // A null array skips binding entirely, while an empty array is still checked against the
        // parameter count.
        if (params != null) {
            val stmt = statement.statement
            val expected = statement.parameterCount
            val actual = params.size
            if (actual != expected) {
                throw SQLiteSimpleException("Invalid paramCount for statement: expect=$expected, actual=$actual, statement=$statement")
            }
            params.forEachIndexed { index, parameter ->
                val bindPos = index + 1
                when (parameter) {
                    is String -> SQLiteSimpleStatement.bindString(stmt, bindPos, parameter)
                    is Long -> SQLiteSimpleStatement.bindLong(stmt, bindPos, parameter)
                    null -> SQLiteSimpleStatement.bindNull(stmt, bindPos)
                    is Double -> SQLiteSimpleStatement.bindDouble(stmt, bindPos, parameter)
                    is Boolean -> SQLiteSimpleStatement.bindLong(stmt, bindPos, if (parameter) 1L else 0L)
                    is Int -> SQLiteSimpleStatement.bindLong(stmt, bindPos, parameter.toLong())
                    is Float -> SQLiteSimpleStatement.bindDouble(stmt, bindPos, parameter.toDouble())
                    is ByteArray -> SQLiteSimpleStatement.bindBlob(stmt, bindPos, parameter)
                    else -> {
                        // Any other type, such as a Short or a date object, is rejected, and the
                        // message includes its runtime class.
                        val cls = parameter::class.java
                        throw SQLiteSimpleException("""
                          Illegal SQLite parameter type: supported types - String, Long, Int, Boolean, Double, Float, ByteArray, null. Actual: parameter=$parameter, cls=$cls
                        """.trimIndent())
                    }
                }
            }
        }
    }

    fun finalizeStatement(statement: SQLiteSimplePreparedStatement) {
        if (statement.finalized) {
            throw SQLiteSimpleException("Attempt to execute finalized SQLiteSimplePreparedStatement: $statement")
        } else {
            // The flag is set before the native call, so a second finalizeStatement throws instead
            // of finalizing the same handle twice.
            statement.finalized = true
            SQLiteSimpleStatement.finalize(statement.statement)
        }
    }

}
