package group.infotech.mp.config

/** Config types the server delivers (the keys of the configs object), by the names the configs use. */
enum class ConfigType {
    actions,
    data,
    dictionary,
    element,
    function,
    icon,
    loginload,
    query,
    reference,
    request,
    requestaggregate,
    requestchain,
    screen,
    service,
    sync,
    table,
}
