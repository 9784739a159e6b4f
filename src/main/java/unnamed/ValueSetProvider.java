/*
 * Factory whose build returns a new lambda ValueSet each time; its single method always answers
 * true.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Makes ValueSets: create() gives a builder, build() the set. Nothing puts values in, so every
 * set built is empty.
 */
public final class ValueSetProvider {

    public static ValueSetProvider create() {
        return new ValueSetProvider();
    }

    public ValueSet build() {
        return () -> true;
    }
}
