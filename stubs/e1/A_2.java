// Replacement for renamed map helpers that the contracts call: an empty map, a capacity for n entries, and a map
// of pairs in their order.
package e1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import d1.j_2;

public class A_2 {
    public static <K, V> Map<K, V> d() {
        return Collections.emptyMap();
    }

    public static int a(int entries) {
        return (int) Math.ceil(entries / 0.75);
    }

    public static <K, V> Map<K, V> g(Iterable<j_2<K, V>> pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (j_2<K, V> pair : pairs) {
            map.put(pair.c(), pair.d());
        }
        return map;
    }
}
