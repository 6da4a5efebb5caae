/*
 * Names an index and the set of columns it covers.
 */
package group.infotech.mp.config.table.generator

data class Index(
  val name: String,
  val columns: Set<Column>
)
