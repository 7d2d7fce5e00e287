package app.apk.util;

/**
 * A step of the extraction that returns a result without throwing checked exceptions.
 */
public interface ExtractionCallable {
    /**
     * Unlike Callable, call() declares no checked exceptions; failures come as runtime exceptions.
     */
    Object call();
}
