/*
 * Reads and writes three nested types with Moshi: the worker context holds an optional
 * request-entity context, which in turn holds an entity context. Each adapter matches JSON names
 * through a JsonReader.Options table and hands each value to an adapter taken from the shared
 * Moshi, so nested types resolve through whatever adapters that Moshi has registered. Reading
 * skips unknown names. It throws on a required field that is missing or explicitly null. Writing
 * emits the fields in a fixed order under the same names it reads.
 */
package group.infotech.mp.functions.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import group.infotech.mp.config.request.executor.HttpRequest
import group.infotech.mp.functions.request.RequestEntitySyncManager.EntityContext
import group.infotech.mp.functions.request.RequestEntitySyncManager.RequestWorkerContext
import group.infotech.mp.functions.request.RequestEntitySyncManager.RequestWorkerContext.RequestEntityContext
import group.infotech.mp.requestcontainer.RequestContainer

// The generated JSON adapters of the request worker's input (kept by WorkerInputManager while the work waits)

class RequestEntitySyncManager_RequestWorkerContextJsonAdapter(moshi: Moshi) : JsonAdapter<RequestWorkerContext>() {
    /**
     * The position of each name in this list is the case number in fromJson's when. Reordering the
     * names without renumbering the cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("requestEntityContext", "request", "serializedContext", "serializedRequest")
    /**
     * The type is nullable, so a JSON null here is accepted and simply leaves the entity context
     * unset.
     */
    private val nullableRequestEntityContextAdapter: JsonAdapter<RequestEntityContext?> =
        moshi.adapter(RequestEntityContext::class.java, emptySet(), "requestEntityContext")
    /**
     * The model field is not nullable, so a null read through this adapter becomes an
     * unexpectedNull error in fromJson.
     */
    private val requestContainerAdapter: JsonAdapter<RequestContainer> =
        moshi.adapter(RequestContainer::class.java, emptySet(), "request")
    /**
     * Built for the parameterized type Map<String, Any>. Its values are read by whatever adapter
     * the Moshi instance has for Any.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "serializedContext")
    private val nullableHttpRequestAdapter: JsonAdapter<HttpRequest?> =
        moshi.adapter(HttpRequest::class.java, emptySet(), "serializedRequest")

    override fun toString(): String = "GeneratedJsonAdapter(RequestEntitySyncManager.RequestWorkerContext)"

    /**
     * Fields may arrive in any order and are collected into nullable locals. Required fields are
     * checked only after the object ends, so an absent name fails with missingProperty and an
     * explicit null fails earlier with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): RequestWorkerContext {
        var requestEntityContext: RequestEntityContext? = null
        var request: RequestContainer? = null
        var serializedContext: Map<String, Any>? = null
        var serializedRequest: HttpRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A name that appears twice overwrites the earlier value, so the last occurrence
                // wins.
                0 -> requestEntityContext = nullableRequestEntityContextAdapter.fromJson(reader)
                1 -> request = requestContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request", "request", reader)
                2 -> serializedContext = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serializedContext", "serializedContext", reader)
                3 -> serializedRequest = nullableHttpRequestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // requestEntityContext and serializedRequest may stay null here, but request and
        // serializedContext must have been read.
        return RequestWorkerContext(
            requestEntityContext = requestEntityContext,
            request = request ?: throw Util.missingProperty("request", "request", reader),
            serializedContext = serializedContext ?: throw Util.missingProperty("serializedContext", "serializedContext", reader),
            serializedRequest = serializedRequest,
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestWorkerContext?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The names written here match the options table, so fromJson can read this output back.
        writer.name("requestEntityContext")
        nullableRequestEntityContextAdapter.toJson(writer, value.requestEntityContext)
        writer.name("request")
        requestContainerAdapter.toJson(writer, value.request)
        writer.name("serializedContext")
        mapOfStringAnyAdapter.toJson(writer, value.serializedContext)
        writer.name("serializedRequest")
        nullableHttpRequestAdapter.toJson(writer, value.serializedRequest)
        writer.endObject()
    }
}

/**
 * The adapter for the request-entity context, whose three fields are all required when reading.
 */
class RequestEntitySyncManager_RequestWorkerContext_RequestEntityContextJsonAdapter(moshi: Moshi) : JsonAdapter<RequestEntityContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entityContext", "entityMergeRequests", "enqueuedAt")
    private val entityContextAdapter: JsonAdapter<EntityContext> = moshi.adapter(EntityContext::class.java, emptySet(), "entityContext")
    /**
     * Boolean and Long use their class adapters. A JSON null for either is rejected in fromJson
     * rather than read as false or 0.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "entityMergeRequests")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "enqueuedAt")

    override fun toString(): String = "GeneratedJsonAdapter(RequestEntitySyncManager.RequestWorkerContext.RequestEntityContext)"

    override fun fromJson(reader: JsonReader): RequestEntityContext {
        var entityContext: EntityContext? = null
        var entityMergeRequests: Boolean? = null
        var enqueuedAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entityContext = entityContextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entityContext", "entityContext", reader)
                1 -> entityMergeRequests = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entityMergeRequests", "entityMergeRequests", reader)
                2 -> enqueuedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enqueuedAt", "enqueuedAt", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the worker context, every field here is required, so an object without any one of
        // the three names fails the whole read.
        return RequestEntityContext(
            entityContext = entityContext ?: throw Util.missingProperty("entityContext", "entityContext", reader),
            entityMergeRequests = entityMergeRequests
                ?: throw Util.missingProperty("entityMergeRequests", "entityMergeRequests", reader),
            enqueuedAt = enqueuedAt ?: throw Util.missingProperty("enqueuedAt", "enqueuedAt", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestEntityContext?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("entityContext")
        entityContextAdapter.toJson(writer, value.entityContext)
        writer.name("entityMergeRequests")
        booleanAdapter.toJson(writer, value.entityMergeRequests)
        writer.name("enqueuedAt")
        longAdapter.toJson(writer, value.enqueuedAt)
        writer.endObject()
    }
}

/**
 * The adapter for the entity context. Its JSON keys mix styles: entity_id is snake case, while
 * entityKey is camel case.
 */
class RequestEntitySyncManager_EntityContextJsonAdapter(moshi: Moshi) : JsonAdapter<EntityContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entity", "entity_id", "entityKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entity")
    /**
     * This is the same String class as stringAdapter but typed as nullable, which lets entity_id
     * be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "entity_id")

    override fun toString(): String = "GeneratedJsonAdapter(RequestEntitySyncManager.EntityContext)"

    override fun fromJson(reader: JsonReader): EntityContext {
        var entity: String? = null
        var entityId: String? = null
        var entityKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // entity and entityKey share one String adapter and both reject null in the same
                // way.
                0 -> entity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entity", "entity", reader)
                1 -> entityId = nullableStringAdapter.fromJson(reader)
                2 -> entityKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityKey", "entityKey", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // entity_id may stay null, as for {"entity":"a","entityKey":"k"}. entity and entityKey
        // must both be present.
        return EntityContext(
            entity = entity ?: throw Util.missingProperty("entity", "entity", reader),
            entity_id = entityId,
            entityKey = entityKey ?: throw Util.missingProperty("entityKey", "entityKey", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityContext?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("entity")
        stringAdapter.toJson(writer, value.entity)
        // The property and the JSON key share the name entity_id, so written output and later
        // reads stay in step.
        writer.name("entity_id")
        nullableStringAdapter.toJson(writer, value.entity_id)
        writer.name("entityKey")
        stringAdapter.toJson(writer, value.entityKey)
        writer.endObject()
    }
}
