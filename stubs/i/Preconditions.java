// Stand-in for the shrunk name of Guava's message formatting and null check, as AndroidUtils.check
// and app/util/ServiceUtils call them.
package i;

import com.google.common.base.Strings;

public final class Preconditions {
    public static String format(String template, Object arg) {
        return Strings.lenientFormat(template, arg);
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return com.google.common.base.Preconditions.checkNotNull(reference, message);
    }
}
