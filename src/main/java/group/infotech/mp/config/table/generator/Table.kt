/*
 * Describes one table: its columns, generated columns, optional PK column and BK, indexes, and an
 * optional column-to-table map.
 */
package group.infotech.mp.config.table.generator

data class Table(
    val name: String,
    val columns: Set<Column>,
    val generatedColumns: Set<GeneratedColumn>?,
    val PK: Column?,
    val BK: BusinessKey?,
    val indexes: Set<Index>,
    val columnToTable:Map<String,String>?
) {

    companion object {
        @JvmField
        val EMPTY_TABLE =
            Table(
                "",
                emptySet(),
                null,
                null,
                null,
                emptySet(),
                null
            )
    }

}
