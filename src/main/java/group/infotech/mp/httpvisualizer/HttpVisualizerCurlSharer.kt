/*
 * Turns a recorded Sys_http_visualizer request into a curl command line and sends it through the
 * Android share chooser. share gets its text from toCurl.
 */
package group.infotech.mp.httpvisualizer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.core.app.ShareCompat

import okhttp3.HttpUrl

class HttpVisualizerCurlSharer(
    private val ctx: Context,
) {
    @SuppressLint("RestrictedApi")
    fun share(activity: Activity, query: Sys_http_visualizer) {
        activity.startActivity(
            ShareCompat.IntentBuilder(activity)
                .setType("text/plain")
                .setChooserTitle(ctx.getString(R.string.curl))
                .setText(toCurl(query))
                .createChooserIntent())
    }

    fun toCurl(query: Sys_http_visualizer): String {
        val s = StringBuilder()

        s.append("curl -X ${query.method}")
        // Each non-blank header line becomes one -H argument that carries its own leading space.
        query.request_headers.lineSequence()
            .filter { it.isNotBlank() }
            .joinTo(s, "") {
            " -H \"${it}\""
        }

        if(query.request_body?.isNotEmpty() == true) {
            s.append(" --data '${query.request_body?.replace("\n", "\\n")}'")
        }

        // A null path falls back to "/", and a null query adds no query part.
        s.append(" '${HttpUrl.Builder()
            .host(query.host)
            .scheme(if(query.https) "https" else "http")
            .addPathSegments(query.path ?: "/")
            .encodedQuery(query.query)
            .build()}'")

        return s.toString()
    }
}
