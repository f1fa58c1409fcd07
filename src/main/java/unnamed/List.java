/*
 * Paints a fixed array of items as rows of equal height through the set renderer, keeps the
 * selected row in view, and moves the selection with up/down keys or taps. Row height and
 * preferred width both come from the renderer's widget for the first item, so every row is drawn
 * as tall as that one. A list with items needs its renderer set before it is measured or painted.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import MitaZa.CommandEvent;

/**
 * Rows drawn by a renderer; up/down move the selection and fire runs the form's default command.
 */
public class List extends Widget {
	private final Object[] items;

	private ListCellRenderer renderer;

	int selected;

	private int top;

	public List(final Object[] items) {
		this.items = items;
	}

	public void setRenderer(final ListCellRenderer renderer) {
		this.renderer = renderer;
	}

	public Object getSelectedItem() {
		return items.length == 0 ? null : items[selected];
	}

	boolean focusable() {
		return true;
	}

	private int rowH() {
		return items.length == 0 ? 0 : renderer.getCellRendererComponent(this, items[0], 0, false).prefH(w);
	}

	int prefW() {
		return items.length == 0 ? 0 : renderer.getCellRendererComponent(this, items[0], 0, false).prefW();
	}

	int prefH(final int width) {
		return rowH() * items.length;
	}

	void paint(final Graphics g) {
		super.paint(g);
		final int rh = rowH();
		if (rh == 0) {
			return;
		}
		final int shown = Math.max(1, h / rh);
		// Clamps top so that the selected row lies among the shown rows. For example, with 3 rows
		// shown, selected 5 and top 0, top becomes max(0, 5 - 3 + 1) = 3.
		top = Math.max(Math.min(top, selected), selected - shown + 1);
		for (int i = top; i < items.length && i < top + shown; i++) {
			g.translate(0, (i - top) * rh);
			if (i == selected) {
				draw(g, renderer.getFocusComponent(), rh);
			}
			draw(g, renderer.getCellRendererComponent(this, items[i], i, i == selected), rh);
			// Undoes the translate above, so each row is drawn relative to the list's own origin.
			g.translate(0, (top - i) * rh);
		}
	}

	private void draw(final Graphics g, final Widget row, final int rh) {
		row.setBounds(0, 0, w, rh);
		row.layout();
		row.paint(g);
	}

	boolean key(final int code, final int game) {
		final int next = selected + (game == Canvas.UP ? -1 : game == Canvas.DOWN ? 1 : 0);
		// Returning false for other keys, or at either end of the list, lets the form move the
		// focus to the previous or next widget instead.
		if (next == selected || next < 0 || next >= items.length) {
			return false;
		}
		selected = next;
		return true;
	}

	void fire() {
		final Form form = form();
		if (form != null && form.defaultCommand != null) {
			form.dispatch(form.defaultCommand, new CommandEvent(form.defaultCommand));
		}
	}

	/**
	 * Selects the row tapped and fires.
	 */
	void tap(final int px, final int py) {
		final int rh = rowH();
		// A tap below the last item does not change the selection.
		if (rh > 0 && top + py / rh < items.length) {
			selected = top + py / rh;
			fire();
		}
	}
}
