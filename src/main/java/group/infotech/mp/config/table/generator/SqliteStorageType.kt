package group.infotech.mp.config.table.generator

/** SQLite storage class of a column, as written in CREATE TABLE and CAST. */
enum class SqliteStorageType(val sql: String) {
    STORAGE_TYPE_LONG("INTEGER"),
    STORAGE_TYPE_DOUBLE("REAL"),
    STORAGE_TYPE_TEXT("TEXT"),
    STORAGE_TYPE_BLOB("BLOB"),
}
