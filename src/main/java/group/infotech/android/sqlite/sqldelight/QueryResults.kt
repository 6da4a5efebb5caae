@file:JvmName("QueryResults")

package group.infotech.android.sqlite.sqldelight

import app.cash.sqldelight.db.QueryResult

// QueryResult.Value is a value class, which the Java driver and cursor cannot construct
internal fun <T> queryResult(value: T): QueryResult<T> = QueryResult.Value(value)
