/*
 * Gives LifecycleCallbacks empty start and stop hooks, and a factory that wraps an Executor in a
 * new WrappedExecutor.
 */
package app.core2;

import app.compat.view.LifecycleCallbacks;
import concurrent.WrappedExecutor;
import java.util.concurrent.Executor;

public abstract class ExecutorDispatcherBase implements LifecycleCallbacks {
  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

  public static WrappedExecutor createExecutorDispatcher(Executor delegate){
      return new WrappedExecutor(delegate);
  }
}
