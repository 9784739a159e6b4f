package unnamed;

/**
 * State shared by the parsers of one document; handed along to each value parser.
 */
public final class ParseContext {
}
