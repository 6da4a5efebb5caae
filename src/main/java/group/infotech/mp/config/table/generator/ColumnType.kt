package group.infotech.mp.config.table.generator

/**
 * Column types of a "table" config. A config names a type by a suffix of these names
 * (LONG, STRING, JSON, …), so the first one that ends with it wins: keep TYPE_* before JSON_ARRAY_*.
 */
enum class ColumnType(val storageType: SqliteStorageType) {
    TYPE_LONG(SqliteStorageType.STORAGE_TYPE_LONG),
    TYPE_STRING(SqliteStorageType.STORAGE_TYPE_TEXT),
    TYPE_BOOLEAN(SqliteStorageType.STORAGE_TYPE_LONG),
    TYPE_DOUBLE(SqliteStorageType.STORAGE_TYPE_DOUBLE),
    JSON(SqliteStorageType.STORAGE_TYPE_TEXT),
    JSONB(SqliteStorageType.STORAGE_TYPE_BLOB),
    JSON_OBJECT(SqliteStorageType.STORAGE_TYPE_TEXT),
    JSON_ARRAY_STRING(SqliteStorageType.STORAGE_TYPE_TEXT),
    JSON_ARRAY_LONG(SqliteStorageType.STORAGE_TYPE_TEXT),
    JSON_ARRAY_OBJECT(SqliteStorageType.STORAGE_TYPE_TEXT),
}
