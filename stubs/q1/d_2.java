// Replacement for a renamed helper that the contracts call: the value, but at least the minimum.
package q1;

public class d_2 {
    public static int a(int value, int minimum) {
        return Math.max(value, minimum);
    }
}
