/*
 * Receives asset-pack session-update broadcasts, turns the bundle into an AssetPackState and hands
 * the follow-up work to two executors. onReceive requires a bundle naming exactly one pack. It
 * passes any confirmation PendingIntent to the confirmation handler on the receiving thread. It
 * then queues one task on the extraction executor, which posts the state to listeners and starts
 * extraction when the session checker accepts it. A second task on the callback executor runs the
 * extractor loop when the checker reports that extraction is needed. Both tasks read the same
 * extras bundle, and the two executors decide which of them runs first.
 */
package app.apk.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetPackState;

import app.sdk.core.assetpacks.internal.listeners.ListenerRegistry;
import app.oblanex.internal.tasks.LogTag;
import app.oblanex.internal.tasks.Supplier;

import java.util.List;
import java.util.concurrent.Executor;

public final class ListenerRegistryBroadcastReceiver extends ListenerRegistry<AssetPackState> {
    public final ExtractionSessions sessionChecker;
    public final ExtractorLoop extractorLoop;
    public final Supplier<ExtractionRequest> extractionStarter;
    public final ProgressTracker progressTracker;
    public final PendingIntentHandler confirmationHandler;
    public final Supplier<Executor> callbackExecutor;
    public final Supplier<Executor> extractionExecutor;
    /**
     * Bound to the main looper, so postState delivers listener callbacks on the main thread no
     * matter which thread calls it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ListenerRegistryBroadcastReceiver(Context context, ExtractionSessions sessionChecker, ExtractorLoop extractorLoop, Supplier<ExtractionRequest> extractionStarter, ProgressTracker progressTracker, PendingIntentHandler confirmationHandler, Supplier<Executor> callbackExecutor, Supplier<Executor> extractionExecutor) {
        // The filter matches only the session-update action, so this receiver handles no other
        // broadcasts.
        super(new LogTag("AssetPackServiceListenerRegistry"), new IntentFilter("com.google.android.play.core.assetpacks.receiver.ACTION_SESSION_UPDATE"), context);
        this.sessionChecker = sessionChecker;
        this.extractorLoop = extractorLoop;
        this.extractionStarter = extractionStarter;
        this.progressTracker = progressTracker;
        this.confirmationHandler = confirmationHandler;
        this.callbackExecutor = callbackExecutor;
        this.extractionExecutor = extractionExecutor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extras bundle takes the else branch and is only logged; nothing is posted or
        // started.
        final Bundle extras = intent.getBundleExtra("com.google.android.play.core.assetpacks.receiver.EXTRA_SESSION_STATE");
        if (extras != null) {
            final List<String> stringArrayList = extras.getStringArrayList("pack_names");
            // Exactly one pack name is accepted: a null list, an empty list or a list like
            // ["a","b"] (size 2) is logged as corrupt and dropped.
            if (stringArrayList == null || stringArrayList.size() != 1) {
                logger.error("Corrupt bundle received from broadcast.");
                return;
            }
            // Built before any task is queued, so the extraction task posts exactly this state.
            final AssetPackState packState = AssetPackStateImpl.fromBundle(extras, stringArrayList.get(0), this.progressTracker, IdentityResolver.INSTANCE);
            logger.info("ListenerRegistryBroadcastReceiver.onReceive: %s", packState);
            // The confirmation intent is optional; when present it is handled synchronously,
            // before either background task is queued.
            final PendingIntent pendingIntent = (PendingIntent) extras.getParcelable("confirmation_intent");
            if (pendingIntent != null) {
                this.confirmationHandler.handle(pendingIntent);
            }
            // Listeners see this state only if the checker accepts the extras, and the post is
            // queued before extraction starts; delivery still waits for the main thread.
            this.extractionExecutor.get().execute(() -> {
                if (ListenerRegistryBroadcastReceiver.this.sessionChecker.handleSessionState(extras)) {
                    ListenerRegistryBroadcastReceiver.this.postState(packState);
                    ListenerRegistryBroadcastReceiver.this.extractionStarter.get().start();
                }
            });
            // Runs independently of the task above; the extractor loop starts only when the
            // checker reports that these extras need extraction.
            this.callbackExecutor.get().execute(() -> {
                if (ListenerRegistryBroadcastReceiver.this.sessionChecker.needsExtraction(extras)) {
                    ListenerRegistryBroadcastReceiver.this.extractorLoop.runLoop();
                }
            });
        } else {
            logger.error("Empty bundle received from broadcast.");
        }
    }

    /**
     * Returns at once; notifyListeners runs later on the main looper, so the caller never blocks
     * on listener code.
     */
    public final void postState(final AssetPackState status) {
        this.mainHandler.post(() -> notifyListeners(status));
    }
}
