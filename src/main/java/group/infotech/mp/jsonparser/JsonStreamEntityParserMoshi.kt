package group.infotech.mp.jsonparser

import group.infotech.mp.config.ConfigRequest.ResponseType
import kotlinx.coroutines.Job
import okio.BufferedSource
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class JsonStreamEntityParserMoshi {

    suspend fun parse(source: BufferedSource, context: ParsingContext): Any {
        val parser = createParser(context, source)
        var responseType = context.responseType
        val table = context.table
        // Stop the parser when the calling coroutine is cancelled
        coroutineContext[Job]?.invokeOnCompletion { if (it is CancellationException) parser.setCancelled(true) }
        if (responseType == null && table != null) {
            //Have to guess if the case if the server responds with a list of entities instead of a list of lists
            when (source.indexOf('{'.toByte())) {
                0L -> responseType = ResponseType.ENTITY
                1L -> responseType = ResponseType.ENTITY_ARRAY
            }
        }
        val res = when {
            responseType == ResponseType.ENTITY_ARRAY && isEmptyJsonArray(source) -> emptyMap<Any, Any>()
            responseType == ResponseType.ENTITY && table != null -> parser.executeForSingleEntity(table)
            responseType == ResponseType.ENTITY_ARRAY && table != null -> parser.executeForList(table)
            responseType == ResponseType.ENTITY_ARRAYS -> parser.execute()
            else -> emptyMap<Any, Any>()
        }
        source.close()
        return res
    }

    fun createParser(context: ParsingContext, source: BufferedSource): EntitiesResponseToDbParser {
        return EntitiesResponseToDbParser(
            source,
            context.schema,
            context.db,
            context.sqlBuilder,
            context.notifyTable,
            context.extractFields
        )
    }

    companion object {

        // Fewer than 3 bytes available means the body can only be "[]"
        fun isEmptyJsonArray(source: BufferedSource): Boolean {
            return !source.request(3L)
        }
    }
}
