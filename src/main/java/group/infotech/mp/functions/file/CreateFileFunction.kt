/*
 * Describes a "create-file" function: the file type to create, the context keys under which the
 * file's content and name are stored, and an optional entity and entity id. It holds configuration
 * only, and its Factory fills it from the parsing context.
 */
package group.infotech.mp.functions.file

import group.infotech.mp.config.function.Function
import group.infotech.mp.config.function.FunctionFactory

class CreateFileFunction : Function {
    val fileType: String
    val fileKey: String?          //ключ, по которому сохранять содержимое файла
    val fileNameKey: String?      //ключ, по которому сохранять имя файла
    val entity: String?
    val entityId: String?

    constructor(
        fileType: String,
        fileKey: String?,
        fileNameKey: String?,
        entity: String?,
        entityId: String?,
    ) {
        this.fileType = fileType
        this.fileKey = fileKey
        this.fileNameKey = fileNameKey
        this.entity = entity
        this.entityId = entityId
    }

    class Factory : FunctionFactory(
        "create-file",
        { context ->
            CreateFileFunction(
                fileType = context.getStringOrError("fileType"),
                fileKey = context.getStringOrError("fileKey"),
                fileNameKey = context.getStringOrNull("fileNameKey"),
                entity = context.getStringOrNull("entity"),
                entityId = context.getStringOrNull("entityId"),
            )
        }
    )
}
