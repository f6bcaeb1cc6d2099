// Stand-in for Guava's RegularImmutableList.
package V3;

public class g0_2 extends K {
    private final Object[] elements;
    public final int d;

    g0_2(Object[] elements) {
        this.elements = elements;
        this.d = elements.length;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return d;
    }
}
