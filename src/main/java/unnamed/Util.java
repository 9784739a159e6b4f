/*
 * Static helpers; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import java.math.BigInteger;

/** Small helpers for the MP3 extractor. */
public final class Util {

    private Util() {
    }

    /** The four characters of {@code code} as a big-endian int, e.g. "Xing". */
    public static int getIntegerCodeForString(String code) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // Each of the first four chars shifts in as one byte, so "ABCD" gives 0x41424344; code
            // needs at least four chars.
            result = result << 8 | code.charAt(i);
        }
        return result;
    }

    /** {@code timestamp * multiplier / divisor}, without overflow. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
        // BigInteger keeps the product exact, e.g. 1000 * 90000 / 1000000 = 90; the quotient is
        // truncated toward zero.
        return BigInteger.valueOf(timestamp).multiply(BigInteger.valueOf(multiplier))
                .divide(BigInteger.valueOf(divisor)).longValue();
    }
}
