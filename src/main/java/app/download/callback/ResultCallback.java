package app.download.callback;

@FunctionalInterface
public interface ResultCallback<R> {
    void onResult(R result);
}
