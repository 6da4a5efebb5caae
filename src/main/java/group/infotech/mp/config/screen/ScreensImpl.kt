/*
 * Builds a screen's behaviour from its configuration and shared delegates. The ScreenConfig is
 * loaded once, on first use, and its function references are registered with FunctionsImpl at that
 * point. Lists, Graphics, States, Queries, Elements and Functions calls otherwise go straight to
 * the injected implementations. screenContext runs the configured query and applies the configured
 * calculations to each row through ScreenCalculationsManager. It also keeps FunctionsImpl's
 * implicit execution context on the latest row. Element, action and function lookups prefer
 * entries from the screen config and fall back to the delegates, while a failed config load is
 * rethrown only by screenContext.
 */
package group.infotech.mp.config.screen

import group.infotech.mp.config.dictionary.Dictionary
import group.infotech.mp.config.element.Element
import group.infotech.mp.config.function.Function
import group.infotech.mp.config.screen.actions.Action
import group.infotech.mp.config.screen.creation.ScreenConfig
import group.infotech.mp.config.screen.creation.ScreenCreator
import group.infotech.mp.context.EmptyMpContext
import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus
import group.infotech.mp.context.toMpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.screen.Screen

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Members overridden below take precedence over the same members supplied by the `by` delegation.
 */
class ScreensImpl @Inject constructor(
  private val screen: Screen,
  private val screenCreator: ScreenCreator,
  private val lists: Lists,
  private val queries: Queries,
  private val elements: Elements,
  private val functionsImpl: FunctionsImpl,
  private val calculationsManager: ScreenCalculationsManager,
  override val dictionary: Dictionary,
  graphics: Graphics,
  states: States,

  ) : Screens, Lists by lists, Graphics by graphics, States by states, Queries by queries,
  Elements by elements, Functions by functionsImpl {

  /**
   * NONE skips synchronization, so first access is expected on a single thread. runCatching stores
   * any failure, so the load is attempted once and later reads see the same cached Result.
   */
  private val _config: Result<ScreenConfig> by lazy(LazyThreadSafetyMode.NONE) {
    runCatching {
      // Registration runs inside runCatching, so an exception from addFunctionReferences also
      // turns the whole config into a failure.
      screenCreator.getScreenConfig(screen).also {
        @Suppress("UNCHECKED_CAST")
        functionsImpl.addFunctionReferences(it.functionReferences as Map<String, List<Function>>)
      }
    }
  }

  /**
   * Null when loading failed, which makes the lookups below fall back to the delegates instead of
   * throwing.
   */
  private val config: ScreenConfig? get() = _config.getOrNull()

  override fun screenContext(): Pair<Flow<MpContext>, MpContext> {
    // Rethrows the exception captured during config creation rather than reporting a missing
    // config.
    if(_config.isFailure) {
      throw _config.exceptionOrNull()!!
    }
    require(config != null) { "No screen config for screen $screen" }
    require(config?.query != null) { "No query for screen $screen" }

    // The initial implicit context is the raw query row, whereas each flow emission below replaces
    // it with the calculated context.
    val (flow, dbContext) = queries.queryRowAsState(config!!.query!!)
    functionsImpl.implicitFunctionExecutionContext = dbContext
    // map is lazy, so the calculations and the context update run only as collectors receive rows.
    val flowCalculated = flow.map {
      applyCalculations(it).also { context ->
        functionsImpl.implicitFunctionExecutionContext = context
      }
    }
    // The second value of the pair is the initial row with the same calculations applied.
    val calculated = applyCalculations(dbContext)
    return Pair(flowCalculated, calculated)
  }

  /**
   * With a calculations map holding one key, total, the calculator result is converted to a
   * context and combined with the row by plus, so the row gains total.
   */
  private fun applyCalculations(context: MpContext): MpContext {
    // An empty context, such as no row yet, is passed through without running calculations.
    if(context is EmptyMpContext) return context

    @Suppress("UNCHECKED_CAST")
    val calculations = config?.calculations as Map<String, Expression>? ?: emptyMap()
    if (calculations.isEmpty()) return context

    val calculated = calculations.let { calculationsManager.calculator(it)(context).toMpContext() }
    return context + calculated
  }

  override fun function(function: Function) = functionsImpl.function(function)
  override fun initFunction(): ExecutableFunction? = config?.initFunction?.let { function(it) }
  /**
   * An element named in the screen config wins; otherwise, or when config failed to load, the
   * shared Elements answers.
   */
  override fun element(name: String): Element = config?.elements?.get(name) as Element? ?: elements.element(name)
  @Suppress("UNCHECKED_CAST")
  override fun actions(name: String): List<Action> = config?.actions?.get(name) as List<Action>? ?: elements.actions(name)
  /**
   * A config function is wrapped through function(Function); an unknown ref is resolved by
   * FunctionsImpl itself.
   */
  override fun function(ref: String): ExecutableFunction = (config?.functions?.get(ref) as Function?)?.let { function(it) } ?: functionsImpl.function(ref)
}
