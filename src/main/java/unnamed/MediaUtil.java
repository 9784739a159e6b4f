/*
 * Names the four track types as ints and maps each to a default buffer size in bytes: 4 MiB for
 * audio, 16 MiB for video, 128 KiB for text or metadata.
 */
package unnamed;

/**
 * Track types, and the bytes a player buffers by default for each.
 */
public final class MediaUtil {

  public static final int TRACK_TYPE_AUDIO = 1;
  public static final int TRACK_TYPE_VIDEO = 2;
  public static final int TRACK_TYPE_TEXT = 3;
  public static final int TRACK_TYPE_METADATA = 4;

  public static int getDefaultBufferSize(int trackType) {
    switch (trackType) {
      case TRACK_TYPE_AUDIO:
        return 4 * 1024 * 1024;
      case TRACK_TYPE_VIDEO:
        return 16 * 1024 * 1024;
      case TRACK_TYPE_TEXT:
      case TRACK_TYPE_METADATA:
        return 128 * 1024;
      default:
        // Any other type, unknown ones included, gets 0 bytes.
        return 0;
    }
  }
}
