/*
 * Decodes a 32-bit MPEG audio frame header into its format fields and the frame's length in bytes.
 * populateHeader first rejects bad sync bits and reserved values. It then looks up the sample rate
 * and bitrate in the tables and fills the given object. getFrameSize runs it on a throwaway object
 * to get only the size.
 */
package unnamed;

/**
 * An MPEG audio frame header (MPEG 1, 2 and 2.5, layers I to III). The 32 bits are: 11 sync
 * bits, version (2), layer (2), protection (1), bitrate index (4), sample rate index (2),
 * padding (1), private (1), channel mode (2, 3 is mono) and six more.
 */
public final class MpegAudioHeader {
    private static final String[] MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /** Bitrates in kbit/s for index 1 to 14: MPEG 1 layers I, II, III, then MPEG 2 layers I, II/III. */
    private static final int[][] BITRATES = {
            {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
            {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
            {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
            {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};

    /** Version bits: 3 MPEG 1, 2 MPEG 2, 0 MPEG 2.5. */
    public int versionBits;
    public String mimeType;
    public int frameSize;
    public int sampleRate;
    public int channels;
    /** Bits per second. */
    public int bitrate;
    public int samplesPerFrame;

    /** The size in bytes of the frame whose header is given, or -1 if it is not a valid header. */
    public static int getFrameSize(int header) {
        MpegAudioHeader parsed = new MpegAudioHeader();
        return populateHeader(header, parsed) ? parsed.frameSize : -1;
    }

    /** Fills {@code out} from the header given; returns false, leaving it as it was, if invalid. */
    public static boolean populateHeader(int header, MpegAudioHeader out) {
        int version = (header >>> 19) & 3;
        // The layer bits 3, 2 and 1 map to layers I, II and III, and 0 maps to the reserved 4; a
        // version of 1 is reserved too.
        int layer = 4 - ((header >>> 17) & 3); // 1, 2 or 3; 4 is reserved
        int bitrateIndex = (header >>> 12) & 15;
        int sampleRateIndex = (header >>> 10) & 3;
        if ((header & 0xffe00000) != 0xffe00000 || version == 1 || layer == 4
                || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return false;
        }
        boolean mpeg1 = version == 3;
        // MPEG 2 halves and MPEG 2.5 quarters the MPEG 1 rate, so index 0 gives 44100, 22050 or
        // 11025 Hz.
        int sampleRate = SAMPLE_RATES[sampleRateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        int table = mpeg1 ? layer - 1 : layer == 1 ? 3 : 4;
        int bitrate = BITRATES[table][bitrateIndex - 1] * 1000;
        int padding = (header >>> 9) & 1;
        int samplesPerFrame = layer == 1 ? 384 : layer == 3 && !mpeg1 ? 576 : 1152;
        out.versionBits = version;
        out.mimeType = MIME_TYPES[layer - 1];
        out.sampleRate = sampleRate;
        out.bitrate = bitrate;
        out.samplesPerFrame = samplesPerFrame;
        out.frameSize = layer == 1 ? (12 * bitrate / sampleRate + padding) * 4
                : samplesPerFrame / 8 * bitrate / sampleRate + padding;
        // Channel mode 3 is mono; every other mode counts as two channels.
        out.channels = ((header >>> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
