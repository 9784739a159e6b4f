/*
 * Turns an MP3 byte stream into timed audio samples on a single track. sniff and read both go
 * through synchronize, which steps over ID3 tags, decoding only the first into metadata and
 * gapless info. It then skips junk until consecutive matching frame headers line up and records
 * the header in synchronizedHeader. The first read after that inspects the first frame for a
 * Xing/Info or VBRI header, builds the seeker and publishes it as the seek map together with the
 * track format. Later reads copy one frame at a time, possibly across several calls, and stamp
 * each one from firstSampleTimeUs plus the samples emitted so far. init must run before read, and
 * seek clears sync and timing state so the next read resynchronizes.
 */
package unnamed;

import com.vivo.google.android.exoplayer3.Format;
import com.vivo.google.android.exoplayer3.metadata.Metadata;

import java.io.EOFException;

/**
 * Extracts data from MP3 bitstreams.
 *
 * Seeking uses a Xing/Info or VBRI header when one is present, and otherwise falls back to a
 * constant bitrate assumption.
 */
public final class Mp3Extractor implements Extractor {

    /**
     * Four-character tags packed into ints by Util, so they compare directly with the value
     * frame.readInt() returns.
     */
    public static final int XING_HEADER = Util.getIntegerCodeForString("Xing");
    public static final int INFO_HEADER = Util.getIntegerCodeForString("Info");
    public static final int VBRI_HEADER = Util.getIntegerCodeForString("VBRI");
    public ExtractorOutput output;
    /**
     * Bytes of the current frame not yet handed to trackOutput. 0 means the next read must peek
     * and check a new frame header.
     */
    public int remainingFrameBytes;
    /**
     * Grows by samplesPerFrame per emitted frame, not by one. Dividing it by sampleRate gives a
     * frame's offset from firstSampleTimeUs.
     */
    public long framesWritten;
    /**
     * Stays null until the first read after synchronization. It is built from the first frame and
     * kept across seeks.
     */
    public Seeker seeker;
    public TrackOutput trackOutput;
    /**
     * 0 means not synchronized, and read will call synchronize. Otherwise it is the header every
     * later frame must match through headersMatch.
     */
    public int synchronizedHeader;
    /**
     * Holds only the first ID3 tag that was decoded; later tags are skipped without decoding.
     */
    public Metadata metadata;
    public final int flags;
    public final long timestampOffsetUs;
    public final ParsableByteArray scratch;
    public final MpegAudioHeader mpegAudioHeader;
    public final GaplessInfoHolder gaplessInfo;
    /**
     * -9223372036854775807L marks the value as unset. read fills it from the seeker at the first
     * frame after a start or seek.
     */
    public long firstSampleTimeUs;

    /**
     * @param flags              Flags that control the extractor's behavior.
     * @param timestampOffsetUs  The time to assign to the start of the stream, or
     *                           -9223372036854775807L to keep the parsed times.
     */
    public Mp3Extractor(int flags, long timestampOffsetUs) {
        this.flags = flags;
        this.timestampOffsetUs = timestampOffsetUs;
        // Ten bytes fit a full ID3 tag header. The buffer is also reused for 4-byte frame headers
        // and the 3-byte gapless value.
        scratch = new ParsableByteArray(10);
        mpegAudioHeader = new MpegAudioHeader();
        gaplessInfo = new GaplessInfoHolder();
        firstSampleTimeUs = -9223372036854775807L;
    }

    @Override
    public boolean sniff(ExtractorInput input)
            throws EOFException, InterruptedException, ParserException, ByteSource.ByteSourceException {
        // Runs synchronize in peek mode with the smaller 16384-byte search limit and reports
        // whether a frame sequence was found.
        return synchronize(input, true);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        // Declares exactly one track and then ends track declaration. output must be an
        // ExtractorOutputImpl, or the cast fails.
        trackOutput = ((ExtractorOutputImpl) output).track(0, 1);
        ((ExtractorOutputImpl) this.output).endTracks();
    }

