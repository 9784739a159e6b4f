package unnamed;

/**
 * A renderer of one kind of track, handed in by the player.
 */
public interface TrackRenderer {

  /** One of the MediaUtil.TRACK_TYPE_ values. */
  int getTrackType();
}
