/*
 * Checks how ByteShare.split spreads a source of fixed length across shares under a ShareCodec.
 * Data bytes are dealt round robin, the share with the longer data block takes the leftover data
 * byte, and then the extra bytes are dealt round robin again.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ByteShareTest {

    // LOW: two shares of 2 data bytes and one of 3, 2 extra bytes each: 4 + 4 + 5 = 13 bytes
    private static final ShareCodec CODEC = new ShareCodec(13,
            new ShareCodec.ShareParams(2, new ShareCodec.ShareBlock(2, 2), new ShareCodec.ShareBlock(1, 3)),
            new ShareCodec.ShareParams(3, new ShareCodec.ShareBlock(2, 1), new ShareCodec.ShareBlock(1, 2)));

    @Test
    public void splitDealsDataRoundRobinThenTheLongerShareThenExtras() {
        // Each byte holds its own offset, so every expected array below lists the source positions
        // that a share received.
        byte[] src = new byte[13];
        for (int i = 0; i < src.length; i++) {
            src[i] = (byte) i;
        }
        // LOW trace: bytes 0,1,2 then 3,4,5 are dealt round robin, 6 goes to the third share whose
        // block holds 3, and the extras 7 to 12 are dealt round robin.
        ByteShare[] shares = ByteShare.split(src, CODEC, ShareConfig.LOW);
        assertEquals(3, shares.length);
        assertArrayEquals(new byte[] {0, 3, 7, 10}, shares[0].getData());
        assertArrayEquals(new byte[] {1, 4, 8, 11}, shares[1].getData());
        assertArrayEquals(new byte[] {2, 5, 6, 9, 12}, shares[2].getData());
        assertEquals(3, shares[2].getIndex());

        // MEDIUM blocks hold 1, 1 and 2 data bytes with 3 extras each. Bytes 0,1,2 are dealt, 3
        // goes to the third share, so the first share's extras start at 4.
        shares = ByteShare.split(src, CODEC, ShareConfig.MEDIUM);
        assertArrayEquals(new byte[] {0, 4, 7, 10}, shares[0].getData());
    }

    @Test
    public void sourceOfWrongLengthThrows() {
        // The source is one byte short of the codec's 13-byte total.
        assertThrows(IllegalArgumentException.class,
                () -> ByteShare.split(new byte[12], CODEC, ShareConfig.LOW));
    }
}
