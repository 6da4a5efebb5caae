/*
 * Logs function-execution messages on the "BackgroundFunction" logger: plain strings go out at
 * info level, and throwables at error level with their stack trace unless they are cancellations.
 */
package group.infotech.mp.config.function.execution;

import java.util.concurrent.CancellationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ExceptionsHandler implements FunctionImplExecutionExceptionHandler {
    public final Logger log = LoggerFactory.getLogger("BackgroundFunction");


    // 显示异常
    public void showException(String str) {
        this.log.info(str);
    }

    public void showError(Throwable th) {
        if (!(th instanceof CancellationException)) {
            this.log.error(th.getMessage(), th);
        }
    }
}
