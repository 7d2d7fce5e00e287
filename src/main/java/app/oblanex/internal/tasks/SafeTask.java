package app.oblanex.internal.tasks;

import app.oblanex.core.common.internal.completion.CompletionSource;

import androidx.annotation.Nullable;

public abstract class SafeTask implements Runnable {
  @Nullable public final CompletionSource<?> completionSource;

  public SafeTask() {
    this.completionSource = null;
  }

  public SafeTask(@Nullable CompletionSource<?> completionSource) {
    this.completionSource = completionSource;
  }

  public abstract void doWork();

  @Nullable
  public final CompletionSource<?> getCompletionSource() {
    return completionSource;
  }

  @Override
  public final void run() {
    try {
      doWork();
    } catch (Exception err) {
      CompletionSource<?> source = completionSource;
      if (source != null) {
        source.setException(err);
      }
    }
  }
}
