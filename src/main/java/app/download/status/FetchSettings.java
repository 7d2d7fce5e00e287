/*
 * Immutable download client settings, filled in by the nested builder. Callers chain setters on
 * the builder and then call build(). build() copies every builder field into a new FetchSettings,
 * so later setter calls never change settings that were already built.
 */
package app.download.status;

import android.content.Context;

import app.download.http.FetchManager;

// Settings of the shared download client: on/off, parallel downloads, retries, the HTTP downloader
public class FetchSettings {
    public final Context context;
    public final boolean enabled;
    public final int concurrentLimit;
    public final int retryLimit;
    public final FetchManager downloader;

    public FetchSettings(FetchSettingsBuilder builder) {
        this.context = builder.context;
        this.enabled = builder.enabled;
        this.concurrentLimit = builder.concurrentLimit;
        this.retryLimit = builder.retryLimit;
        this.downloader = builder.downloader;
    }

    public static class FetchSettingsBuilder {
        public final Context context;
        /**
         * Defaults when no setter is called: enabled, one download at a time and no retries. The
         * downloader stays null unless setDownloader is called. Setters store values as given,
         * with no range check.
         */
        public boolean enabled = true;
        public int concurrentLimit = 1;
        public int retryLimit = 0;
        public FetchManager downloader;

        /**
         * Stores the application context of the passed context, so the built settings hold that
         * context rather than the one handed in, such as an activity.
         */
        public FetchSettingsBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FetchSettingsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public FetchSettingsBuilder setConcurrentLimit(int concurrentLimit) {
            this.concurrentLimit = concurrentLimit;
            return this;
        }

        public FetchSettingsBuilder setRetryLimit(int retryLimit) {
            this.retryLimit = retryLimit;
            return this;
        }

        public FetchSettingsBuilder setDownloader(FetchManager downloader) {
            this.downloader = downloader;
            return this;
        }

        public FetchSettings build() {
            return new FetchSettings(this);
        }
    }
}
