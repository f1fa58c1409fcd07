package unnamed;

/**
 * A grid filled row by row in the order the widgets are added. A column whose cell was added
 * with a width percentage takes that share of the width; the other columns share the rest.
 */
public final class TableLayout extends Layout {
	/**
	 * How a cell is placed.
	 */
	public static final class Constraint {
		int percent;

		Constraint() {
		}

		/**
		 * The share of the width, in percent, that this cell's column takes.
		 */
		public void setWidthPercentage(final int percent) {
			this.percent = percent;
		}
	}

	private final int cols;

	/**
	 * The rows grow as needed; only the columns are fixed.
	 */
	public TableLayout(final int rows, final int cols) {
		this.cols = cols;
	}

	public static Constraint createConstraint() {
		return new Constraint();
	}

	private int[] widths(final Container c, final int width) {
		final int[] ws = new int[cols];
		int used = 0, free = cols;
		for (int i = 0; i < c.children.size(); i++) {
			final Object con = c.constraints.elementAt(i);
			if (con instanceof Constraint && ((Constraint) con).percent > 0 && ws[i % cols] == 0) {
				used += ws[i % cols] = width * ((Constraint) con).percent / 100;
				free--;
			}
		}
		for (int col = 0; col < cols; col++) {
			if (ws[col] == 0 && free > 0) {
				ws[col] = (width - used) / free;
			}
		}
		return ws;
	}

	private static int rowH(final Container c, final int row, final int[] ws) {
		int rh = 0;
		for (int col = 0, i = row * ws.length; col < ws.length && i < c.children.size(); col++, i++) {
			rh = Math.max(rh, c.child(i).prefH(ws[col]));
		}
		return rh;
	}

	void layout(final Container c) {
		final int[] ws = widths(c, c.w);
		for (int row = 0, y = 0; row * cols < c.children.size(); row++) {
			final int rh = rowH(c, row, ws);
			for (int col = 0, x = 0, i = row * cols; col < cols && i < c.children.size(); x += ws[col++], i++) {
				c.child(i).setBounds(x, y, ws[col], rh);
			}
			y += rh;
		}
	}

	int prefW(final Container c) {
		final int[] ws = new int[cols];
		int size = 0;
		for (int i = 0; i < c.children.size(); i++) {
			ws[i % cols] = Math.max(ws[i % cols], c.child(i).prefW());
		}
		for (int col = 0; col < cols; col++) {
			size += ws[col];
		}
		return size;
	}

	int prefH(final Container c, final int width) {
		final int[] ws = widths(c, width);
		int size = 0;
		for (int row = 0; row * cols < c.children.size(); row++) {
			size += rowH(c, row, ws);
		}
		return size;
	}
}
