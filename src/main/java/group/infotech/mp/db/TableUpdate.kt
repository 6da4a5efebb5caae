/*
 * Names a changed table, either a domain table or a system table carrying extra metadata. As data
 * classes, equal updates compare equal.
 */
package group.infotech.mp.db

sealed class TableUpdate(
    open val table: String
) {

    data class DomainTableUpdate(
        override val table: String,
    ) : TableUpdate(table = table)

    data class SystemTableUpdate(
        override val table: String,
        val metadata: Any,
    ) : TableUpdate(table = table)


}
