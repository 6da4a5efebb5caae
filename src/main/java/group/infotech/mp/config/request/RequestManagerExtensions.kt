/*
 * Runs the configured request for one table, keyed by parameter values, and returns the entries
 * found under each parameter's name.
 */
package group.infotech.mp.config.request

import group.infotech.mp.context.MpContext
import group.infotech.mp.context.plus

suspend fun RequestManagerImpl.executeRequestWithContextParams(
  key: Any,
  context: MpContext,
  params: Map<String, Any>
): Map<String, List<Any?>> {
  val config = getConfig(key)
  // Parameter values (as strings) mapped back to their parameter names
  val reqParamsArgs = params.mapValues { it.value.toString() }.entries.associate { it.value to it.key }
  val args = reqParamsArgs.keys.toList()
  val table = config.table
  // A null table gives an empty map, so the result is empty.
  val tableArgs = listOfNotNull(if (table != null) table to args else null).toMap()
  val data = executeRequest(key, context + context, tableArgs)
  val tableData = (if (table != null) data[table] else null) ?: emptyMap()
  val requested = tableArgs.entries.firstOrNull()?.value ?: emptyList()
  // For example, {"a" to 1} requests ["1"], and table data "1"->[r] yields {"a" to [r]}, while
  // keys that are not found yield empty lists.
  return requested.associateWith { tableData[it] }
    .mapValues { it.value ?: emptyList() }
    .mapKeys { reqParamsArgs.getValue(it.key) }
}
