/*
 * Reads single bits: getFlag(6, 1) gives (6 >> 1) & 1 = 1, and getFlag(6, 0) gives 0.
 */
package unnamed;

/**
 * Bits of a style flags value.
 */
public class FlagUtils {

    /** The bit at index (0 for the lowest) of flags: 0 or 1. */
    public static int getFlag(int flags, int index) {
        return (flags >> index) & 1;
    }
}
