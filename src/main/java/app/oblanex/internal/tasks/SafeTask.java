/*
 * Base for runnable tasks whose work goes in doWork. run catches any Exception that doWork throws
 * and fails the completion source with it; with no source, the exception is dropped.
 */
package app.oblanex.internal.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.Nullable;

public abstract class SafeTask implements Runnable {
  @Nullable public final TaskCompletionSource<?> completionSource;

  public SafeTask() {
    this.completionSource = null;
  }

  public SafeTask(@Nullable TaskCompletionSource<?> completionSource) {
    this.completionSource = completionSource;
  }

  public abstract void doWork();

  @Nullable
  public final TaskCompletionSource<?> getCompletionSource() {
    return completionSource;
  }

  @Override
  public final void run() {
    // Only Exception is caught, so Errors and other Throwables still propagate out of run.
    try {
      doWork();
    } catch (Exception err) {
      TaskCompletionSource<?> source = completionSource;
      if (source != null) {
        source.setException(err);
      }
    }
  }
}
