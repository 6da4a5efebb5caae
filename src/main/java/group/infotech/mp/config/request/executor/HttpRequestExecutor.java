/*
 * Kotlin suspend-style contract for running requests: one request yields a map, a paged request
 * yields an integer paired with a map, and a split list yields a list of maps.
 */
package group.infotech.mp.config.request.executor;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

public interface HttpRequestExecutor {

    public Object execute(RequestExecutorRequest request, Continuation<? super Map<String, Object>> continuation);

    public Object executePaged(RequestExecutorRequest request, Continuation<? super Pair<Integer, Map<String, Object>>> continuation);

    public Object executeSplit(List<RequestExecutorRequest> requests, Continuation<? super List<Map<String, Object>>> continuation);

}
