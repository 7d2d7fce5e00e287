package app.download.callback;

@FunctionalInterface
public interface ResultConsumer<R> {
    void onResult(R result);
}
