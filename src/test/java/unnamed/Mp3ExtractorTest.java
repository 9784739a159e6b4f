/*
 * Builds MP3 byte streams in memory and runs Mp3Extractor over them through DefaultExtractorInput,
 * collecting samples and the seek map in ExtractorOutputImpl. Each test puts something in front of
 * a run of silent frames: junk bytes, a Xing or Info header frame, a VBRI header frame or an ID3
 * tag. The tests check that this is skipped or parsed and that every following frame becomes one
 * timed sample. They also check how the resulting seeker maps times to byte positions. Seeking is
 * tested by asking the seek map for a position, calling seek, and reading again from a new input
 * opened at that position.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vivo.google.android.exoplayer3.Format;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** MP3 streams built frame by frame: MPEG 1 layer III, 128 kbit/s, 48 kHz, 384-byte frames. */
public class Mp3ExtractorTest {
    private static final int FRAME = 384;
    private static final long FRAME_US = 24000; // 1152 samples at 48 kHz

    /** A frame with silence; mono sets channel mode 3. */
    private static byte[] frame(boolean mono) {
        // Layer III frame length is 144 × bitrate / sample rate = 144 × 128000 / 48000 = 384
        // bytes; everything after the 4-byte header stays zero.
        byte[] frame = new byte[FRAME];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) 0xfb;
        frame[2] = (byte) 0x94;
        // A value of 0 leaves the channel mode at stereo, which gives two channels.
        frame[3] = (byte) (mono ? 0xc0 : 0);
        return frame;
    }

    private static byte[] stream(byte[] head, int frames, boolean mono) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(head);
        for (int i = 0; i < frames; i++) {
            out.writeBytes(frame(mono));
        }
        return out.toByteArray();
    }

    private static DefaultExtractorInput input(byte[] bytes, int from) {
        // The stream starts at from, while the input reports from as its position and the whole
        // array as its length. A reader opened after a seek therefore sees the same absolute
        // offsets as the first pass.
        return new DefaultExtractorInput(
                new ByteArrayInputStream(bytes, from, bytes.length - from)::read, from, bytes.length);
    }

    private static void readAll(Mp3Extractor extractor, DefaultExtractorInput input) throws Exception {
        // Reads until the extractor signals the end of input, with a new PositionHolder on each
        // call.
        while (extractor.read(input, new PositionHolder()) != -1) {
        }
    }

    private static ExtractorOutputImpl.Track extract(Mp3Extractor extractor, byte[] bytes,
            ExtractorOutputImpl output) throws Exception {
        extractor.init(output);
        readAll(extractor, input(bytes, 0));
        return output.tracks.get(0);
    }

    private static void put(byte[] to, int at, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(bytes, 0, to, at, bytes.length);
    }

    private static void putInt(byte[] to, int at, int value, int size) {
        // Writes the low size bytes of value in big-endian order, from the last byte back.
        for (int i = size - 1; i >= 0; i--, value >>>= 8) {
            to[at + i] = (byte) value;
        }
    }

    @Test
    public void skipsJunkAndReadsEveryFrameAsATimedSampleThenSeeks() throws Exception {
        // Seven junk bytes come before the first frame sync.
        byte[] bytes = stream("junk!!!".getBytes(StandardCharsets.US_ASCII), 20, true);
        Mp3Extractor extractor = new Mp3Extractor(0, -9223372036854775807L);
        ExtractorOutputImpl output = new ExtractorOutputImpl();
        DefaultExtractorInput input = input(bytes, 0);
        assertTrue(extractor.sniff(input));
        extractor.init(output);
        readAll(extractor, input);

        ExtractorOutputImpl.Track track = output.tracks.get(0);
        Format format = track.format;
        assertEquals("audio/mpeg", format.sampleMimeType);
        assertEquals(48000, format.sampleRate);
        assertEquals(1, format.channelCount);
        assertEquals(20, track.sampleTimesUs.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(i * FRAME_US, (long) track.sampleTimesUs.get(i));
            assertEquals(FRAME, (int) track.sampleSizes.get(i));
        }
        // The sample data is the whole stream minus the junk, so every frame went out whole.
        assertArrayEquals(Arrays.copyOfRange(bytes, 7, bytes.length), track.data.toByteArray());

        // Constant bitrate: 16000 bytes a second from the first frame.
        SeekMap seekMap = output.seekMap;
        assertTrue(seekMap instanceof ConstantBitrateSeeker && seekMap.isSeekable());
        // 12 frames last 288000 µs; at 16000 bytes a second that is 4608 = 12 × 384 bytes past the
        // first frame at offset 7.
        long position = seekMap.getPosition(12 * FRAME_US);
        assertEquals(7 + 12 * FRAME, position);
        extractor.seek(position, 12 * FRAME_US);
        // Reading resumes at frame 12 and adds frames 12 to 19, so the count goes from 20 to 28
        // and the times continue from the seek time.
        readAll(extractor, input(bytes, (int) position));
        assertEquals(28, track.sampleTimesUs.size());
        assertEquals(12 * FRAME_US, (long) track.sampleTimesUs.get(20));
        assertEquals(19 * FRAME_US, (long) track.sampleTimesUs.get(27));
    }

    @Test
    public void xingAndInfoHeadersGiveTheDurationAndGaplessInfoTheyState() throws Exception {
        byte[] xing = frame(false);
        // In a stereo MPEG 1 frame the side information ends at byte 36, where the Xing header
        // starts.
        put(xing, 36, "Xing");
        putInt(xing, 40, 0x0f, 4); // frames, bytes, table of contents, quality
        putInt(xing, 44, 10, 4);
        // The byte count covers all 11 frames, the header frame included.
        putInt(xing, 48, 11 * FRAME, 4);
        for (int i = 0; i < 100; i++) {
            // The table of contents is linear: entry i is i × 256 / 100, so 50 percent maps to
            // 128.
            xing[52 + i] = (byte) (i * 256 / 100);
        }
        // The encoder tag starts 120 bytes past "Xing", after the flags, frame count, byte count,
        // 100-byte table and quality. At 141, a 3-byte field packs the delay into its top 12 bits
        // and the padding into its low 12.
        put(xing, 36 + 120, "LAME3.99r");
        putInt(xing, 36 + 141, 576 << 12 | 1000, 3);
        byte[] bytes = stream(xing, 10, false);
        ExtractorOutputImpl output = new ExtractorOutputImpl();
        ExtractorOutputImpl.Track track = extract(new Mp3Extractor(0, -9223372036854775807L), bytes, output);

        // The header frame yields no sample; only the 10 audio frames do.
        assertEquals(10, track.sampleTimesUs.size());
        assertEquals(2, track.format.channelCount);
        assertEquals(576, track.format.encoderDelay);
        assertEquals(1000, track.format.encoderPadding);
        SeekMap seekMap = output.seekMap;
        assertTrue(seekMap instanceof XingSeeker && seekMap.isSeekable());
        // 10 frames × 1152 samples at 48 kHz take 240000 µs, reached at the end of the stream; the
        // first audio frame, at byte 384, is time 0.
        assertEquals(240000, ((XingSeeker) seekMap).getTimeUs(bytes.length));
        assertEquals(0, ((XingSeeker) seekMap).getTimeUs(FRAME));
        // 120000 µs is 50 percent: table entry 128 of 256 gives half of the 3840 data bytes, 1920
        // = 5 frames past the header frame.
        assertEquals(FRAME + 5 * FRAME, seekMap.getPosition(120000));

        // An Info header without a table of contents falls back to constant bitrate seeking.
        put(xing, 36, "Info");
        // Only the frame-count flag is set, so there is no table to seek with.
        putInt(xing, 40, 1, 4);
        output = new ExtractorOutputImpl();
        extract(new Mp3Extractor(0, -9223372036854775807L), stream(xing, 10, false), output);
        assertTrue(output.seekMap instanceof ConstantBitrateSeeker);
        // Constant-bitrate seeking counts from the first audio frame after the Info frame, so 4
        // frames in is byte 384 + 4 × 384.
        assertEquals(FRAME + 4 * FRAME, output.seekMap.getPosition(4 * FRAME_US));
    }

    @Test
    public void vbriHeaderGivesItsTable() throws Exception {
        byte[] vbri = frame(false);
        put(vbri, 36, "VBRI");
        putInt(vbri, 50, 10, 4); // frames
        putInt(vbri, 54, 2, 2); // entries
        putInt(vbri, 56, 2, 2); // scale
        putInt(vbri, 58, 2, 2); // entry size
        // Each entry holds 960, scaled by 2 to 1920 bytes = 5 frames. The table points are
        // therefore 0, 120000 and 240000 µs at bytes 384, 2304 and 4224.
        putInt(vbri, 62, 5 * FRAME / 2, 2);
        putInt(vbri, 64, 5 * FRAME / 2, 2);
        byte[] bytes = stream(vbri, 10, false);
        ExtractorOutputImpl output = new ExtractorOutputImpl();
        ExtractorOutputImpl.Track track = extract(new Mp3Extractor(0, -9223372036854775807L), bytes, output);

        assertEquals(10, track.sampleTimesUs.size());
        Mp3Extractor.Seeker seeker = (Mp3Extractor.Seeker) output.seekMap;
        assertTrue(seeker instanceof VbriSeeker);
        // 130000 µs lies between table points, and it is expected to give the position of the
        // 120000 µs point rather than one interpolated toward the next point.
        assertEquals(FRAME + 5 * FRAME, seeker.getPosition(130000));
        assertEquals(bytes.length, seeker.getPosition(240000));
        assertEquals(120000, seeker.getTimeUs(FRAME + 5 * FRAME));
    }

    @Test
    public void id3TagIsSkippedAndItsGaplessCommentRead() throws Exception {
        // In this comment the second hex field is the encoder delay and the third the padding; the
        // whole text is 57 characters.
        String comment = "\0engiTunSMPB\0 00000000 00000210 00000A2C 0000000000001234";
        byte[] tag = new byte[20 + comment.length()];
        put(tag, 0, "ID3\4");
        // Sizes fit the single byte they are written into only because they stay below 128. The
        // tag size of 67 counts everything after the 10-byte tag header.
        putInt(tag, 9, 10 + comment.length(), 1);
        put(tag, 10, "COMM");
        putInt(tag, 17, comment.length(), 1);
        put(tag, 20, comment);
        ExtractorOutputImpl.Track track = extract(new Mp3Extractor(0, -9223372036854775807L),
                stream(tag, 5, false), new ExtractorOutputImpl());

        assertEquals(5, track.sampleTimesUs.size());
        // A first sample at time 0 and data of exactly five frames show that the tag was skipped
        // rather than read as audio.
        assertEquals(0, (long) track.sampleTimesUs.get(0));
        assertEquals(FRAME * 5, track.data.size());
        assertEquals(0x210, track.format.encoderDelay);
        assertEquals(0xa2c, track.format.encoderPadding);
        // The comment frame is kept as the only metadata entry.
        assertEquals(1, track.format.metadata.entries.size());
    }

    @Test
    public void dataThatIsNotMp3DoesNotSniff() throws Exception {
        // ASCII text never contains a 0xff byte, so no frame sync appears anywhere in the input.
        byte[] bytes = "not an mp3 file ".repeat(1100).getBytes(StandardCharsets.US_ASCII);
        assertFalse(new Mp3Extractor(0, -9223372036854775807L).sniff(input(bytes, 0)));
    }
}
