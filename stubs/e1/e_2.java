// Replacement for a renamed helper that the contracts call: an array's elements as a list.
package e1;

import java.util.Arrays;
import java.util.List;

public class e_2 {
    public static <T> List<T> f(T[] array) {
        return Arrays.asList(array);
    }
}
