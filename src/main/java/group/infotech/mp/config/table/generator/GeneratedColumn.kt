package group.infotech.mp.config.table.generator

/** A column computed by SQLite from a query component ([sqlExpression], in the query language). */
data class GeneratedColumn(
    val name: String,
    val type: ColumnType,
    val sqlExpression: Any?,
    val generatedColumnType: Type,
) {
    enum class Type { VIRTUAL, STORED }
}
