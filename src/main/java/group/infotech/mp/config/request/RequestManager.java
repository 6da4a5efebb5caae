/*
 * Contract for request handling: find a RequestConfig by key, build an HttpRequest from a config
 * and MpContext, and run a request from either. The Continuation parameters with Object results
 * follow the Kotlin suspend-function convention.
 */
package group.infotech.mp.config.request;

import group.infotech.mp.config.request.executor.HttpRequest;
import group.infotech.mp.config.request.executor.RequestConfig;
import group.infotech.mp.context.MpContext;

import kotlin.coroutines.Continuation;

public interface RequestManager {

    public RequestConfig getConfig(Object key);

    public HttpRequest buildHttpRequest(RequestConfig config, MpContext ctx);

    public Object executeRequest(RequestConfig config, MpContext ctx, Continuation continuation);

    public Object executeHttpRequest(RequestConfig config, HttpRequest request, Continuation continuation);

}
