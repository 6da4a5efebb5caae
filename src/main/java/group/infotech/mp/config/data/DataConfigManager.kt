/*
 * Loads every stored raw config of the data type at login and passes each one to the JSON parser
 * as an entity array, labelled with its config name.
 */
package group.infotech.mp.config.data

import group.infotech.mp.config.ConfigRequest.ResponseType
import group.infotech.mp.config.ConfigType
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.jsonparser.JsonParserManager
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginStep
import javax.inject.Inject
import okio.Buffer

class DataConfigManager @Inject constructor(
    private val configStorage: ConfigStorage,
    private val parserManager: JsonParserManager
) : LoginStep {

    /**
     * Login simply runs the same loading as a direct call to execute.
     */
    override suspend fun onLogin(context: LoginContext) {
        execute()
    }

    suspend fun execute() {
        // Each body is wrapped in an okio Buffer as UTF-8 for the parser, and configs are parsed
        // one at a time in the order storage returns them.
        configStorage.loadRawConfigs(ConfigType.data)
            .forEach { (name, body) ->
                parserManager.parse(
                    Buffer().writeUtf8(body),
                    ResponseType.ENTITY_ARRAY,
                    name
                )
            }
    }
}
