// Replacement for a renamed pair type that the contracts use: c() gives the first value, d() the second.
package d1;

import java.util.AbstractMap;

public final class j_2<A, B> extends AbstractMap.SimpleImmutableEntry<A, B> {
    public j_2(A first, B second) {
        super(first, second);
    }

    public A c() {
        return getKey();
    }

    public B d() {
        return getValue();
    }
}
