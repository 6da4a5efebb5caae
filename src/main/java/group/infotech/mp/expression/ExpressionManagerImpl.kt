/*
 * Turns raw parsed data into Expression trees and reports which context keys a tree reads. Lists
 * choose a factory by a type-name operand, maps become inline objects, strings become context
 * lookups, and any other value becomes a constant. Factories receive this manager's create so they
 * can build nested operands, and each non-constant result is passed to the optional debugger.
 */
package group.infotech.mp.expression

import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

class ExpressionManagerImpl @Inject constructor(
        private val _factories: Set<@JvmSuppressWildcards ExpressionFactory>,
        private val debugger: Optional<Any>
) : ExpressionManager {
    /**
     * Built-in factories are put first, so an injected factory with the same type replaces the
     * built-in one.
     */
    private val factories = mapOf<String, ExpressionFactory>().run {
        val factories = setOf(GetFromContextExpression.Factory, ConstExpression.Factory) + _factories
        toMutableMap().apply {
            factories.forEach { put(it.type, it) }
        }
    }

    override fun create(data: Any?): Expression {
        val _data = data
        return when (_data) {
            is List<*> -> {
                // Copied so that dropping the type operand leaves the caller's list unchanged; for
                // example, ["add", 1, 2] picks factory "add" and keeps operands [1, 2].
                val data = _data.toMutableList()
                // The first operand naming a known factory selects it and is dropped from the operands
                val factory =
                        data.indices.asSequence().mapNotNull { i ->
                            factories[data[i]]?.also { data.removeAt(i) }
                        }.firstOrNull()

                // The error names only the string elements: one string gives "type x", several
                // give "types (a|b)".
                if (factory != null) {
                    createExpression(_data, factory, data)
                } else throw IllegalArgumentException(
                        "Expression factory for ${
                            _data.filterIsInstance<String>().let {
                                if (it.size == 1) "type ${it.first()}" else "types (${it.joinToString("|")})"
                            }
                        } not found"
                )
            }
            is Map<*, *> -> createExpression(_data, InlineObjectExpression.Factory, listOf(_data))
            is String -> createExpression(_data, GetFromContextExpression.Factory, listOf(_data))
            else -> ConstExpression(_data)
        }
    }

    /**
     * The raw input goes to the debugger, and the trimmed operand list goes to the factory.
     */
    private fun createExpression(data: Any?, factory: ExpressionFactory, data1: List<Any?>): Expression {
        return factory.create(
                ExpressionCreationContext(
                        factory.type,
                        data1,
                        ::create
                )
        ).also { expression ->
            if (expression !is ConstExpression) {
                (debugger.getOrNull() as CustomExpressionDebugger?)?.init(expression, data)
            }
        }
    }

    override fun getContextKeys(e: Expression): Set<String> {
        fun visit(keys: HashSet<String>, expression: Expression) {
            if (expression is GetFromContextExpression) keys += expression.key
            // Only fields declared on the concrete class are scanned; nested expressions in
            // fields, lists and map values are visited recursively, and the set removes repeated
            // keys.
            expression.javaClass.declaredFields.forEach { field ->
                field.isAccessible = true
                when (val value = field.get(expression)) {
                    is Expression -> visit(keys, value)
                    is List<*> -> value.filterIsInstance<Expression>().forEach { visit(keys, it) }
                    is Map<*, *> -> value.values.filterIsInstance<Expression>().forEach { visit(keys, it) }
                }
            }
        }
        return HashSet<String>().apply { visit(this, e) }
    }
}
