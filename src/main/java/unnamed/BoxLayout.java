/*
 * Lays children end to end from the origin. Any axis other than 1 stacks them downwards.
 */
package unnamed;

/**
 * Widgets in a row (axis 1, across) or a column (axis 2, down).
 */
public final class BoxLayout extends Layout {
	private final int axis;

	public BoxLayout(final int axis) {
		this.axis = axis;
	}

	/**
	 * Across: each widget's own width, all shrunk alike when the row is too wide.
	 */
	private static int[] widths(final Container c, final int width) {
		final int n = c.children.size();
		final int[] ws = new int[n];
		int total = 0;
		for (int i = 0; i < n; i++) {
			total += ws[i] = c.child(i).prefW();
		}
		// Each width is scaled by width/total while total, which is never updated, exceeds the
		// room. For example, widths 60 and 40 in 50 become 30 and 20. Integer division can leave
		// the sum slightly short.
		for (int i = 0; total > width && i < n; i++) {
			ws[i] = ws[i] * width / total;
		}
		return ws;
	}

	void layout(final Container c) {
		final int[] ws = axis == 1 ? widths(c, c.w) : null;
		for (int i = 0, pos = 0; i < c.children.size(); i++) {
			final Widget k = c.child(i);
			if (ws != null) {
				// In a row, every child gets the full container height.
				k.setBounds(pos, 0, ws[i], c.h);
				pos += ws[i];
			} else {
				final int kh = k.prefH(c.w);
				k.setBounds(0, pos, c.w, kh);
				// In a column, every child gets the full width and its own preferred height for
				// that width.
				pos += kh;
			}
		}
	}

	int prefW(final Container c) {
		int size = 0;
		for (int i = 0; i < c.children.size(); i++) {
			final int kw = c.child(i).prefW();
			size = axis == 1 ? size + kw : Math.max(size, kw);
		}
		return size;
	}

	int prefH(final Container c, final int width) {
		final int[] ws = axis == 1 ? widths(c, width) : null;
		int size = 0;
		for (int i = 0; i < c.children.size(); i++) {
			// Across, the height is the tallest child at its shrunk width. Down, the heights are
			// added at the full width.
			size = ws != null ? Math.max(size, c.child(i).prefH(ws[i])) : size + c.child(i).prefH(width);
		}
		return size;
	}
}
