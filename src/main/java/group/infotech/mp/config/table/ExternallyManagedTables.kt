/*
 * Exposes a read-only Collection of table names as strings.
 */
package group.infotech.mp.config.table

interface ExternallyManagedTables {
    val externallyManagedTables: Collection<String>
}
