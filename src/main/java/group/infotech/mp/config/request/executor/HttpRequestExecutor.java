package group.infotech.mp.config.request.executor;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface HttpRequestExecutor {

    public Object execute(RequestExecutorRequest request, Continuation continuation);

    public Object executePaged(RequestExecutorRequest request, Continuation continuation);

    public Object executeSplit(List requests, Continuation continuation);

}
