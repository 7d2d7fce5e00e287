package app.apk.util;

/**
 * The extraction session as the Play service sees it: started, and told of each pack moved or failed.
 */
public interface ExtractionRequest {
    void start();

    /**
     * Takes a session id; markMoved also names the pack that moved.
     */
    void markFailed(int sessionId);

    void markMoved(int sessionId, String packName);
}
