/*
 * Turns the stored drawer configurations into drawer item provisions. Each provision holds
 * randomly keyed items, a flow of per-item visibility and chip state, and a click handler that
 * builds a screen descriptor. Config access is delegated to the extracter that configStorage
 * returns for the drawer type. When a config names a query, item state is rebuilt on every
 * emission of the query update flow from the first result row. Otherwise a single state is
 * emitted, built against an empty context. Titles and screen input and state are evaluated against
 * the global context only.
 */
package group.infotech.mp.config.drawer

import group.infotech.mp.config.icon.IconManager
import group.infotech.mp.config.icon.getIcon
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.config.query.QueryUpdatesFactory
import group.infotech.mp.config.query.executeQuery
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.configs.extracter.ConfigExtracter
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.orEmpty
import group.infotech.mp.context.plus
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.conventions.evaluateBoolean
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.screen.ScreenDescriptor
import group.infotech.mp.screen.router.drawer.DrawerItem
import group.infotech.mp.screen.router.drawer.DrawerItemProvider
import group.infotech.mp.screen.router.drawer.DrawerItemState

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The unchecked-cast suppression covers the casts of config values, item contexts and screen
 * expression maps below.
 */
@Suppress("UNCHECKED_CAST")
class DrawerConfigManager(
    configStorage: ConfigStorage,
    private val background: CoroutineDispatcher,
    private val globalContext: MpContext,
    iconManager: IconManager,
    private val queryUpdatesFactory: QueryUpdatesFactory,
    private val queryManager: QueryManager
) : DrawerItemProvider, ConfigExtracter by configStorage.extracter(
    TYPE,
    DrawerConfig::class.java
) {

    companion object {
        /**
         * Type key passed to configStorage.extracter to choose which stored configs this manager
         * reads.
         */
        const val TYPE = "drawer"
    }

    private val iconManager = iconManager

    /**
     * Yields one provision per stored config; each value is cast to DrawerConfig.
     */
    override fun provideDrawerItems(): List<DrawerItemProvider.Provision> {
        return getConfigs().values.map { provision(it as DrawerConfig) }
    }

    private fun provision(config: DrawerConfig): DrawerItemProvider.Provision {
        // Keys are new random UUIDs on every call, so item ids from one provideDrawerItems call
        // never match another's. A null title becomes an empty string, and the icon is looked up
        // only when the lambda is invoked.
        val items = config.items
            .associate { cfg ->
                UUID.randomUUID() to
                        DrawerItem(
                            cfg.order,
                            cfg.title?.evaluate(globalContext)?.toString().orEmpty(),
                            { iconManager.getIcon(cfg.icon) },
                            cfg
                        )
            }
        // The static state is wrapped in flowOf, so it emits exactly once.
        val state = items
            .mapValues { itemState(it.value.externalContext as DrawerConfigItem, EmptyMpContext) }
            .let { flowOf(it) }
        // Without a query the single static state is used; with one, the polling flow replaces it.
        val query = config.query?.let { provisionStateUpdatesFromQuery(items, it) } ?: state
        // The click handler reads its DrawerConfigItem back from the item's externalContext.
        // Missing screen input or state maps become empty maps before spread evaluation.
        return DrawerItemProvider.Provision(
            items = items,
            state = query,
            click = { item ->
                val config = item.externalContext as DrawerConfigItem
                val screenDescriptor = ScreenDescriptor(
                    screenCode = config.screen.screen,
                    input = (config.screen.input as Map<String, Expression>? ?: emptyMap()).evaluateToObjectWithSpread(
                        globalContext
                    ),
                    state = (config.screen.state as Map<String, Expression>? ?: emptyMap()).evaluateToObjectWithSpread(
                        globalContext
                    )
                )
                DrawerItemProvider.DrawerItemClickKind.Screen(screenDescriptor)
            }
        )
    }

    private fun provisionStateUpdatesFromQuery(
        items: Map<UUID, DrawerItem>,
        query: String
    ): Flow<Map<UUID, DrawerItemState>> {
        val queryDefinition = queryManager.getQuery(query)
        // The query updates are created with a two-second duration. Every emission re-executes the
        // named query, and when no rows come back, orEmpty supplies the context. All of this runs
        // on the background dispatcher through flowOn.
        return queryUpdatesFactory.createQueryUpdates(listOf(queryDefinition), 2.toDuration(DurationUnit.SECONDS))
            .map { queryManager.executeQuery(query).firstOrNull().orEmpty() }
            .map { queryContext ->
                items.mapValues {
                    // Every item is recomputed from the same first-row context, keyed by the same
                    // UUIDs as the items map.
                    itemState(
                        it.value.externalContext as DrawerConfigItem,
                        queryContext
                    )
                }
            }.flowOn(background)
    }

    /**
     * Visibility sees the global context plus the query row, but the chip sees only the query row.
     * With no visible expression and no count, the result is visible=true and chip=null. With a
     * count whose color evaluates to null, the chip color is 0.
     */
    private fun itemState(item: DrawerConfigItem, queryContext: MpContext): DrawerItemState {
        val visible = item.visible
            ?.evaluateBoolean(globalContext + queryContext)
            ?: true
        val count = item.count?.let { count ->
            val color = count.color.evaluate(queryContext)?.toString()
                ?.let { iconManager.getColor(it) } ?: 0
            val value = count.value.evaluate(queryContext)?.toString()
            DrawerItemState.Chip(color, value)
        }

        return DrawerItemState(visible = visible, chip = count)
    }

}
