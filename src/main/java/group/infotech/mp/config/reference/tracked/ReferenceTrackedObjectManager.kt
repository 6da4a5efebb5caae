/*
 * Keeps local reference tables in sync with tracked objects published by reference servers. Server
 * metadata per config URL is stored as JSON arrays in key-value storage, along with a hash of the
 * current configs and a per-object delta date keyed by URL and object code. Call
 * clearTableIfConfigsChanged and loadMetadata first: they wipe rows and deltas that no longer
 * match the server. loadData then compares stored deltas with the metadata and runs full-file or
 * delta downloads. Push payloads can raise object update dates between loads, so the next loadData
 * picks up the change.
 */
package group.infotech.mp.config.reference.tracked

import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.mp.config.ConfigRequest
import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.reference.ReferenceApiFactory
import group.infotech.mp.config.reference.ReferenceConfig
import group.infotech.mp.config.reference.trackedObjectsByUpdatedDelta
import group.infotech.mp.config.reference.tracked.`object`.PushTrackedObjectMeta
import group.infotech.mp.config.reference.tracked.`object`.TrackedObjectMeta
import group.infotech.mp.config.reference.tracked.`object`.toJsonArray
import group.infotech.mp.config.service.ServiceConfigManager
import group.infotech.mp.config.table.ExternallyManagedTables
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.configs.extracter.ConfigExtracter
import group.infotech.mp.json.asJsonArray
import group.infotech.mp.json.toJsonArray
import group.infotech.mp.jsonparser.JsonParserManager
import javax.inject.Provider
import org.slf4j.LoggerFactory

/**
 * Менеджер справочников отслеживаемых учетных объектов
 */
