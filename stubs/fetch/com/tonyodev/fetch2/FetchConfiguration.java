// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {

    final int concurrentLimit;
    final boolean loggingEnabled;

    private FetchConfiguration(int concurrentLimit, boolean loggingEnabled) {
        this.concurrentLimit = concurrentLimit;
        this.loggingEnabled = loggingEnabled;
    }

    public static class Builder {
        private int concurrentLimit = 1;
        private boolean loggingEnabled;

        /**
         * The context goes unused in this stub; Fetch keeps it for its download database.
         */
        public Builder(Context context) {
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(concurrentLimit, loggingEnabled);
        }
    }
}
