/*
 * Decides whether loading should continue by comparing buffered duration with a minimum and
 * maximum window, with hysteresis inside the window. Track selection sets a byte target on the
 * shared allocator. updateBufferingState combines the duration zone, that target and the previous
 * isBuffering value. isBufferedEnough separately gates playback start using its own pair of
 * thresholds.
 */
package unnamed;

public final class BufferLoadControl implements LoadController {

  public static final int ZONE_ABOVE_MAX = 0;
  public static final int ZONE_WITHIN = 1;
  public static final int ZONE_BELOW_MIN = 2;

  public static final int
      DEFAULT_MIN_BUFFER_MS = 3000;

  public static final int DEFAULT_MAX_BUFFER_MS = 8000;

  public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;

  public static final int
      DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;

  public final PooledAllocator allocator;
  public final LoadEventListener listener;

  public final long minBufferUs;
  public final long maxBufferUs;
  public final long rebufferBufferUs;
  public final long playbackBufferUs;

  /**
   * Summed default buffer sizes of the selected tracks; 0 until tracks are selected and again
   * after reset.
   */
  public int targetBufferSize;
  public boolean isBuffering;

  
  public BufferLoadControl() {
    this(new PooledAllocator(true, 65536));
  }

  
  public BufferLoadControl(PooledAllocator allocator) {
    this(
        allocator,
        DEFAULT_MIN_BUFFER_MS,
        DEFAULT_MAX_BUFFER_MS,
        DEFAULT_BUFFER_FOR_PLAYBACK_MS,
        DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
  }

  
  public BufferLoadControl(
      PooledAllocator allocator,
      int minBufferMs,
      int maxBufferMs,
      long bufferForPlaybackMs,
      long bufferForPlaybackAfterRebufferMs) {
    this(
        allocator,
        minBufferMs,
        maxBufferMs,
        bufferForPlaybackMs,
        bufferForPlaybackAfterRebufferMs,
        null );
  }

  
  public BufferLoadControl(
      PooledAllocator allocator,
      int minBufferMs,
      int maxBufferMs,
      long bufferForPlaybackMs,
      long bufferForPlaybackAfterRebufferMs,
      LoadEventListener listener) {
    this.allocator = allocator;
    // Multiplying by 1000L widens to long before the product, so a large millisecond int cannot
    // overflow; the default 3000 ms becomes 3,000,000 us.
    minBufferUs = minBufferMs * 1000L;
    maxBufferUs = maxBufferMs * 1000L;
    playbackBufferUs = bufferForPlaybackMs * 1000L;
    rebufferBufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
    this.listener = listener;
  }

  @Override
  public void onReleased() {
    reset(true);
  }

  @Override
  public void onPlaybackEnded() {
    reset(true);
  }

  @Override
  public void onStopped() {
    reset(true);
  }

  @Override
  public BufferAllocator getAllocator() {
    return allocator;
  }

  @Override
  public void onTracksSelected(TrackRenderer[] renderers, TrackGroupList trackGroups, ImmutableArrayHolder trackSelections) {
    targetBufferSize = 0;
    for (int i = 0; i < renderers.length; i++) {
      // Only renderers whose selection at the same index is non-null add to the byte target.
      if (trackSelections.get(i) != null) {
        targetBufferSize += MediaUtil.getDefaultBufferSize(renderers[i].getTrackType());
      }
    }
    allocator.setTargetBufferSize(targetBufferSize);
  }

  @Override
  public boolean isBufferedEnough(long bufferedDurationUs, boolean rebuffer) {
    long minBufferedDurationUs = rebuffer ? rebufferBufferUs : playbackBufferUs;
    // A threshold of zero or less accepts any buffered amount; with the after-rebuffer default,
    // 4,000,000 us against 5,000,000 us returns false.
    return minBufferedDurationUs <= 0 || bufferedDurationUs >= minBufferedDurationUs;
  }

  @Override
  public boolean updateBufferingState(long bufferedDurationUs) {
    int bufferZone = getBufferZone(bufferedDurationUs);
    boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= targetBufferSize;
    boolean wasBuffering = isBuffering;
    // Inside the window loading continues only if it was already on and the byte target is unmet:
    // with defaults, 5,000,000 us stays true while buffering under target, but stays false when
    // reached from a non-buffering state.
    isBuffering =
        bufferZone == ZONE_BELOW_MIN || (bufferZone == ZONE_WITHIN && wasBuffering && !targetBufferSizeReached);
    return isBuffering;
  }

  public final int getBufferZone(long bufferedDurationUs) {
    // Exactly the maximum, or exactly the minimum, both fall into ZONE_WITHIN.
    if (bufferedDurationUs > maxBufferUs) {
      return ZONE_ABOVE_MAX;
    }
    return bufferedDurationUs < minBufferUs ? ZONE_BELOW_MIN : ZONE_WITHIN;
  }

  public final void reset(boolean resetAllocator) {
    targetBufferSize = 0;
    isBuffering = false;
    if (resetAllocator) {
      allocator.reset();
    }
  }
}
