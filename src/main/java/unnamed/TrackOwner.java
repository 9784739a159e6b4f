package unnamed;

/**
 * The audio output that owns a track handed to an AudioTrackReleaser.
 */
public interface TrackOwner {
}
