// Stand-in for ExoPlayer's ShuffleOrder.DefaultShuffleOrder.
package D0;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class c0_2 {
    public final Random a;
    public final int[] b;

    public c0_2(int[] shuffled, Random random) {
        this.b = shuffled;
        this.a = random;
    }

    // cloneAndInsert(0, insertionCount)
    public c0_2 a(int insertionCount) {
        List<Integer> order = new ArrayList<>();
        for (int index : b) {
            order.add(index + insertionCount);
        }
        // New indices go in one at a time at random spots, unlike ExoPlayer's draw order, so a
        // given seed yields a different shuffle.
        for (int i = 0; i < insertionCount; i++) {
            order.add(a.nextInt(order.size() + 1), i);
        }
        return new c0_2(order.stream().mapToInt(Integer::intValue).toArray(), new Random(a.nextLong()));
    }
}