    @Override
    public void seek(long position, long timeUs) {
        // Zeroing synchronizedHeader forces the next read to resynchronize from the new position.
        // The timing fields restart so the first frame after the seek sets a new
        // firstSampleTimeUs.
        synchronizedHeader = 0;
        firstSampleTimeUs = -9223372036854775807L;
        framesWritten = 0;
        remainingFrameBytes = 0;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws EOFException, InterruptedException, ParserException, ByteSource.ByteSourceException {
        // read returns -1 when the input is exhausted and 0 when it should be called again.
        if (synchronizedHeader == 0) {
            try {
                // The boolean result is not used here; running out of input during synchronization
                // ends the stream with -1.
                synchronize(input, false);
            } catch (EOFException e) {
                return -1;
            }
        }

        // This block runs once per extractor: the seeker, seek map and format come from the first
        // frame only.
        if (seeker == null) {
            // The whole first frame is peeked, not consumed, so it can still be read as audio if
            // it carries no Xing, Info or VBRI header.
            ParsableByteArray frame = new ParsableByteArray(mpegAudioHeader.frameSize);
            DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
            defaultInput.peekFully(frame.data, 0, mpegAudioHeader.frameSize, false);

            // The tag offset depends on version and channel mode. For example, a stereo MPEG 1
            // frame is searched at byte 36, a mono MPEG 1 or stereo MPEG 2 frame at 21, and a mono
            // MPEG 2 frame at 13.
            int xingBase = (mpegAudioHeader.versionBits & 1) != 0
                    ? (mpegAudioHeader.channels != 1 ? 36 : 21) /* MPEG 1 */
                    : (mpegAudioHeader.channels != 1 ? 21 : 13); /* MPEG 2 or 2.5 */

            int tag = 0;
            // The four tag bytes are read only if the frame is long enough to hold them; otherwise
            // tag stays 0.
            if (frame.limit >= xingBase + 4) {
                frame.setPosition(xingBase);
                tag = frame.readInt();
            }
            // The VBRI check always uses byte 36, whatever the channel mode, and needs at least 40
            // bytes.
            if (tag != XING_HEADER && tag != INFO_HEADER) {
                tag = 0;
                if (frame.limit >= 40) {
                    frame.setPosition(36);
                    if (frame.readInt() == VBRI_HEADER) {
                        tag = VBRI_HEADER;
                    }
                }
            }

            Seeker frameSeeker;
            if (tag == XING_HEADER || tag == INFO_HEADER) {
                // position is still the start of the Xing frame, because that frame has only been
                // peeked. Audio therefore begins at position plus frameSize.
                long position = defaultInput.position;
                long length = defaultInput.streamLength;
                int samplesPerFrame = mpegAudioHeader.samplesPerFrame;
                int sampleRate = mpegAudioHeader.sampleRate;
                long dataStartPosition = position + mpegAudioHeader.frameSize;
                // The frame cursor sits just past the tag, so the next four bytes are the Xing
                // flags.
                int xingFlags = frame.readInt();
                frameSeeker = null;
                // Bit 1 says a frame count follows. Without it, or with a count of 0, no Xing
                // seeker is built.
                if ((xingFlags & 1) == 1) {
                    int frameCount = frame.readUnsignedIntToInt();
                    if (frameCount != 0) {
                        // For example, 1000 frames of 1152 samples at 44100 Hz give 1000 × 1152 ×
                        // 1000000 / 44100, about 26,122,448 µs.
                        long durationUs = Util.scaleLargeTimestamp(frameCount, samplesPerFrame * 1000000L, sampleRate);
                        // The data size and table of contents are read only when both flag bits 2
                        // and 4 are set. Otherwise the seeker gets no table.
                        if ((xingFlags & 6) != 6) {
                            frameSeeker = new XingSeeker(dataStartPosition, durationUs, length, null, 0L, 0);
                        } else {
                            // Reads the data size, skips one byte, then reads 99 single-byte table
                            // entries.
                            long dataSize = frame.readUnsignedIntToInt();
                            frame.skipBytes(1);
                            long[] tableOfContents = new long[99];
                            for (int i = 0; i < 99; i++) {
                                tableOfContents[i] = frame.readUnsignedByte();
                            }
                            frameSeeker = new XingSeeker(dataStartPosition, durationUs, length, tableOfContents,
                                    dataSize, mpegAudioHeader.frameSize);
                        }
                    }
                }
                if (frameSeeker != null && !gaplessInfo.hasGaplessInfo()) {
                    // If there is a Xing header and it does not have gapless info, read the encoder delay
                    // and padding from another position in the input.
                    defaultInput.peekBufferPosition = 0;
                    defaultInput.advancePeekPosition(xingBase + 141, false);
                    defaultInput.peekFully(scratch.data, 0, 3, false);
                    scratch.setPosition(0);
                    int gaplessValue = scratch.readUnsignedInt24();
                    // Upper 12 bits hold the encoder delay, lower 12 bits the padding.
                    int encoderDelay = gaplessValue >> 12;
                    int encoderPadding = gaplessValue & 0xfff;
                    // A value of all zeros leaves gaplessInfo unchanged.
                    if (encoderDelay > 0 || encoderPadding > 0) {
                        gaplessInfo.encoderDelay = encoderDelay;
                        gaplessInfo.encoderPadding = encoderPadding;
                    }
                }
                // The Xing/Info frame is consumed here so it is never emitted as an audio sample.
                defaultInput.skipFully(mpegAudioHeader.frameSize);
                if (frameSeeker != null && !frameSeeker.isSeekable() && tag == INFO_HEADER) {
                    // Fall back to constant bitrate seeking for Info headers without useful seeking
                    // information.
                    frameSeeker = getConstantBitrateSeeker(input);
                }
            } else if (tag == VBRI_HEADER) {
                long position = defaultInput.position;
                long length = defaultInput.streamLength;
                // Skipping ten bytes from the end of the tag puts the frame count at byte 50.
                frame.skipBytes(10);
                int frameCount = frame.readInt();
                frameSeeker = null;
                if (frameCount > 0) {
                    int sampleRate = mpegAudioHeader.sampleRate;
                    long durationUs = Util.scaleLargeTimestamp(frameCount,
                            (sampleRate >= 32000 ? 1152 : 576) * 1000000L, sampleRate);
                    int entryCount = frame.readUnsignedShort();
                    int scale = frame.readUnsignedShort();
                    int entrySize = frame.readUnsignedShort();
                    frame.skipBytes(2);
                    long segmentPosition = position + mpegAudioHeader.frameSize;
                    // Entry 0 maps time 0 to the first audio byte after this frame, so the arrays
                    // need entryCount + 1 slots.
                    long[] timesUs = new long[entryCount + 1];
                    long[] positions = new long[entryCount + 1];
                    timesUs[0] = 0L;
                    positions[0] = segmentPosition;
                    boolean validEntries = true;
                    for (int index = 1; index < entryCount + 1; index++) {
                        int segmentSize;
                        if (entrySize == 1) {
                            segmentSize = frame.readUnsignedByte();
                        } else if (entrySize == 2) {
                            segmentSize = frame.readUnsignedShort();
                        } else if (entrySize == 3) {
                            segmentSize = frame.readUnsignedInt24();
                        } else if (entrySize == 4) {
                            segmentSize = frame.readUnsignedIntToInt();
                        } else {
                            // Unsupported entry size: the table cannot be used.
                            validEntries = false;
                            break;
                        }
                        // Each table entry advances the byte position by its size times scale.
                        segmentPosition += segmentSize * scale;
                        // Entry times are evenly spaced. For example, with 100 entries and a
                        // duration of 200,000,000 µs, entry 1 is at 2,000,000 µs.
                        timesUs[index] = index * durationUs / entryCount;
                        // When the stream length is known (not -1), positions are capped at it.
                        positions[index] = length == -1L ? segmentPosition : Math.min(length, segmentPosition);
                    }
                    if (validEntries) {
                        frameSeeker = new VbriSeeker(timesUs, positions, durationUs);
                    }
                }
                // The VBRI frame is consumed so it is not treated as audio.
                defaultInput.skipFully(mpegAudioHeader.frameSize);
            } else {
                // With no tag, the peek is rewound so the first frame is read as ordinary audio
                // below.
                defaultInput.peekBufferPosition = 0;
                frameSeeker = null;
            }

            // Fall back to a constant bitrate seeker if no usable seeker was found.
            seeker = frameSeeker;
            // The constant bitrate seeker is used when no seeker was built, or when the built one
            // cannot seek and flags bit 1 is set.
            if (frameSeeker == null || (!frameSeeker.isSeekable()
                    && (flags & 1) != 0)) {
                seeker = getConstantBitrateSeeker(input);
            }

            ((ExtractorOutputImpl) output).seekMap(seeker);

            // Publishes the audio format once, with 4096 as the maximum input size. Metadata is
            // left out when flags bit 2 is set.
            trackOutput.format(Format.createAudioSampleFormat(null, mpegAudioHeader.mimeType, null,
                    -1, 4096, mpegAudioHeader.channels,
                    mpegAudioHeader.sampleRate, -1, gaplessInfo.encoderDelay,
                    gaplessInfo.encoderPadding, null, null, 0, null,
                    (flags & 2) != 0 ? null : metadata));
        }

        // Starts a new frame. Running out of input before its 4 header bytes ends the stream with
        // -1.
        if (remainingFrameBytes == 0) {
            DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
            defaultInput.peekBufferPosition = 0;
            if (!defaultInput.peekFully(scratch.data, 0, 4, true)) {
                return -1;
            }
            scratch.setPosition(0);
            int sampleHeaderData = scratch.readInt();
            // The header must match the synchronized one in the compared bits and give a valid
            // frame size. If not, one byte is dropped and synchronizedHeader is cleared so the
            // next read searches again.
            if (!headersMatch(sampleHeaderData, synchronizedHeader)
                    || MpegAudioHeader.getFrameSize(sampleHeaderData) == -1) {
                // Synchronization was lost; resynchronize starting at the next byte.
                defaultInput.skipFully(1);
                synchronizedHeader = 0;
                return 0;
            }
            MpegAudioHeader.populateHeader(sampleHeaderData, mpegAudioHeader);
            // For example, with timestampOffsetUs 5,000,000, a seeker time of 1,000,000 for this
            // position and 0 for byte 0, the first sample time becomes 6,000,000 µs.
            if (firstSampleTimeUs == -9223372036854775807L) {
                firstSampleTimeUs = seeker.getTimeUs(defaultInput.position);
                if (timestampOffsetUs != -9223372036854775807L) {
                    long firstFramePosition = seeker.getTimeUs(0L);
                    firstSampleTimeUs += timestampOffsetUs - firstFramePosition;
                }
            }
            remainingFrameBytes = mpegAudioHeader.frameSize;
        }

        // sampleData may append only part of the frame. remainingFrameBytes carries the rest over
        // to the next call, which skips header parsing.
        int bytesAppended = trackOutput.sampleData(input, remainingFrameBytes, true);
        if (bytesAppended == -1) {
            return -1;
        }

        remainingFrameBytes -= bytesAppended;
        if (remainingFrameBytes > 0) {
            return 0;
        }

        // For example, after 10 frames of 1152 samples at 44100 Hz, this frame starts 11520 ×
        // 1000000 / 44100 = 261,224 µs after firstSampleTimeUs.
        long timeUs = firstSampleTimeUs + (framesWritten * 1000000L)
                / mpegAudioHeader.sampleRate;
        trackOutput.sampleMetadata(timeUs, 1, mpegAudioHeader.frameSize, 0,
                null);
        // Advances by the frame's sample count so the next frame's time follows on from this one.
        framesWritten += mpegAudioHeader.samplesPerFrame;
        remainingFrameBytes = 0;
        return 0;
    }

    /**
     * Synchronizes the input with the MP3 stream. At the start of the stream, any ID3 tags are
     * read first. Then up to four consecutive matching frame headers are searched for, skipping
     * leading junk. If {@code sniffing} is set, the search is limited to 16384 bytes instead of
     * 131072 and the input is only peeked.
     *
     * @param input The {@link ExtractorInput} from which data should be read.
     * @param sniffing Whether the synchronization is attempted while sniffing.
     * @return Whether a valid header was found.
     * @throws InterruptedException If the thread is interrupted.
     */
    public final boolean synchronize(ExtractorInput input, boolean sniffing)
            throws EOFException, InterruptedException, ParserException, ByteSource.ByteSourceException {
        int searchLimitBytes = sniffing ? 16384 : 131072;
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        // Peeking starts fresh from the current read position.
        defaultInput.peekBufferPosition = 0;
        int peekedId3Length = 0;
        int peekedId3Bytes;
        // ID3 tags are looked for only at the very start of the stream; after a seek the search
        // begins with frame headers.
        if (defaultInput.position == 0L) {
            while (true) {
                // The loop keeps going while tags follow one another, adding each tag's length to
                // peekedId3Length.
                defaultInput.peekFully(scratch.data, 0, 10, false);
                scratch.setPosition(0);
                if (scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
                    defaultInput.peekBufferPosition = 0;
                    defaultInput.advancePeekPosition(peekedId3Length, false);
                    // Because position is 0 here, this is the total byte length of all leading ID3
                    // tags.
                    peekedId3Bytes = (int) (defaultInput.position + defaultInput.peekBufferPosition);
                    if (!sniffing) {
                        // In read mode the tags are consumed now so that frame search starts at
                        // the first byte after them.
                        defaultInput.skipFully(peekedId3Bytes);
                    }
                    break;
                }
                scratch.skipBytes(3);
                // The size field excludes the 10-byte header, so tagLength adds it back.
                int framesLength = scratch.readSynchSafeInt();
                int tagLength = framesLength + 10;
                if (metadata == null) {
                    // A tag that claims to run past the known stream length ends synchronization
                    // with EOFException.
                    if (defaultInput.streamLength != -1L
                            && defaultInput.position + defaultInput.peekBufferPosition + framesLength
                            > defaultInput.streamLength) {
                        throw new EOFException();
                    }
                    byte[] id3Data = new byte[tagLength];
                    System.arraycopy(scratch.data, 0, id3Data, 0, 10);
                    defaultInput.peekFully(id3Data, 10, framesLength, false);
                    // When flags bit 2 is set, the predicate limits decoding to the frames that
                    // carry gapless info.
                    Id3Decoder.FramePredicate framePredicate =
                            (flags & 2) != 0 ? GaplessInfoHolder.GAPLESS_INFO_ID3_FRAME_PREDICATE : null;
                    Metadata decoded = new Id3Decoder(framePredicate).decode(id3Data, tagLength);
                    metadata = decoded;
                    if (decoded != null) {
                        gaplessInfo.setFromMetadata(decoded);
                    }
                } else {
                    // Tags after the first are stepped over without decoding.
                    defaultInput.advancePeekPosition(framesLength, false);
                }
                peekedId3Length += tagLength;
            }
        } else {
            peekedId3Bytes = 0;
        }
        int validFrameCount = 0;
        int candidateSynchronizedHeader = 0;
        int searchedBytes = 0;
        // The last argument becomes true once a valid frame has been seen, so the loop may stop
        // when input runs out with the frames found so far.
        while (defaultInput.peekFully(scratch.data, 0, 4, validFrameCount > 0)) {
            scratch.setPosition(0);
            int headerData = scratch.readInt();
            int frameSize;
            // Any header with a valid frame size can start a candidate sequence. The frames after
            // it must match that candidate.
            if ((candidateSynchronizedHeader == 0
                    || headersMatch(headerData, candidateSynchronizedHeader))
                    && (frameSize = MpegAudioHeader.getFrameSize(headerData)) != -1) {
                // The header is valid.
                validFrameCount++;
                // The first valid header fills mpegAudioHeader and becomes the candidate. The
                // fourth valid header ends the search.
                if (validFrameCount == 1) {
                    MpegAudioHeader.populateHeader(headerData, mpegAudioHeader);
                    candidateSynchronizedHeader = headerData;
                } else if (validFrameCount == 4) {
                    break;
                }
                // The four header bytes are already peeked, so advancing frameSize − 4 lands where
                // the next header should begin.
                defaultInput.advancePeekPosition(frameSize - 4, false);
            } else {
                // The counter is post-incremented, so the search gives up on the mismatch after
                // searchLimitBytes misses. Sniffing returns false; reading throws.
                if (searchedBytes++ == searchLimitBytes) {
                    if (!sniffing) {
                        throw new ParserException("Searched too many bytes.");
                    }
                    return false;
                }
                candidateSynchronizedHeader = 0;
                validFrameCount = 0;
                // Sniffing restarts the peek one byte further past the tags. Reading discards one
                // byte instead.
                if (sniffing) {
                    defaultInput.peekBufferPosition = 0;
                    defaultInput.advancePeekPosition(peekedId3Bytes + searchedBytes, false);
                } else {
                    defaultInput.skipFully(1);
                }
            }
        }
        if (sniffing) {
            // After a successful sniff, the ID3 bytes and skipped junk are consumed, leaving the
            // input at the first frame.
            defaultInput.skipFully(peekedId3Bytes + searchedBytes);
        } else {
            // In read mode, the matched frames remain unread for read to consume.
            defaultInput.peekBufferPosition = 0;
        }
        synchronizedHeader = candidateSynchronizedHeader;
        return true;
    }

    /**
     * Peeks the four header bytes at the current peek position and overwrites mpegAudioHeader with
     * them. The bitrate of that frame and the current position then define the seeker.
     */
    public final Seeker getConstantBitrateSeeker(ExtractorInput input)
            throws EOFException, InterruptedException, ByteSource.ByteSourceException {
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        defaultInput.peekFully(scratch.data, 0, 4, false);
        scratch.setPosition(0);
        MpegAudioHeader.populateHeader(scratch.readInt(), mpegAudioHeader);
        return new ConstantBitrateSeeker(defaultInput.position, mpegAudioHeader.bitrate,
                defaultInput.streamLength);
    }

    /**
     * Clearing bits 0–9 and 12–16 compares only the remaining header bits. In the standard MPEG
     * audio header layout these are the sync word, version, layer and sampling-rate index, so
     * frames may differ in bitrate, padding and channel mode.
     */
    public static boolean headersMatch(int headerA, long headerB) {
        return (headerA & ~0x1f3ff) == (headerB & ~0x1f3ffL);
    }

    /** Seeks in an MP3 stream. */
    public interface Seeker extends SeekMap {

        /**
         * Maps a byte position in the stream to the corresponding time.
         *
         * @param position A byte offset in the stream.
         * @return The corresponding time in microseconds.
         */
        long getTimeUs(long position);

    }

}
