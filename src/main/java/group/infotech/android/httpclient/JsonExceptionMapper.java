/*
 * Turns a Retrofit HttpException with a JSON error body into a typed exception using Moshi. The
 * body is parsed into generic values, merged into a map that carries the HTTP status under code
 * and httpCode, and offered to each candidate class in iteration order until one decodes.
 */
package group.infotech.android.httpclient;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;
import com.squareup.moshi.Moshi;

import group.infotech.android.httpclient.exception.HttpExceptionMapper;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class JsonExceptionMapper implements HttpExceptionMapper
{
	public final Moshi moshi;
	public final JsonAdapter<Object> jsonValueAdapter;

	public JsonExceptionMapper(Moshi moshi) {
		this.moshi = moshi;
		jsonValueAdapter = moshi.adapter(Object.class);
	}

	@Override
	public Throwable map(HttpException e, Set<Class<?>> exceptionClasses) throws IOException {
		Throwable result = null;
		Response<?> response = e.response();
		ResponseBody errorBody = response.errorBody();
		// Null means no mapping; a missing body, a non-JSON content type or malformed JSON all
		// return null.
		if (errorBody == null) {
			return null;
		}
		Object json = null;
		MediaType contentType = errorBody.contentType();
		// Case-insensitive substring match, so application/json; charset=utf-8 qualifies.
		boolean contentTypeMatches = contentType != null && StringsKt.contains(contentType.toString(), "application/json", true);
		if (!contentTypeMatches) {
			return null;
		}

		try {
			json = jsonValueAdapter.fromJson(errorBody.source());
		}
		catch (JsonEncodingException ex) {
			return null;
		}

		Map<String, Integer> baseContext = MapsKt.mapOf(TuplesKt.to("code", e.code()), TuplesKt.to("httpCode", e.code()));

		Map<String, Object> context;
		if (json instanceof Map) {
			// Body keys override the base entries: status 404 with body {"code":"E1"} gives code
			// E1 and httpCode 404.
			context = MapsKt.plus(baseContext, (Map<String, Object>) json);
		}
		else {
			context = MapsKt.plus(baseContext, MapsKt.mapOf(TuplesKt.to("body", json)));
		}
		// The first exception class the body can be decoded into wins
		for (Class<?> cls : exceptionClasses) {
			@SuppressWarnings({"rawtypes", "unchecked"})
			JsonAdapter<? extends Throwable> exAdapter = moshi.adapter((Class) cls);
			try {
				// A class the context does not fit throws JsonDataException and is skipped; if
				// none fits, null is returned.
				result = exAdapter.fromJsonValue(context);
				break;
			}
			catch (JsonDataException ex) {
			}
		}

		return result;
	}
}
