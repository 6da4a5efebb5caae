/*
 * Shows a two-screen viewer of recorded HTTP exchanges: a list fed by the manager's requests flow,
 * and a details screen with a request page and a response page. A saveable selected id decides
 * which screen is composed, and setting it back to null returns to the list. The detail pages take
 * fields of a Sys_http_visualizer record by position through destructuring. They pretty-print JSON
 * bodies with formatBody and fall back to the raw text when parsing fails. Small helpers turn
 * epoch milliseconds into a clock time and byte counts into decimal units.
 */
package group.infotech.mp.httpvisualizer

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import group.infotech.mp.design.MpTheme
import group.infotech.mp.design.unwrap
import group.infotech.mp.design.ui.Action
import group.infotech.mp.design.ui.Attribute
import group.infotech.mp.design.ui.Icon
import group.infotech.mp.design.ui.Pager
import group.infotech.mp.design.ui.TextAttribute
import group.infotech.mp.design.ui.Toolbar
import group.infotech.mp.design.ui.VerticalList
import group.infotech.mp.design.ui.page
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.ln
import kotlin.math.pow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okio.Buffer
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token.*
import com.squareup.moshi.JsonWriter

@Composable
fun HttpVisualizerManager.HttpVisualizer() {
    MpTheme {
        // The selected id is null while the list is shown; rememberSaveable keeps it across
        // configuration changes, so an open details screen is restored.
        val currentRequest = rememberSaveable { mutableStateOf<Long?>(null) }
        // The list state is held here, above the branch, so the scroll position survives while the
        // details screen replaces the list.
        val listState = rememberLazyListState()
        Column(modifier = Modifier.fillMaxSize()) {
            val request = currentRequest.value
            // component2 of a MutableState is its setter, so a row calling showDetails with an id
            // stores that id and switches to the details screen.
            if (request == null) RequestList(listState, currentRequest.component2())
            else RequestDetails(request) { currentRequest.value = null }
        }
    }
}

@Composable
fun HttpVisualizerManager.RequestList(
    listState: LazyListState,
    showDetails: (Long) -> Unit
) {
    Toolbar(
        title = stringResource(R.string.requests),
        navigationIcon = null,
        actions = {
            Action("Очистить", painterResource(R.drawable.ic_round_clear_all)) { clear() }
        }
    )
    // Blocks for the first emission so the list starts with the stored requests
    val requests = remember { this@RequestList.requests() }.run {
        // The flow is remembered so recomposition keeps a single collector; the blocking first
        // value only seeds the state, and later emissions update it.
        collectAsState(runBlocking { first() })
    }.value
    VerticalList(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        // With no requests, a single centred placeholder row is shown and the items call below
        // adds no rows.
        if (requests.isEmpty()) item(key = -1) {
            Text(
                text = stringResource(R.string.nothing_here),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
        // One row per request, built from the request list and showDetails so a tap opens that
        // record.
        items(requests.size, itemContent = HttpVisualizerRequestListInvokeInlinedItemsDefaultClosure2x1x4(requests, it, showDetails))
    }
}

@Composable
fun Request(details: Sys_http_visualizer) {
    // Destructuring is positional: here components 2 and 4 through 10 are taken, so reordering the
    // record's properties changes what is shown.
    val (_, timestamp, _, isSsl, method, host, path, query, headers, payload) = details
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
    ) {
        val url = HttpUrl.Builder()
            .host(host)
            .addPathSegments(path ?: "/")
            .scheme(if (isSsl) "https" else "http")
            .encodedQuery(query)
            .build().toString()
        TextAttribute(method, url, Modifier.padding(8.dp))
        Divider()
        if (query != null) {
            // Each &-separated pair goes on its own line, so a=1&b=2 shows as two lines.
            TextAttribute(
                caption = stringResource(R.string.query),
                text = query.split("&").joinToString("\n"),
                modifier = Modifier.padding(8.dp)
            )
            Divider()
        }
        TextAttribute(stringResource(R.string.time), timestamp.toReadableDate(), Modifier.padding(8.dp))
        Divider()
        ExpandableAttribute(stringResource(R.string.headers), headers, Modifier.padding(8.dp))
        if (!payload.isNullOrBlank()) {
            Divider()
            val name = stringResource(R.string.request)
            // With no key, remember formats the body only once while this page stays composed; any
            // parse error in formatBody leaves the raw payload.
            val formatted = remember { runCatching { payload.formatBody() }.getOrDefault(payload) }
            ExpandableAttribute(name, formatted, Modifier.padding(8.dp))
            Divider()
        }
    }
}

@Composable
fun Response(details: Sys_http_visualizer) {
    // Only components 3 and 12 to 15 are used, so these positions must match the record's property
    // order.
    val (_, _, duration, _, _, _, _, _, _, _, _, responseHeaders, responseBody, responseSize, responseStatusCode) = details
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
    ) {
        // A missing status code is shown as a placeholder text instead of a number.
        TextAttribute(
            caption = stringResource(R.string.code),
            text = responseStatusCode?.toString() ?: "!!!",
            modifier = Modifier.padding(8.dp)
        )
        Divider()
        TextAttribute(
            stringResource(R.string.took),
            "$duration ms",
            modifier = Modifier.padding(8.dp)
        )
        Divider()
        if (responseSize != null) {
            TextAttribute(
                stringResource(R.string.response_size),
                responseSize.readableByteCount(),
                modifier = Modifier.padding(8.dp)
            )
            Divider()
        }
        if (responseHeaders != null) {
            ExpandableAttribute(
                name = stringResource(R.string.headers),
                text = responseHeaders,
                modifier = Modifier.padding(8.dp)
            )
            Divider()
        }
        if (!responseBody.isNullOrBlank()) {
            val name = stringResource(R.string.response)
            // As on the request page, the body is formatted once and shown raw if it is not valid
            // JSON.
            val payload = remember { runCatching { responseBody.formatBody() }.getOrDefault(responseBody) }
            ExpandableAttribute(name, payload, Modifier.padding(8.dp))
            Divider()
        }
    }
}

