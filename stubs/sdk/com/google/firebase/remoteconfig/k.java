// Stand-in for Firebase's FirebaseRemoteConfigSettings (short name k).
package com.google.firebase.remoteconfig;

public class k {
    final long minimumFetchIntervalInSeconds;

    k(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class b_2 {
        private long minimumFetchIntervalInSeconds = 43200L;

        /**
         * Takes a negative value without complaint, whereas Firebase's builder throws
         * IllegalArgumentException for one.
         */
        public b_2 a(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public k a() {
            return new k(minimumFetchIntervalInSeconds);
        }
    }
}
