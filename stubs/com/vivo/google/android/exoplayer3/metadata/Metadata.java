// Stand-in for the media player's own Metadata type (not served by any registry): it only holds
// the entries it is given.
package com.vivo.google.android.exoplayer3.metadata;

import java.util.List;

/** Metadata of a stream, as a list of entries. */
public final class Metadata {

    /** One metadata entry, such as an ID3 frame. */
    public interface Entry {
    }

    public final List<? extends Entry> entries;

    public Metadata(List<? extends Entry> entries) {
        this.entries = entries;
    }
}
