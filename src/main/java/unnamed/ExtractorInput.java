package unnamed;

/** The bytes an {@link Extractor} reads; extractors work through {@link DefaultExtractorInput}. */
public interface ExtractorInput {
}
