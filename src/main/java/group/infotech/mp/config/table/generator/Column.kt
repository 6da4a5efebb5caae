/*
 * Describes a column by its name, storage type and business types.
 */
package group.infotech.mp.config.table.generator

data class Column(
  val name: String,
  val type: ColumnType,
  val businessTypes: Set<BusinessType>
) {
  companion object {
    /**
     * A shared string-typed column with no business types.
     */
    val STRING_COLUMN = Column("", ColumnType.TYPE_STRING, emptySet())
  }

}
