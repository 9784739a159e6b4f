/*
 * Holds a stream's encoder delay and padding, which stay at -1 until a source fills them.
 * setFromMetadata searches decoded ID3 frames for the described comment, and the predicate lets
 * Id3Decoder decode only comment frames.
 */
package unnamed;

import com.vivo.google.android.exoplayer3.metadata.Metadata;

/**
 * The encoder delay and padding of a stream, in samples (-1 while unknown), as read from an
 * iTunSMPB comment or the encoder's info in a Xing frame.
 */
public final class GaplessInfoHolder {

    /** Decodes only comment frames, which may hold the gapless info. */
    public static final Id3Decoder.FramePredicate GAPLESS_INFO_ID3_FRAME_PREDICATE =
            (majorVersion, id0, id1, id2, id3) -> id0 == 'C' && id1 == 'O' && id2 == 'M'
                    && (id3 == 'M' || majorVersion == 2);

    public int encoderDelay = -1;
    public int encoderPadding = -1;

    /**
     * Only when both values have been set; one alone does not count.
     */
    public boolean hasGaplessInfo() {
        return encoderDelay != -1 && encoderPadding != -1;
    }

    /**
     * Takes the delay and padding from an iTunSMPB comment, whose text holds hexadecimal values
     * separated by spaces: the second is the delay and the third the padding.
     *
     * @return Whether gapless info was found.
     */
    public boolean setFromMetadata(Metadata metadata) {
        // Looks at the entries in order and stops at the first usable one.
        for (Metadata.Entry entry : metadata.entries) {
            if (!(entry instanceof Id3Decoder.Frame)) {
                continue;
            }
            Id3Decoder.Frame frame = (Id3Decoder.Frame) entry;
            if (frame.id.startsWith("COM") && "iTunSMPB".equals(frame.description)) {
                // Splits on runs of spaces: "00000000 00000840 00000100" gives a delay of 0x840 =
                // 2112 and padding of 0x100 = 256.
                String[] values = frame.text.trim().split(" +");
                if (values.length >= 3) {
                    try {
                        int delay = Integer.parseInt(values[1], 16);
                        int padding = Integer.parseInt(values[2], 16);
                        // A comment whose delay and padding are both zero is passed over and the
                        // search goes on; values that are not hex are skipped too.
                        if (delay > 0 || padding > 0) {
                            encoderDelay = delay;
                            encoderPadding = padding;
                            return true;
                        }
                    } catch (NumberFormatException e) {
                        // Not gapless info; look on.
                    }
                }
            }
        }
        return false;
    }
}
