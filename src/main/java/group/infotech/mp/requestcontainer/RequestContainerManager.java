/*
 * Contract for turning a RequestContainer into a map within an MpContext, and for executing it as
 * a Kotlin suspend function that takes a Continuation.
 */
package group.infotech.mp.requestcontainer;

import group.infotech.mp.context.MpContext;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface RequestContainerManager {
    Map<?, ?> contextToJson(RequestContainer requestContainer, MpContext mpContext);

    Object execute(RequestContainer requestContainer, MpContext mpContext, Continuation continuation);
}
