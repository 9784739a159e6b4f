package unnamed;

/**
 * The track groups a player offers its renderers, handed in by the player.
 */
public interface TrackGroupList {
}
