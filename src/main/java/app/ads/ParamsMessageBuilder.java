/*
 * Builder over mn for mo values; both constructors hand mo.y() to the superclass as the starting
 * value.
 */
package app.ads;

import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.mo;

public final class ParamsMessageBuilder extends mn<mo, ParamsMessageBuilder> {
    public ParamsMessageBuilder() {
        super(mo.y());
    }

    public ParamsMessageBuilder(BuilderAccess access) {
        super(mo.y());
    }
}
