// Stand-in for Guava's ImmutableList.
package V3;

import java.util.AbstractList;
import java.util.Objects;

public abstract class K extends AbstractList<Object> {
    /**
     * Returns a g0_2, whereas Guava's single-element of() gives a SingletonImmutableList.
     */
    public static g0_2 p(Object element) {
        return new g0_2(new Object[] {Objects.requireNonNull(element)});
    }
}