public class ReferenceTrackedObjectManager(
    private val referenceApiFactory: Provider<ReferenceApiFactory>,
    private val serviceConfigManager: ServiceConfigManager,
    private val rowRepository: TableRowRepository,
    private val jsonParserManager: JsonParserManager,
    storage: ConfigStorage,
    keyValueStorage: KeyValueStorage,
) : ExternallyManagedTables {

    private val log = LoggerFactory.getLogger(ReferenceTrackedObjectManager::class.java)

    /**
     * Хеш конфигурации [ReferenceConfig.trackedObjects]
     */
    public var lastTrackedObjectsHash: Long? by keyValueStorage.withKey<Long>("reference_last_tracked_objects_hash")

    /**
     * Информация об учетных объектах, которые скачивались сервером
     * служит для определения поменялась ли конфигурация, тогда все учетные объекты надо перезагрузить
     */
    public var lastTrackedObject: Map<String, Any>? by keyValueStorage.withKey<Map<String, Any>>("reference_last_tracked_objects")

    /**
     * Кеш обновленных объектов
     */
    public var trackedObjectDeltas: Map<String, Long>? by keyValueStorage.withKey<Map<String, Long>>("reference_last_tracked_objects_deltas")

    /**
     * Конфиг к источнику (сервер приложений)
     */
    private val referenceManager: ConfigExtracter = storage.extracter(
        ConfigType.reference,
        ReferenceConfig::class.java
    )

    /**
     * The extracter was created for ReferenceConfig, so every value is cast to that type without
     * checking.
     */
    @Suppress("UNCHECKED_CAST")
    private val referenceConfigs: Collection<ReferenceConfig>
        get() = referenceManager.configs.values as Collection<ReferenceConfig>

    /**
     * Re-parses the stored JSON on every access, so callers that use it many times read it into a
     * local first.
     */
    private val configs: Map<String, List<TrackedObjectMeta>>
        get() = lastTrackedObject?.mapValues { TrackedObjectMeta.fromJson(it.value.asJsonArray()) } ?: emptyMap()

    /**
     * Union of object codes across all config URLs; duplicates across URLs collapse into one table
     * name.
     */
    public val trackedTables: Set<String>
        get() = configs.values.flatten().map { it.objectCode }.toSet()

    /**
     * Очистить таблицу загруженных объектов, если конфигурация изменилась.
     */
    public fun clearTableIfConfigsChanged() {
        // The hash covers each resolved service URL paired with its tracked object list, so
        // changing the service address or the list of objects changes it.
        val newTrackedObjectsHash = referenceConfigs
            .map { serviceConfigManager.buildServiceUrl(it.url) to it.trackedObjects }.hashCode().toLong()
        // On first run the stored hash is null, so any non-empty setup clears once.
        if (lastTrackedObjectsHash != newTrackedObjectsHash) {
            clear()
        }
        // Stored even when unchanged, so the next call compares against the current state.
        lastTrackedObjectsHash = newTrackedObjectsHash
    }

    /**
     * Получаем с сервера метамодель в формате json содержащую дату обновления учетного объекта или его
     * поколения.
     * Метамодель сохраняем в предпочтения.
     */
    public suspend fun loadMetadata() {
        // The provider is resolved once and the factory is reused for every distinct URL.
        val referenceApiFactory = referenceApiFactory.get()
        referenceConfigs.asSequence()
            .map { it.url }
            .toSet()
            .forEach { configUrl ->
                val referenceApi = referenceApiFactory.get(serviceConfigManager.buildServiceUrl(configUrl))
                val metaResource = referenceApi.trackedObjects()
                val meta = metaResource.readUtf8()
                // Read before setTrackedMetadata overwrites the entry; otherwise old and new would
                // always be equal. Null means the URL had no metadata yet.
                val oldTrackedObjects = getConfigOrNull(configUrl)
                setTrackedMetadata(configUrl, meta)
                // Only objects still present on the server are checked; objects that vanished keep
                // their rows and deltas.
                getConfig(configUrl).forEach { newObject ->
                    val oldObject = oldTrackedObjects?.find { it.objectCode == newObject.objectCode }
                    clearIfDataChanged(configUrl, oldObject, newObject)
                }
            }
    }

    public suspend fun loadData(
        tableChanged: suspend (TrackedObjectMeta) -> Unit,
        setMessage: (String) -> Unit,
    ) {
        // A single snapshot, so the stored JSON is parsed once for the whole load.
        val configs = configs
        referenceConfigs
            .groupBy { it.url }
            .mapValues {
                // Configs sharing a URL are merged into one, with duplicate object codes removed,
                // so each object is checked once per URL.
                ReferenceConfig(
                    it.key,
                    it.value.flatMap { it.trackedObjects }.toSet().toList()
                )
            }
            .forEach { (configUrl, referenceManagerConfig) ->
                // check tracked objects
                val objects = configs[configUrl].orEmpty()
                // Configured codes the server did not list are only logged and skipped.
                referenceManagerConfig.trackedObjects.forEach { objectCode ->
                    val trackedObject = objects.find { it.objectCode == objectCode }
                    if (trackedObject == null) {
                        log.warn(
                            "Tracked object '{}' not found on server with code '{}'",
                            objectCode,
                            configUrl
                        )
                    } else {
                        // The key is the config URL, so rootUrl and url carry the same value here.
                        makeDownloadRequestsIfNeeded(
                            rootUrl = referenceManagerConfig.url,
                            url = configUrl,
                            callback = tableChanged,
                            trackedObject = trackedObject,
                        ).takeIf { it.isNotEmpty() }?.also {
                            // The message appears only when there is something to load and shows
                            // the file size. The requests then run one after another in list
                            // order, so a file load finishes before its delta starts.
                            setMessage.invoke(
                                "Загрузка справочника \"${trackedObject.name}\" (${
                                    ReferenceTrackedObjectManagerKt.readableByteCount(
                                        trackedObject.file.size
                                    )
                                })"
                            )
                        }?.forEach { it() }
                    }
                }
            }
    }

    /**
     * Проверяем были ли обновлены учетные объекты и если да, то обновляем конфигурацию
     */
    public fun updateMetadataFromPush(newPayload: String) {
        // Dates from the push only ever move a stored date forward; objects missing from the push
        // stay as they are.
        val pushJson = PushTrackedObjectMeta.fromJson(newPayload)
        configs.forEach { (configUrl, objects) ->
            val objectsItems = objects.toMutableList()
            objectsItems.forEachIndexed { objectIndex, obj ->
                val pushUpdateDate = pushJson[configUrl]?.find { it.objectCode == obj.objectCode }?.objectUpdateDate
                // An older or equal push date is ignored.
                if (pushUpdateDate != null && pushUpdateDate > obj.objectUpdateDate) {
                    objectsItems[objectIndex] = obj.copy(
                        objectUpdateDate = pushUpdateDate
                    )
                }
            }
            // Lists are compared element by element, so storage is written only when at least one
            // date was raised.
            if (objects != objectsItems) {
                log.info("Updated tracked: referenceCode={}", configUrl)
                setTrackedMetadata(configUrl, TrackedObjectMeta.toJsonArray(objectsItems))
            }
        }
    }

    /**
     * Builds download actions but does not run them; the caller decides when to call them.
     */
    public fun makeDownloadRequestsIfNeeded(
        rootUrl: String,
        url: String,
        callback: suspend (TrackedObjectMeta) -> Unit,
        trackedObject: TrackedObjectMeta
    ): List<suspend () -> Unit> {
        val objectCode = trackedObject.objectCode
        val objectUpdateDate = trackedObject.objectUpdateDate
        val objectDatecodeUpdate = trackedObject.fileUpdateDate

        // Полная загрузка, если поколение на сервере новее сохраненной даты;
        // дельта загружается с даты поколения или с сохраненной даты, 0 - дельта не нужна
        val cacheData = getDelta(configUrl = url, objectCode = objectCode)
        // A stored delta older than the file date means the local data predates the current
        // generation file, so a full file load is needed. With no stored delta (0), any positive
        // file date triggers it.
        val updateExists = cacheData < objectDatecodeUpdate
        // The object changed after the file was made, so the file alone is not enough.
        val oldest = updateExists && objectUpdateDate > objectDatecodeUpdate
        // Delta start date, with 0 meaning none. Example, file 100: cache 0 with object 150 gives
        // 100 (file plus delta); cache 0 with object 80 gives 0 (file only); cache 150 with object
        // 200 gives 150 (delta only); cache 200 with object 200 gives 0 (nothing).
        val dateCodeDelta = if (oldest) objectDatecodeUpdate else {
            if (!updateExists && objectUpdateDate > cacheData) cacheData else 0L
        }
        // A computed start date of 0 is treated the same as no delta.
        val deltaUpdate = dateCodeDelta != 0L

        // Captures the file date so the closure can use it after the file load.
        val fileDownloadRequest: suspend () -> Unit =
            ReferenceTrackedObjectManagerMakeDownloadRequestsIfNeededFileRequestClosure(
                callback,
                trackedObject,
                this,
                url,
                objectCode,
                objectDatecodeUpdate,
            )

        // Fetches rows changed since dateCodeDelta and parses them into the object's table. Only
        // after parsing succeeds does it store objectUpdateDate as the new delta, so a failed
        // fetch leaves the old delta for a retry.
        val deltaDownloadRequest: suspend () -> Unit = {
            val objectData = referenceApiFactory.get()
                .get(serviceConfigManager.buildServiceUrl(rootUrl))
                .trackedObjectsByUpdatedDelta(
                    dsType = trackedObject.dsType,
                    dsCode = trackedObject.dsCode,
                    updated = dateCodeDelta,
                )
            jsonParserManager.parse(
                source = objectData,
                responseType = ConfigRequest.ResponseType.ENTITY_ARRAY,
                defaultTable = objectCode,
            )

            updateDelta(
                configUrl = url,
                objectCode = objectCode,
                objectUpdateDate = objectUpdateDate,
            )
        }

        // File comes before delta so the delta is applied on top of the full data.
        val requests = when {
            updateExists && !deltaUpdate -> listOf(
                fileDownloadRequest
            )

            updateExists && deltaUpdate -> listOf(
                fileDownloadRequest,
                deltaDownloadRequest,
            )

            !updateExists && deltaUpdate -> listOf(
                deltaDownloadRequest,
            )

            else -> emptyList()
        }

        if (requests.isNotEmpty()) {
            log.info(
                "Loading tracked {}",
                trackedObject.objectCode
            )
        }

        return requests
    }

    /**
     * A change in identity clears the delta, so the next loadData makes a full file load. Table
     * rows are deleted too.
     */
    public fun clearIfDataChanged(
        configUrl: String,
        oldData: TrackedObjectMeta?,
        newData: TrackedObjectMeta
    ) {
        val objectCode = newData.objectCode
        // An object new to this URL is treated like a changed one.
        if (oldData == null || oldData.notTheSameBackendData(newData)) {
            clearDelta(
                configUrl = configUrl,
                objectCode = objectCode,
            )
            // Delete failures are swallowed; the delta is already reset either way.
            runCatching {
                rowRepository.delete(objectCode)
            }
        }
    }

    /**
     * Compares only the fields that identify the server data source. Dates are ignored, so date
     * changes never trigger clearing here.
     */
    public fun TrackedObjectMeta.notTheSameBackendData(other: TrackedObjectMeta): Boolean {
        // Callers must pair objects by code first; a mismatch is a usage error.
        if (objectCode != other.objectCode) {
            throw IllegalArgumentException("Сравниваются разные учетные объекты $this, $other")
        }
        if (id != other.id) {
            return true
        }
        if (dsType != other.dsType) {
            return true
        }
        return dsCode != other.dsCode
    }

    /**
     * Absent URLs give an empty list here but null from getConfigOrNull; loadMetadata relies on
     * null meaning "never loaded".
     */
    public fun getConfig(configUrl: String): List<TrackedObjectMeta> {
        return configs[configUrl].orEmpty()
    }

    public fun getConfigOrNull(configUrl: String): List<TrackedObjectMeta>? {
        return configs[configUrl]
    }

    public fun setTrackedMetadata(configUrl: String, json: String) {
        val objects = lastTrackedObject.orEmpty()
        // Replaces only this URL's entry and writes the whole map back to storage.
        lastTrackedObject = objects + (configUrl to json.toJsonArray())
    }

    public fun getDelta(
        configUrl: String,
        objectCode: String,
    ): Long {
        // Missing entries read as 0, which makes any positive file date count as an update.
        return trackedObjectDeltas.orEmpty()["${configUrl}_$objectCode"] ?: 0L
    }

    /**
     * Sets the delta to 0 rather than removing the key; getDelta reads both the same way.
     */
    public fun clearDelta(
        configUrl: String,
        objectCode: String,
    ) {
        updateDelta(
            configUrl = configUrl,
            objectCode = objectCode,
            objectUpdateDate = 0,
        )
    }

    public fun updateDelta(
        configUrl: String,
        objectCode: String,
        objectUpdateDate: Long,
    ) {
        // Later values overwrite the same key; the whole map is stored again on each call.
        trackedObjectDeltas = trackedObjectDeltas.orEmpty() + mapOf(
            "${configUrl}_$objectCode" to objectUpdateDate
        )
    }

    /**
     * Tables come from stored metadata, which is kept. Each delete failure is ignored, and all
     * deltas are reset so every object reloads from the file.
     */
    private fun clear() {
        trackedTables.forEach { runCatching { rowRepository.delete(it) } }
        trackedObjectDeltas = emptyMap()
    }

    /**
     * Reports the tracked tables as managed by this class.
     */
    override val externallyManagedTables: Collection<String>
        get() = trackedTables

    public companion object
}
