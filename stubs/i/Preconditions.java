// Stand-in for the shrunk name of Guava's message formatting, as AppUtils2.check calls it.
package i;

import com.google.common.base.Strings;

public final class Preconditions {
    public static String format(String template, Object arg) {
        return Strings.lenientFormat(template, arg);
    }
}
