/*
 * Adapts a plain Executor to the ExecutorService interface so it can be passed where one is
 * required, such as OkHttp's Dispatcher. Tasks go straight to the delegate, and the service always
 * reports itself as running and not terminated.
 */
package group.infotech.android.httpclient;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;

public final class ExecutorAsExecutorService extends AbstractExecutorService implements Executor, ExecutorService {

  public final Executor delegate;

  public ExecutorAsExecutorService(Executor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable command) {
    // AbstractExecutorService routes submit and invokeAll through execute, so every task reaches
    // the delegate here.
    delegate.execute(command);
  }

  @Override
  public void shutdown() {
    throw new NotImplementedError();
  }

  @NotNull
  @Override
  public List<Runnable> shutdownNow() {
    throw new NotImplementedError();
  }

  @Override
  public boolean isShutdown() {
    return false;
  }

  @Override
  public boolean isTerminated() {
    return false;
  }

  @Override
  public boolean awaitTermination(long timeout, @NotNull TimeUnit unit) {
    throw new NotImplementedError();
  }
}
