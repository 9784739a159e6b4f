// Stand-in for the media player's own Format type (not served by any registry): it only holds
// what it is given.
package com.vivo.google.android.exoplayer3;

import com.vivo.google.android.exoplayer3.metadata.Metadata;

import java.util.List;

/** A track's format. -1 means no value. */
public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int maxInputSize;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final List<byte[]> initializationData;
    public final Object drmInitData;
    public final int selectionFlags;
    public final String language;
    public final Metadata metadata;

    private Format(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize,
            int channelCount, int sampleRate, int pcmEncoding, int encoderDelay, int encoderPadding,
            List<byte[]> initializationData, Object drmInitData, int selectionFlags, String language,
            Metadata metadata) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.pcmEncoding = pcmEncoding;
        this.encoderDelay = encoderDelay;
        this.encoderPadding = encoderPadding;
        this.initializationData = initializationData;
        this.drmInitData = drmInitData;
        this.selectionFlags = selectionFlags;
        this.language = language;
        this.metadata = metadata;
    }

    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs,
            int bitrate, int maxInputSize, int channelCount, int sampleRate, int pcmEncoding,
            int encoderDelay, int encoderPadding, List<byte[]> initializationData, Object drmInitData,
            int selectionFlags, String language, Metadata metadata) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, channelCount, sampleRate,
                pcmEncoding, encoderDelay, encoderPadding, initializationData, drmInitData,
                selectionFlags, language, metadata);
    }
}
