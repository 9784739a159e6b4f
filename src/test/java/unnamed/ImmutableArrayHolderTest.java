/*
 * Checks that ImmutableArrayHolder keeps its elements in order and accepts nulls. Equality and
 * hash are compared element by element, and getItems hands out a copy of the array that callers
 * cannot use to change the holder.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ImmutableArrayHolderTest {

    @Test
    public void getEqualsHashAndCopies() {
        // Anonymous Rule instances have identity equality, so a and b are each equal only to
        // themselves.
        Rule a = new Rule() {};
        Rule b = new Rule() {};
        ImmutableArrayHolder holder = new ImmutableArrayHolder(a, null, b);
        assertSame(b, holder.get(2));
        ImmutableArrayHolder same = new ImmutableArrayHolder(a, null, b);
        assertEquals(holder, same);
        assertEquals(holder.hashCode(), same.hashCode());
        // The same elements in another order do not make an equal holder.
        assertNotEquals(holder, new ImmutableArrayHolder(b, null, a));

        Rule[] items = holder.getItems();
        assertArrayEquals(new Rule[] {a, null, b}, items);
        // Writing into the returned array must leave the holder untouched.
        items[0] = b;
        assertSame(a, holder.get(0));
    }
}
