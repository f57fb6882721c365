/*
 * One shared Random serves nextInt; a bound of zero or less throws.
 */
package common.math;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /** 0 (inclusive) to bound (exclusive). */
    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
