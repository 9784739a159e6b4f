/*
 * Three levels whose ordinals index a ShareCodec's params, so reordering them changes which params
 * each level gets.
 */
package unnamed;

/**
 * How much extra data each share carries; a ShareCodec gives one block layout for each.
 */
public enum ShareConfig {
    LOW, MEDIUM, HIGH
}
