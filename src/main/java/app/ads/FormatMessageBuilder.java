/*
 * Builder over mn for kl values; both constructors hand kl.B() to the superclass as the starting
 * value.
 */
package app.ads;

import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.mn;

public final class FormatMessageBuilder extends mn<kl, FormatMessageBuilder> {
    public FormatMessageBuilder() {
        super(kl.B());
    }

    public FormatMessageBuilder(final dq dq) {
        super(kl.B());
    }
}
