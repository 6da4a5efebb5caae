package group.infotech.mp.config.screenload

/**
 * Opens the screens of the screenload config with the given code.
 */
interface ScreenLoadManager {

    /** Shows the screens of the screenload config [code] for [context], loading their data first when it isn't there. */
    fun screenLoadShow(code: String, context: Map<*, *>)
}
