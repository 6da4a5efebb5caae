/*
 * Stores a screen's input and state parameters as typed text rows in a SQLDelight database and
 * reads them back as maps. Writes go through setParams, which either deletes the row for a null
 * value or tags the value with a numeric value type and stores it as text (lists and maps as JSON
 * via Moshi). Reads run a query, and unwrap decodes each row by its tag. FactoryImpl builds one
 * repository per Screen, sharing one Moshi and one database.
 */
package group.infotech.mp.screen

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult

import com.squareup.moshi.Moshi

import org.slf4j.LoggerFactory

@Suppress("UNCHECKED_CAST")
class ScreenStateRepositoryImpl(
    private val screen: Screen,
    private val moshi: Moshi,
    private val db: Database
) : ScreenStateRepository {

    private val log = LoggerFactory.getLogger(ScreenStateRepositoryImpl::class.java)
    /**
     * One untyped adapter serves both directions: it writes any Map or List as JSON and parses it
     * back in unwrap.
     */
    private val dynamicAdapter = moshi.adapter(Any::class.java)

    /**
     * Passes the screen id twice, once with the input type and once with the state type. Because
     * unwrap keeps the first row per name, the query's row order decides which side wins when a
     * name exists as both.
     */
    override fun getInputAndState(): Map<String, Any> =
        db.screenStateQueries.getAllScreenState(
            screen_id = screen.id,
            param_type = TYPE_SCREEN_PARAM_INPUT,
            screen_id_ = screen.id,
            param_type_ = TYPE_SCREEN_PARAM_STATE,
        ).unwrap().also {
            log.debug("Get params for screen={}", screen)
        }

    override fun getState(): Map<String, Any> =
        db.screenStateQueries.getStateByType(
            screen_id = screen.id,
            param_type = TYPE_SCREEN_PARAM_STATE
        ).unwrap()

    override fun getInput(): Map<String, Any> =
        db.screenStateQueries.getRecursiveStateByType(
            screen_id = screen.id,
            param_type = TYPE_SCREEN_PARAM_INPUT
        ).unwrap()

    override fun setInput(params: Map<String, *>) {
        setParams(params, TYPE_SCREEN_PARAM_INPUT)
    }

    override fun setState(params: Map<String, *>) {
        setParams(params, TYPE_SCREEN_PARAM_STATE)
    }

    private fun setParams(params: Map<String, *>, type: Long) {
        // An empty map returns before logging or touching the database.
        if (params.isEmpty()) return

        log.debug("Set params for screen={}, params={}", screen, params)

        // Each entry is written on its own. If a later entry has an unsupported type and throws,
        // the entries already handled stay written.
        params.forEach { (key, value) ->

            when (value) {
                // A null value removes the stored row for this name and param type instead of
                // storing a null.
                null -> {
                    db.screenStateQueries.delete(screen_id = screen.id, name = key, param_type = type)
                }
                else -> {

                    // The tag keeps the Kotlin type that the text alone loses. For example, Int 5
                    // becomes (TYPE_INT, "5") and reads back as an Int, not a Long.
                    val valPair = when (value) {
                        is String -> TYPE_STRING to value
                        is Long ->
                            TYPE_LONG to value.toString()
                        is Int -> TYPE_INT to value.toString()
                        is Boolean -> TYPE_BOOLEAN to value.toString()
                        is Double -> TYPE_DOUBLE to value.toString()
                        is Float -> TYPE_FLOAT to value.toString()
                        is Map<*, *> -> {
                            TYPE_MAP to dynamicAdapter.toJson(value)
                        }
                        is List<*> -> {
                            TYPE_LIST to dynamicAdapter.toJson(value)
                        }
                        else -> throw IllegalArgumentException("Param not supported type=${value::class}, value=$value")
                    }

                    db.screenStateQueries.set(
                        screen_id = screen.id,
                        name = key,
                        param_type = type,
                        value_type = valPair.first,
                        value_ = valPair.second
                    )
                }
            }

        }
    }

    // The first row for a key wins; later rows with the same key are ignored.
    private fun Query<*>.unwrap(): Map<String, Any> = HashMap<String, Any>().apply {
        // Columns are read by position as name, value type and value. A null in any of them fails
        // at the !!.
        execute {
            while (it.next().value) {
                val key = it.getString(0)!!
                val valueType = it.getLong(1)!!
                val v = it.getString(2)!!

                val value = when (valueType) {
                    TYPE_STRING -> v
                    // Nested values come back as whatever Moshi's untyped adapter produces, not
                    // the original collection classes.
                    TYPE_LIST, TYPE_MAP -> dynamicAdapter.fromJson(v)!!
                    TYPE_INT -> v.toInt()
                    TYPE_LONG -> v.toLong()
                    TYPE_DOUBLE -> v.toDouble()
                    TYPE_FLOAT -> v.toFloat()
                    TYPE_BOOLEAN -> v.toBoolean()
                    else -> throw IllegalStateException()
                }

                putIfAbsent(key, value)
            }
            // execute needs the lambda to return a QueryResult. The rows are already collected
            // into the map, so Unit is returned.
            QueryResult.Unit
        }
    }

    class FactoryImpl(
        private val moshi: Moshi,
        private val db: Database
    ) : ScreenStateRepository.Factory {
        /**
         * Builds a fresh repository on each call. The screen passed in scopes every query it runs.
         */
        override fun create(screen: Screen): ScreenStateRepository {
            return ScreenStateRepositoryImpl(
                screen = screen, moshi = moshi, db = db
            )
        }
    }

    companion object {
        /**
         * Param types separate input rows from state rows for the same screen and name.
         */
        private const val TYPE_SCREEN_PARAM_INPUT = 0L
        private const val TYPE_SCREEN_PARAM_STATE = 1L

        /**
         * Value-type tags are stored in the database. Renumbering them would make existing rows
         * decode as the wrong type or throw.
         */
        private const val TYPE_INT = 0L
        private const val TYPE_LONG = 1L
        private const val TYPE_STRING = 2L
        private const val TYPE_BOOLEAN = 3L
        private const val TYPE_DOUBLE = 4L
        private const val TYPE_FLOAT = 5L
        private const val TYPE_LIST = 8L
        private const val TYPE_MAP = 9L
    }
}
