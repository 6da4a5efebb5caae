/*
 * Builds and runs a row query on a TableRowRepository for the "select-rows" operator. The factory
 * strips operands in a fixed order: the table code from the front, an optional column list, then
 * limit/offset and sort pairs from the back. Whatever remains goes to the block to build filter
 * expressions, which are evaluated only when the expression itself is evaluated.
 */
package group.infotech.mp.functions.data

import group.infotech.mp.config.table.TableRowRepository
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.VariadicObjectExpressionFactory

class SelectRowsExpression(
    private val repository: TableRowRepository,
    private val table: String,
    private val columns: List<String>,
    private val filters: Map<String, Expression>,
    private val sorting: Map<String, Boolean>,
    private val limit: Long?,
    private val offset: Long?,
) : Expression {
    override fun evaluate(context: MpContext): Any? {
        // Filters are evaluated against each call's context before the query runs, and an empty
        // result becomes null.
        return repository.select(
            table = table,
            columns = columns,
            filters = filters.mapValues { it.value.evaluate(context) },
            sorting = sorting,
            limit = limit,
            offset = offset
        ).takeIf { it.isNotEmpty() }
    }

    class Factory(private val repository: TableRowRepository) : VariadicObjectExpressionFactory(
        "select-rows",
        { context, block ->
            val args = context.operands.toMutableList()
            val table = args.firstOrNull() as? String
                ?: throw IllegalArgumentException("'${context.type}' requires first operand to be a table code")
            args.removeAt(0)
            /**
             * A column list counts only right after the table code; any entries that are not
             * Strings are dropped when the expression is built.
             */
            val columns = args.firstOrNull() as? List<*>
            if (columns != null) {
                args.removeAt(0)
            }
            // trailing numbers are read as limit/offset and removed from the operand list
            val (limit, offset) = when {
                // The count's parity decides how trailing numbers are read: with an even count,
                // two trailing Longs are limit then offset, so [..., 10, 20] gives limit 10 and
                // offset 20; with an odd count, one trailing Long is the limit only.
                args.size % 2 == 0 &&
                    args.lastOrNull() is Long &&
                    args.getOrNull(args.lastIndex - 1) is Long -> {
                    val offsetArg = args.removeAt(args.lastIndex)
                    args.removeAt(args.lastIndex) to offsetArg
                }

                args.size % 2 != 0 &&
                    args.lastOrNull() is Long -> {
                    args.removeAt(args.lastIndex) to null
                }

                else -> null to null
            }
            buildMap {
                // Pairs are read from the end, direction first and then column, so [..., "name",
                // "DESC"] maps name to true, meaning descending.
                while (args.lastOrNull() == "ASC" || args.lastOrNull() == "DESC") {
                    val desc = args.removeAt(args.lastIndex) == "DESC"
                    put(args.removeAt(args.lastIndex) as String, desc)
                }
            }.let { sorting ->
                SelectRowsExpression(
                    repository = repository,
                    table = table,
                    columns = columns?.mapNotNull { it as? String } ?: emptyList(),
                    filters = @Suppress("UNCHECKED_CAST") (block(args).component1() as Map<String, Expression>),
                    sorting = sorting,
                    limit = limit as Long?,
                    offset = offset as Long?,
                )
            }
        }
    )
}
