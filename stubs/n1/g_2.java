// Replacement for a renamed helper that the contracts call: refuses a null value, naming the parameter.
package n1;

import java.util.Objects;

public class g_2 {
    public static void e(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
