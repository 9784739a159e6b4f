/*
 * Parses the 10-byte ID3 header, undoes whole-tag unsynchronisation in place, and skips any
 * extended header. It then walks the frames up to the tag end. Each frame's header gives its id
 * and size; packed frames and frames the predicate rejects are skipped. decodeFrame turns the rest
 * into text using the charset named by the frame's first byte, or keeps the raw bytes.
 */
package unnamed;

import com.vivo.google.android.exoplayer3.metadata.Metadata;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an ID3v2 tag (versions 2.2, 2.3 and 2.4) into {@link Frame} entries: comment frames
 * (COMM/COM) and TXXX frames with their description and text, other text frames (T...) with
 * their text, and any other frame with its raw bytes.
 */
public final class Id3Decoder {
    /** "ID3", the first three bytes of a tag. */
    public static final int ID3_TAG = 0x494433;
    /**
     * Indexed by the encoding byte masked to two bits, so it always holds 0 to 3: ISO-8859-1,
     * UTF-16 with byte order mark, UTF-16BE, then UTF-8.
     */
    private static final Charset[] CHARSETS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16,
            StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};

    /** Chooses the frames to decode by the tag's major version and the frame id's bytes. */
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** One decoded frame. */
    public static final class Frame implements Metadata.Entry {
        public final String id;
        public final String description;
        public final String text;
        public final byte[] data;

        public Frame(String id, String description, String text, byte[] data) {
            this.id = id;
            this.description = description;
            this.text = text;
            this.data = data;
        }
    }

    private final FramePredicate framePredicate;

    /** @param framePredicate Frames to decode, or null for all. */
    public Id3Decoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** Decodes the tag in the first {@code size} bytes of {@code data}; null if it is not one. */
    public Metadata decode(byte[] data, int size) {
        ParsableByteArray tag = new ParsableByteArray(data);
        tag.limit = size;
        // Less than a 10-byte header, or a first three bytes other than ID3, means there is no
        // tag.
        if (size < 10 || tag.readUnsignedInt24() != ID3_TAG) {
            return null;
        }
        // The header holds the major version, then a revision byte that is skipped, then the
        // flags, then the tag size.
        int majorVersion = tag.readUnsignedByte();
        tag.skipBytes(1);
        int flags = tag.readUnsignedByte();
        // The size is synchsafe and excludes the header: a size of 257 gives an end of 267, capped
        // at size.
        int end = Math.min(size, 10 + tag.readSynchSafeInt());
        if (majorVersion < 2 || majorVersion > 4) {
            return null;
        }
        // Whole-tag unsynchronisation is undone here for 2.2 and 2.3 only; in 2.4 it is marked per
        // frame.
        if ((flags & 0x80) != 0 && majorVersion < 4) {
            // Unsynchronisation: each 0xFF 0x00 in the tag stands for 0xFF.
            end = removeUnsynchronisation(data, 10, end);
        }
        if ((flags & 0x40) != 0 && majorVersion > 2) {
            int extendedSize = tag.readInt();
            // In 2.3 the extended size leaves out its own four-byte field, which was already read.
            // In 2.4 it is synchsafe and counts that field, so four is taken off.
            tag.skipBytes(majorVersion == 3 ? extendedSize : decodeSynchSafe(extendedSize) - 4);
        }
        // Version 2.2 frames have a 3-byte id and a 3-byte size; later ones have a 4-byte id, a
        // 4-byte size and two flag bytes.
        int idLength = majorVersion == 2 ? 3 : 4;
        int headerLength = majorVersion == 2 ? 6 : 10;
        List<Frame> frames = new ArrayList<>();
        // Stops at padding, where a frame would start with a zero byte, or when no full frame
        // header fits before the end.
        while (end - tag.position >= headerLength && data[tag.position] != 0) {
            // Four slots are always made, so in 2.2 id[3] stays 0 for the predicate.
            int[] id = new int[4];
            for (int i = 0; i < idLength; i++) {
                id[i] = tag.readUnsignedByte();
            }
            // The size is a 24-bit value in 2.2, a plain 32-bit int in 2.3 and synchsafe in 2.4.
            int frameSize = majorVersion == 2 ? tag.readUnsignedInt24()
                    : majorVersion == 3 ? tag.readInt() : tag.readSynchSafeInt();
            int frameFlags = majorVersion == 2 ? 0 : tag.readUnsignedShort();
            int start = tag.position;
            // A negative or oversized frame ends the walk, but frames already decoded are still
            // returned.
            if (frameSize < 0 || frameSize > end - start) {
                break;
            }
            // The body is skipped before the filters, so a continue lands on the next frame
            // header.
            tag.skipBytes(frameSize);
            // Compressed or encrypted frames (and in 2.4 unsynchronised ones) are skipped.
            boolean packed = majorVersion == 3 ? (frameFlags & 0xc0) != 0 : (frameFlags & 0x0f) != 0;
            if (packed || (framePredicate != null
                    && !framePredicate.evaluate(majorVersion, id[0], id[1], id[2], id[3]))) {
                continue;
            }
            // The id is read back from the frame header, which sits headerLength bytes before the
            // body.
            frames.add(decodeFrame(new String(data, start - headerLength, idLength,
                    StandardCharsets.ISO_8859_1), data, start, start + frameSize));
        }
        return new Metadata(frames);
    }

    private static Frame decodeFrame(String id, byte[] data, int start, int end) {
        boolean comment = id.equals("COMM") || id.equals("COM");
        boolean described = comment || id.equals("TXXX") || id.equals("TXX");
        // Frames that are neither comments nor T frames keep their raw bytes. So do frames too
        // short for their prefix: a comment needs the encoding byte plus a 3-byte language.
        if ((!comment && id.charAt(0) != 'T') || end - start < (comment ? 4 : 1)) {
            byte[] raw = new byte[end - start];
            System.arraycopy(data, start, raw, 0, raw.length);
            return new Frame(id, null, null, raw);
        }
        // Only the two low bits are used, which keeps the index inside CHARSETS.
        int encoding = data[start] & 3;
        int textStart = start + (comment ? 4 : 1); // encoding, then for comments the language
        String description = null;
        if (described) {
            int descriptionEnd = indexOfTerminator(data, textStart, end, encoding);
            description = decodeText(data, textStart, descriptionEnd, encoding);
            // Steps past the terminator, two bytes in UTF-16 and one otherwise, capped at end in
            // case no terminator was found.
            textStart = Math.min(end, descriptionEnd + (encoding == 1 || encoding == 2 ? 2 : 1));
        }
        // The text runs to the next terminator or to the end of the frame.
        String text = decodeText(data, textStart,
                indexOfTerminator(data, textStart, end, encoding), encoding);
        return new Frame(id, description, text, null);
    }

    private static String decodeText(byte[] data, int start, int end, int encoding) {
        return new String(data, start, end - start, CHARSETS[encoding]);
    }

    /** Where the zero terminator (two bytes in UTF-16) starts, or {@code end} if there is none. */
    private static int indexOfTerminator(byte[] data, int start, int end, int encoding) {
        // A UTF-16 terminator is two zero bytes at an even offset from start, so a zero byte
        // shared by two characters does not match.
        int step = encoding == 1 || encoding == 2 ? 2 : 1;
        for (int i = start; i + step <= end; i += step) {
            if (data[i] == 0 && data[i + step - 1] == 0) {
                return i;
            }
        }
        return end;
    }

    private static int removeUnsynchronisation(byte[] data, int start, int end) {
        // Compacts the bytes in place, dropping the 0x00 after each 0xFF: FF 00 E0 becomes FF E0.
        // The new end is returned.
        int out = start;
        for (int i = start; i < end; i++) {
            data[out++] = data[i];
            if ((data[i] & 0xff) == 0xff && i + 1 < end && data[i + 1] == 0) {
                i++;
            }
        }
        return out;
    }

    private static int decodeSynchSafe(int value) {
        // Each byte carries 7 bits, so 0x00000201 gives 2 << 7 | 1 = 257.
        return (value & 0x7f) | (value >> 8 & 0x7f) << 7 | (value >> 16 & 0x7f) << 14
                | (value >> 24 & 0x7f) << 21;
    }
}
