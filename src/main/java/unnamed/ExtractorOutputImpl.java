/*
 * Collects everything an extractor emits, in memory. Tracks are kept by id in the order they first
 * appear. Each track appends all its sample bytes to one stream and records each sample's time,
 * flags and size in three parallel lists.
 */
package unnamed;

import com.vivo.google.android.exoplayer3.Format;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps what an extractor outputs: its tracks with their formats and samples, and the seek map. */
public final class ExtractorOutputImpl implements ExtractorOutput {
    /**
     * LinkedHashMap keeps tracks in the order their ids were first seen.
     */
    public final Map<Integer, Track> tracks = new LinkedHashMap<>();
    public boolean tracksEnded;
    public SeekMap seekMap;

    /** The track with the id given, made on first use. */
    public TrackOutput track(int id, int type) {
        // A repeated id returns the existing track, and the type given in the later call is
        // ignored.
        Track track = tracks.get(id);
        if (track == null) {
            track = new Track(type);
            tracks.put(id, track);
        }
        return track;
    }

    public void endTracks() {
        tracksEnded = true;
    }

    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    /** One track's format, sample bytes and sample times, flags and sizes. */
    public static final class Track implements TrackOutput {
        public final int type;
        public Format format;
        /**
         * Samples are packed back to back; walking sampleSizes in order splits the bytes into
         * samples.
         */
        public final ByteArrayOutputStream data = new ByteArrayOutputStream();
        public final List<Long> sampleTimesUs = new ArrayList<>();
        public final List<Integer> sampleFlags = new ArrayList<>();
        public final List<Integer> sampleSizes = new ArrayList<>();

        public Track(int type) {
            this.type = type;
        }

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput)
                throws EOFException, ByteSource.ByteSourceException {
            byte[] buffer = new byte[length];
            // Needs a DefaultExtractorInput, since the cast fails for any other input. read may
            // return fewer than length bytes, so only those are appended and the caller must call
            // again for the rest.
            int read = ((DefaultExtractorInput) input).read(buffer, 0, length);
            if (read == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            data.write(buffer, 0, read);
            return read;
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey) {
            // Entry i of each list describes sample i; offset and encryptionKey are not kept.
            sampleTimesUs.add(timeUs);
            sampleFlags.add(flags);
            sampleSizes.add(size);
        }
    }
}
