/*
 * Immutable fetch settings copied from a Builder whose fields start at defaults, a fetch timeout
 * of 60 and an interval taken from c_2.i.
 */
package remoteconfig;

public class ConfigSettings {
    public final long fetchTimeout;
    public final long minimumFetchInterval;

    private ConfigSettings(Builder builder) {
        this.fetchTimeout = builder.fetchTimeout;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long fetchTimeout = 60;
        public long minimumFetchInterval = com.google.firebase.remoteconfig.internal.c_2.i;

        public Builder setMinimumFetchInterval(long j) {
            // Zero is accepted; a negative value such as -5 throws IllegalArgumentException whose
            // message ends with "-5 is an invalid argument".
            if (j >= 0) {
                this.minimumFetchInterval = j;
                return this;
            }
            StringBuilder sb = new StringBuilder(104);
            sb.append("Minimum interval between fetches has to be a non-negative number. ");
            sb.append(j);
            sb.append(" is an invalid argument");
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
