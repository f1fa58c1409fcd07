package unnamed;

import java.util.Vector;

/**
 * A growing list of items, handed over as an array.
 */
public final class ItemList {
	private final Vector items = new Vector();

	public void add(final Object item) {
		items.addElement(item);
	}

	public Object[] toArray() {
		final Object[] all = new Object[items.size()];
		items.copyInto(all);
		return all;
	}
}
