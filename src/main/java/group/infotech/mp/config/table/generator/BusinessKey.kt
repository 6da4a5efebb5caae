/*
 * Holds the set of columns that forms a business key.
 */
package group.infotech.mp.config.table.generator

data class BusinessKey(
  val columns: Set<Column>
)
