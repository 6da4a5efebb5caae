package group.infotech.mp.config

object ConfigRequest {
    /** How a response body maps to table rows (see jsonparser). */
    enum class ResponseType {
        /** One JSON object: one row. */
        ENTITY,

        /** A JSON array of objects: rows of one table. */
        ENTITY_ARRAY,

        /** `{"<table>": [rows…], …}`: rows of several tables. */
        ENTITY_ARRAYS,
    }
}
