// Replacement for a renamed helper that the contracts call: pairs up the elements at the same position of two
// sequences, as many as the shorter has.
package e1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import d1.j_2;

public class k_2 {
    public static <A, B> List<j_2<A, B>> j(Iterable<A> first, Iterable<B> second) {
        List<j_2<A, B>> pairs = new ArrayList<>();
        Iterator<A> a = first.iterator();
        Iterator<B> b = second.iterator();
        while (a.hasNext() && b.hasNext()) {
            pairs.add(new j_2<>(a.next(), b.next()));
        }
        return pairs;
    }
}
