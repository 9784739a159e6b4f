/*
 * Splits src into shares by interleaving its bytes. split sizes each share from the codec's block
 * list, then deals bytes from src round-robin across all shares: first the common data bytes, then
 * one surplus byte for each longer share, then the extra bytes per block. Shares must be ordered
 * so every shorter share comes before every longer one, because the boundary scan relies on that
 * order.
 */
package unnamed;

public final class ByteShare {
    public final int index;
    public final byte[] data;

    public ByteShare(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public static ByteShare[] split(byte[] src, ShareCodec codec, ShareConfig config) {
        // src must supply exactly as many bytes as all the shares hold together, or the filling
        // loops would run out of or leave unused source bytes.
        if (src.length != codec.getTotalLength()) {
            throw new IllegalArgumentException();
        }

        ShareCodec.ShareParams params = codec.getParams(config);
        ShareCodec.ShareBlock[] blocks = params.getBlocks();

        int shareCount = 0;
        for (ShareCodec.ShareBlock block : blocks) {
            shareCount += block.getCount();
        }
        ByteShare[] shares = new ByteShare[shareCount];

        int pos = 0;
        for (ShareCodec.ShareBlock block : blocks) {
            for (int i = 0; i < block.getCount(); i++) {
                int dataSize = block.getDataSize();
                int size = params.getExtraPerBlock() + dataSize;
                // The share's index field receives the block's data size.
                shares[pos++] = new ByteShare(dataSize, new byte[size]);
            }
        }

        final int fullSize = shares[0].data.length;
        // first share whose data is longer than that of the first share
        int largeShareIndex = shares.length - 1;
        while (largeShareIndex >= 0 && shares[largeShareIndex].data.length != fullSize) {
            largeShareIndex--;
        }
        // Example: two blocks of data size 3, one of data size 4, and extra 2 give share sizes 5,
        // 5 and 6. The scan stops at share 1, and the increment gives 2. If no share is longer,
        // the result is shares.length and the surplus loop does nothing.
        largeShareIndex++;
        final int rawSize = fullSize - params.getExtraPerBlock();

        pos = 0;
        for (int offset = 0; offset < rawSize; offset++) {
            for (int i = 0; i < shares.length; i++) {
                shares[i].data[offset] = src[pos++];
            }
        }

        for (int i = largeShareIndex; i < shares.length; i++) {
            shares[i].data[rawSize] = src[pos++];
        }

        final int endSize = shares[0].data.length;
        for (int offset = rawSize; offset < endSize; offset++) {
            for (int i = 0; i < shares.length; i++) {
                // Longer shares write one slot further because their data part holds one more
                // byte.
                int arrayIndex = i < largeShareIndex ? offset : offset + 1;
                shares[i].data[arrayIndex] = src[pos++];
            }
        }
        return shares;
    }

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }
}
