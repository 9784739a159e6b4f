/*
 * Holds the numeric value parsed for one effect, as a final double.
 */
package unnamed;

/**
 * An effect read from JSON: its value.
 */
public final class ParsedEffect {

  public final double value;

  public ParsedEffect(double value) {
    this.value = value;
  }
}
