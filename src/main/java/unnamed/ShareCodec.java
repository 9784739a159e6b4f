/*
 * A fixed description of how totalLength bytes split into shares under each ShareConfig. getParams
 * indexes the array by the config's ordinal. The params must therefore be passed in LOW, MEDIUM,
 * HIGH order, one for each config, or the lookup picks the wrong entry or throws.
 */
package unnamed;

/**
 * Describes how a source of getTotalLength() bytes is cut into shares: for each ShareConfig,
 * blocks of shares of one data size each, and the extra bytes every share carries. The blocks of
 * every config add up to the same total length, and run from the shortest data size up.
 */
public final class ShareCodec {
    public final int totalLength;
    /** One entry for each ShareConfig, by its ordinal. */
    public final ShareParams[] paramsByConfig;

    public ShareCodec(int totalLength, ShareParams... paramsByConfig) {
        this.totalLength = totalLength;
        this.paramsByConfig = paramsByConfig;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public ShareParams getParams(ShareConfig config) {
        return paramsByConfig[config.ordinal()];
    }

    /** The blocks of one config, and the extra bytes each share has on top of its data. */
    public static final class ShareParams {
        /**
         * The same extra byte count is added to every share in every block of this config.
         */
        public final int extraPerBlock;
        public final ShareBlock[] blocks;

        public ShareParams(int extraPerBlock, ShareBlock... blocks) {
            this.extraPerBlock = extraPerBlock;
            this.blocks = blocks;
        }

        public ShareBlock[] getBlocks() {
            return blocks;
        }

        public int getExtraPerBlock() {
            return extraPerBlock;
        }
    }

    /** count shares of dataSize data bytes each. */
    public static final class ShareBlock {
        public final int count;
        /**
         * Example: blocks (2, 10) and (1, 11) with 3 extra bytes describe 31 data bytes in three
         * shares of 13, 13 and 14 bytes.
         */
        public final int dataSize;

        public ShareBlock(int count, int dataSize) {
            this.count = count;
            this.dataSize = dataSize;
        }

        public int getCount() {
            return count;
        }

        public int getDataSize() {
            return dataSize;
        }
    }
}
