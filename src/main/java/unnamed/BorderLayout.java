/*
 * Places a container's children by the constraint each was added with. North and south span the
 * full width at their preferred heights. West and east fill the band between them at their
 * preferred widths, and center takes what is left. A missing place counts as zero size.
 */
package unnamed;

/**
 * One widget in each of "North", "South", "West", "East" and "Center", which takes what is left.
 */
public final class BorderLayout extends Layout {
	private static Widget get(final Container c, final String place) {
		final int i = c.constraints.indexOf(place);
		return i < 0 ? null : c.child(i);
	}

	private static int w(final Widget w) {
		return w == null ? 0 : w.prefW();
	}

	private static int h(final Widget w, final int width) {
		return w == null ? 0 : w.prefH(width);
	}

	void layout(final Container c) {
		final Widget north = get(c, "North"), south = get(c, "South"), west = get(c, "West"), east = get(c, "East"), center = get(c, "Center");
		int top = 0, bottom = c.h, left = 0, right = c.w;
		if (north != null) {
			// The assignment inside the call moves top below north, so the west, east and center
			// widgets start under it.
			north.setBounds(0, 0, c.w, top = north.prefH(c.w));
		}
		if (south != null) {
			final int sh = south.prefH(c.w);
			south.setBounds(0, bottom = c.h - sh, c.w, sh);
		}
		if (west != null) {
			// For example, with c.h 100, north 20 and south 10, west gets height 70 starting at y
			// 20.
			west.setBounds(0, top, left = west.prefW(), bottom - top);
		}
		if (east != null) {
			final int ew = east.prefW();
			east.setBounds(right = c.w - ew, top, ew, bottom - top);
		}
		if (center != null) {
			center.setBounds(left, top, right - left, bottom - top);
		}
	}

	int prefW(final Container c) {
		// The width is the widest of north, south, and the middle row's three widths added
		// together.
		return Math.max(Math.max(w(get(c, "North")), w(get(c, "South"))), w(get(c, "West")) + w(get(c, "Center")) + w(get(c, "East")));
	}

	int prefH(final Container c, final int width) {
		// The middle row is as tall as its tallest widget.
		final int middle = Math.max(h(get(c, "Center"), width), Math.max(h(get(c, "West"), width), h(get(c, "East"), width)));
		return h(get(c, "North"), width) + middle + h(get(c, "South"), width);
	}
}