@Composable
fun HttpVisualizerManager.RequestDetails(
    id: Long,
    goBack: () -> Unit
) {
    // The record is read once per id and is not observed, so later changes to it do not redraw
    // this screen.
    val details = remember(id) { getById(id) }
    Toolbar(
        title = details.path ?: "/",
        navigationIcon = {
            IconButton(onClick = goBack) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(painterResource(R.drawable.ic_baseline_arrow_back_24), contentDescription = null)
                    Text("Назад", style = MaterialTheme.typography.caption)
                }
            }
        },
        actions = {
            val activity = LocalContext.current.unwrap()
            Action(
                icon = rememberVectorPainter(Icons.Filled.Share)
            ) { share(activity, details) }
        }
    )
    val requestTitle = stringResource(R.string.request)
    val responseTitle = stringResource(R.string.response)
    // SelectionContainer lets the user select and copy text on both pages.
    SelectionContainer(modifier = Modifier.fillMaxSize()) {
        // Two fixed pages, request first and then response, matching the two page calls below.
        val pagerState = rememberPagerState(pageCount = { 2 })
        Pager(state = pagerState) {
            page(requestTitle) { Request(details) }
            page(responseTitle) { Response(details) }
        }
    }
}

@Composable
fun ExpandableAttribute(
    name: String,
    text: String,
    modifier: Modifier
) {
    // Each attribute starts collapsed; the saveable flag keeps its state across configuration
    // changes.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Because clickable is applied before the caller's modifier, the padded area also toggles, and
    // animateContentSize animates the height change.
    Attribute(
        caption = name,
        modifier = Modifier
            .clickable { expanded = !expanded }
            .animateContentSize()
            .then(modifier),
        action = {
            Icon(
                Icons.Filled.KeyboardArrowRight,
                Modifier.rotate(if (expanded) 90f else 0f),
                MaterialTheme.colors.primary
            )
        }
    ) {
        // Collapsed, only the first line is shown, so a one-line text looks the same either way
        // and an empty text shows an empty line.
        Text(
            if (expanded) text
            else text.lineSequence().first()
        )
    }
}

// Re-indents a JSON body by copying it token by token; whole numbers are written without a fraction
fun String.formatBody(): String {
    val out = Buffer()
    val w = JsonWriter.of(out)
    w.setIndent("  ")
    val src = Buffer()
    src.writeUtf8(this)
    val r = JsonReader.of(src)
    // Both the reader and the writer are closed by use, the writer first.
    r.use {
        w.use {
            var token: JsonReader.Token
            // Each pass peeks one token and copies it across; the loop stops after peeking
            // END_DOCUMENT, which the else branch ignores.
            do {
                token = r.peek()
                when (token) {
                    BEGIN_ARRAY -> {
                        w.beginArray()
                        r.beginArray()
                    }
                    END_ARRAY -> {
                        w.endArray()
                        r.endArray()
                    }
                    BEGIN_OBJECT -> {
                        w.beginObject()
                        r.beginObject()
                    }
                    END_OBJECT -> {
                        w.endObject()
                        r.endObject()
                    }
                    NAME -> w.name(r.nextName())
                    STRING -> w.value(r.nextString())
                    NUMBER -> {
                        val nextDouble = r.nextDouble()
                        // Numbers are read as doubles, so 3 and 3.0 are both written as 3, while
                        // 2.5 stays 2.5.
                        val isWhole = nextDouble % 1 == 0.0
                        if (isWhole) w.value(nextDouble.toLong()) else w.value(nextDouble)
                    }
                    BOOLEAN -> w.value(r.nextBoolean())
                    // nextNull consumes the null literal and returns null, which the writer emits
                    // as a JSON null.
                    NULL -> w.value(r.nextNull<String>())
                    else -> {}
                }
            } while (token != END_DOCUMENT)
        }
    }
    // Once use has closed the writer, the buffer holds the complete indented text.
    return out.readUtf8()
}

/**
 * ISO_LOCAL_TIME prints a value such as 14:05:09.123 in the device zone; splitting at '.' drops
 * the fraction and gives 14:05:09, and the date is not shown.
 */
fun Long.toReadableDate() = LocalDateTime
    .ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
    .format(DateTimeFormatter.ISO_LOCAL_TIME)
    .split('.')
    .first()

/**
 * Sizes use powers of 1000; values below 1000, negatives included, are returned as the raw count
 * followed by B.
 */
fun Long.readableByteCount(): String {
    val unit = 1000
    if (this < unit) return "$this B"
    // exp is the largest power of 1000 not above the value: 1500 gives ln 1500 / ln 1000 ≈ 1.06,
    // so exp is 1 and the prefix is K, printing 1.5 KB, while 2,500,000 gives exp 2 and 2.5 MB.
    val exp = (ln(this.toDouble()) / ln(unit.toDouble())).toInt()
    val pre = "KMGTPE"[exp - 1]
    // String.format uses the default locale, so the decimal separator may be a comma.
    return String.format("%.1f %sB", this / unit.toDouble().pow(exp.toDouble()), pre)
}
