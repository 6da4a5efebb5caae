/*
 * Receives log text and throwables raised while functions execute.
 */
package group.infotech.mp.config.function.execution;

public interface FunctionImplExecutionExceptionHandler {

    void showException(String str);

    void showError(Throwable th);
}
