/*
 * Tracks, per session id, the pack it handles and its last status, plus a retry count, fed by the
 * service's session broadcasts and by extractor progress. Every method that changes the maps is
 * synchronized on the instance, so broadcast and extraction threads can update them together.
 */
package app.apk.util;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.oblanex.internal.tasks.ColonJoiner;

/**
 * The extraction sessions the app knows of: their pack and status, as the service's broadcasts and the
 * extractor update them.
 */
public final class ExtractionSessions {
    public final Map<Integer, String> sessionPacks = new HashMap<>();
    public final Map<Integer, Integer> sessionStatus = new HashMap<>();
    public final Map<Integer, Integer> retries = new HashMap<>();

    // Records the state the broadcast reports; true when it is news (not a repeat nor a step back).
    public final synchronized boolean handleSessionState(Bundle bundle) {
        int sessionId = bundle.getInt("session_id");
        List<String> packNames = bundle.getStringArrayList("pack_names");
        // Bundles without a session id or pack names are not tracked but still count as news.
        if (sessionId == 0 || packNames == null || packNames.isEmpty()) {
            return true;
        }
        // Only the first pack in the list is tracked; its status key is built from "status" and
        // the pack name.
        String packName = packNames.get(0);
        int status = bundle.getInt(ColonJoiner.joinPair("status", packName));
        Integer previous = sessionStatus.get(sessionId);
        // Unboxing makes this a value comparison; example: a stored TRANSFERRING followed by
        // another TRANSFERRING returns false and leaves the maps unchanged.
        if (previous != null && (previous == status || AssetPackUtil.isRegression(previous, status))) {
            return false;
        }
        sessionPacks.put(sessionId, packName);
        sessionStatus.put(sessionId, status);
        return true;
    }

    public final boolean needsExtraction(Bundle bundle) {
        List<String> packNames = bundle.getStringArrayList("pack_names");
        // Reads only the bundle, so it takes no lock; true just when the first pack's status is
        // TRANSFERRING.
        return packNames != null && !packNames.isEmpty()
                && bundle.getInt(ColonJoiner.joinPair("status", packNames.get(0))) == AssetPackStatus.TRANSFERRING;
    }

    public final synchronized void finalizeChunk(String packName, int version, long packVersion) {
        setStatus(packName, AssetPackStatus.COMPLETED);
    }

    public final synchronized void onPackMoved(String packName, int version, long packVersion) {
        // Drops every session of the pack from both maps; retry counts stay.
        for (Integer sessionId : sessionsOf(packName)) {
            sessionPacks.remove(sessionId);
            sessionStatus.remove(sessionId);
        }
    }

    public final synchronized void recordFailure(int sessionId) {
        sessionStatus.put(sessionId, AssetPackStatus.FAILED);
    }

    public final synchronized void recordRetry(int sessionId) {
        Integer count = retries.get(sessionId);
        // The first retry stores 1 and each later one adds 1.
        retries.put(sessionId, count == null ? 1 : count + 1);
    }

    private void setStatus(String packName, int status) {
        for (Integer sessionId : sessionsOf(packName)) {
            sessionStatus.put(sessionId, status);
        }
    }

    private List<Integer> sessionsOf(String packName) {
        List<Integer> sessions = new ArrayList<>();
        // Linear scan over all sessions, since one pack may map to several session ids.
        for (Map.Entry<Integer, String> entry : sessionPacks.entrySet()) {
            if (entry.getValue().equals(packName)) {
                sessions.add(entry.getKey());
            }
        }
        return sessions;
    }
}
