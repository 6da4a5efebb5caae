package group.infotech.mp.config.loginload

import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.mp.config.ConfigType
import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.config.loginload.resourcesservice.ResourcesServiceApiFactory
import group.infotech.mp.config.loginload.resourcesservice.ResourcesServiceConfiguration
import group.infotech.mp.config.loginload.resourcesservice.subscriptions
import group.infotech.mp.config.table.ExternallyManagedTables
import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.mpContextOf
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginStep
import group.infotech.mp.requestcontainer.RequestContainer
import group.infotech.mp.requestcontainer.RequestContainerManagerImpl
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.stand.getCurrentStandBaseUrl
import group.infotech.mp.user.UserManager
import java.time.OffsetDateTime

class LoginLoadConfigManager(
    private val requestContainerManager: RequestContainerManagerImpl,
    private val textDictionary: Dictionary,
    private val standBaseUrlManager: StandBaseUrlManager,
    private val userManager: UserManager,
    private val resourcesServiceApiFactory: ResourcesServiceApiFactory,
    private val tableRowRepository: TableRowRepository,
    private val keyValueStorage: KeyValueStorage,
    storage: ConfigStorage
) : ExternallyManagedTables, LoginStep {

    private val configExtractor = storage.extracter(ConfigType.loginload, LoginLoadConfig::class.java)

    @Suppress("UNCHECKED_CAST")
    private val configs: Map<String, LoginLoadConfig>
        get() = configExtractor.configs as Map<String, LoginLoadConfig>

    var eventsubscriptions by keyValueStorage.withKey<Map<String, String>>("eventsubscriptions")
    var eventsubscriptionsStand by keyValueStorage.withKey<String>("eventsubscriptions_stand")

    override suspend fun onLogin(context: LoginContext) {
        val standBaseUrl = standBaseUrlManager.getCurrentStandBaseUrl()
        if (eventsubscriptionsStand != standBaseUrl) {
            eventsubscriptions = null
            eventsubscriptionsStand = standBaseUrl
        }
        //загружаем resources
        val resources = configs.map { it.value.resource?.name }.filterNotNull()
        val (subs, oldSubs) = if (resources.isNotEmpty()) {
            val api = resourcesServiceApiFactory.create(
                standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl {
                    ResourcesServiceConfiguration(it).url
                }
            )
            val subs = api.subscriptions(resources).associate { it.name to it.lastEventDate.toString() }
            val oldSubs = eventsubscriptions ?: emptyMap()
            subs to oldSubs
        } else {
            null to null
        }
        //грузим все остальное
        val changedSubs = LinkedHashMap<String, String?>()
        for ((standardName, config) in configs) {
            val name = config.resource?.name
            val updateRequest = config.resource?.updateRequest
            val roles = config.resource?.roles ?: emptySet()
            val request = config.request
            val infoText = config.infoText
            infoText?.let(textDictionary::get)?.takeUnless { it.isBlank() }?.also(context.reportProgress as (String) -> Unit)
            if (name == null) {
                requestContainerManager.execute(request, EmptyMpContext)
                continue //это другие конфиги login_load. ничего сохранять не надо.
            }
            val currentSub = requireNotNull(subs!![name]) {
                "'$name' has no subscription in resources-service"
            } //сравниваем с предыдущими
            val prefix = standBaseUrlManager.getCurrentStandBaseUrl() + "_" + name + "_" + standardName
            val id = if (roles.isNotEmpty()) {
                val sortedRoles = roles.sorted()
                val userRoles = userManager.user!!.roles
                prefix + sortedRoles.map { userRoles.contains(it) }.joinToString("_", "_")
            } else {
                prefix
            }
            val oldSub = oldSubs!![id]
            if (currentSub != oldSub) {
                if (updateRequest != null) {
                    //отсутствующая дата могла быть сохранена как строка "null"
                    var startDate: Long? = oldSub?.takeUnless { it == "null" }?.let { d ->
                        d.toLongOrNull()
                            ?: OffsetDateTime
                                .parse(d)
                                .minusHours(3)
                                .toInstant()
                                .toEpochMilli()
                    }
                    if (startDate != null) {
                        requestContainerManager.execute(
                            updateRequest,
                            mpContextOf("lastEventDate" to startDate)
                        )
                    } else {
                        //если нет даты загрузки, удаляем таблицы и все грузим
                        extractTables(request).forEach(tableRowRepository::delete)
                        requestContainerManager.execute(request, EmptyMpContext)
                    }
                } else {
                    //удаляем таблицы и все грузим
                    extractTables(request).forEach(tableRowRepository::delete)
                    requestContainerManager.execute(request, EmptyMpContext)
                }
                val oldSubs2 = oldSubs.filterKeys { it.startsWith(prefix) }
                oldSubs2.mapValues { null as String? }.also(changedSubs::putAll)
                changedSubs[id] = currentSub
            }
        }
        if (changedSubs.isNotEmpty()) {
            val n = (oldSubs ?: emptyMap()).toMutableMap()
            changedSubs.forEach { (name, sub) ->
                if (sub == null) {
                    n.remove(name)
                } else {
                    n[name] = sub
                }
            }
            eventsubscriptions = n
        }
    }

    override val externallyManagedTables: Collection<String> get() = resourceTables
    val resourceTables: Set<String>
        get() = HashSet<String>().apply {
            configs.forEach { (_, v) ->
                if (v.resource != null) {
                    extractTables(v.request).forEach(::add)
                }
            }
        }

    fun extractTables(container: RequestContainer): List<String> {
        return requestContainerManager.extractRequests(container).map { it.table }.filterNotNull()
    }

}
