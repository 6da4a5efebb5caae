package group.infotech.mp.config.service.url.builder

data class ServiceUrlBuilder(
    val baseUrlProvider: () -> String,
    val serviceConfigRepository: ServiceConfigRepository,
    val internalUrls: Map<String, String>
) {

    interface ServiceConfigRepository {
        fun getConfig(key: String): ServiceConfig
    }

    /**
     * Формируем путь к сервису по его имени используя сервис-конфиг и базовый адрес
     * @param host если не указан, то используется baseUrlProvider
     * @param serviceName имя сервиса для поиска в сервис-конфиге, в сервис-конфиге удобно хранить характеристики сервиса, которые повторяются в эндпоинтах, как например:
     * - хост, если внешний
     * - хост для сервера, если для разных стендов обращение к веб-апи происходит через разные хосты
     * - путь, если общий базовый путь повторяется во всех эндпоинтах этого сервиса
     */
    fun buildServiceUrlWithPathOrAppendPath(host: String?, serviceName: String): String {
        val baseUrl = baseUrlProvider()
        val serviceHost = host?.let { buildServiceUrl(it) }

        return when {
            // Сами передали хост, используем его
            serviceHost == null && HttpUrlBuilder.validateHost(serviceName) -> serviceName
            // В сервис конфиге хост не указан, используем путь из сервиса
            serviceHost == null -> HttpUrlBuilder.build(baseUrl, serviceName)
            // В сервис конфиге указан хост из сервиса, формируем на его основе
            HttpUrlBuilder.validateHost(serviceHost) -> HttpUrlBuilder.build(serviceHost, serviceName)
            // В сервис конфиге хост не указан, но указан путь из сервиса, используем базовый хост с путем из сервиса
            else -> HttpUrlBuilder.build(baseUrl, serviceHost, serviceName)
        }
    }

    /**
     * Формируем путь к сервису по его имени используя сервис-конфиг и базовый адрес
     * @param serviceName имя сервиса для поиска в сервис-конфиге, в сервис-конфиге удобно хранить характеристики сервиса, которые повторяются в эндпоинтах, как например:
     * - хост, если внешний
     * - хост для сервера, если для разных стендов обращение к веб-апи происходит через разные хосты
     * - путь, если общий базовый путь повторяется во всех эндпоинтах этого сервиса
     */
    fun buildServiceUrl(serviceName: String): String {
        return buildServiceUrl(serviceConfigRepository.getConfig(serviceName))
    }

    /**
     * Формируем путь к сервису используя сервис-конфиг и базовый адрес
     * @param serviceConfig сервис-конфиг, в сервис-конфиге удобно хранить характеристики сервиса, которые повторяются в эндпоинтах, как например:
     * - хост, если внешний
     * - хост для сервера, если для разных стендов обращение к веб-апи происходит через разные хосты
     * - путь, если общий базовый путь повторяется во всех эндпоинтах этого сервиса
     */
    fun buildServiceUrl(serviceConfig: ServiceConfig): String {
        val serviceUrl = serviceConfig.url
        val servicePath = serviceConfig.path
        val internalUrl = serviceConfig.urlInternal
        val baseUrl = baseUrlProvider()

        val isValidHost = HttpUrlBuilder.validateHost(serviceUrl)
        val internalHost = internalUrl?.let { internalUrls[it] }
        val finalHost = internalHost ?: if (isValidHost) serviceUrl else baseUrl
        val parts = mutableListOf<String>().apply {
            if (serviceUrl.isNotBlank() && internalHost == null && !isValidHost) add(serviceUrl)
            if (!servicePath.isNullOrBlank()) add(servicePath)
        }

        return HttpUrlBuilder.build(finalHost, *parts.toTypedArray())
    }

}
