package unnamed;

/** Where an {@link Extractor} puts its tracks; extractors work through {@link ExtractorOutputImpl}. */
public interface ExtractorOutput {
}
