package group.infotech.mp.login

/** What a login step gets: the entered data (by name), a progress reporter, and a way to run an auth page and get its redirect. */
class LoginContext(
    val context: Map<String, Any?>,
    val reportProgress: (String) -> Unit,
    val launchAuth: suspend (String) -> String,
)
