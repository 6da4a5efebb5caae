/*
 * Joins a base URL and optional parts with single slashes, skipping null or blank parts; a part
 * starting with '?' is appended with no slash.
 */
package group.infotech.mp.config.service.url.builder

object HttpUrlBuilder {

    fun build(baseUrl: String, vararg urlParts: String?): String {
        val url = StringBuilder()
        url.append(baseUrl.trim('/'))
        urlParts.filterNot { it.isNullOrBlank() }.forEach { part ->
            if (!part!!.startsWith('?')) url.append('/')
            url.append(part.trim('/'))
        }
        return url.toString()
    }

    fun validateHost(host: String): Boolean {
        // Only the prefix is checked, so both http and https hosts pass.
        return host.startsWith("http")
    }
}
