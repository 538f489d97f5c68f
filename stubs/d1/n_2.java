// Replacement for a renamed helper that the contracts call: makes a pair.
package d1;

public class n_2 {
    public static <A, B> j_2<A, B> a(A first, B second) {
        return new j_2<>(first, second);
    }
}
