/*
 * Holds an array of Rule values with its length, indexed reads, element-wise equality and a lazily
 * cached hash.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableArrayHolder {

	public final int size;

	public final Rule[] items;

	public int cachedHash;

	public ImmutableArrayHolder(Rule... array) {
		this.items = array;
		this.size = array.length;
	}

	public Rule get(int pos) {
		return this.items[pos];
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || o.getClass() != ImmutableArrayHolder.class) {
			return false;
		}
		ImmutableArrayHolder that = (ImmutableArrayHolder) o;
		return Arrays.equals(this.items, that.items);
	}

	@Override
	public int hashCode() {
		// Zero marks the hash as not yet computed, so a hash that works out to exactly zero is
		// recomputed on every call.
		if (this.cachedHash == 0) {
			this.cachedHash = Arrays.hashCode(this.items) + 17 * 31;
		}
		return this.cachedHash;
	}

	public Rule[] getItems() {
		return this.items.clone();
	}
}
