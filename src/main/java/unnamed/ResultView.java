package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A report drawn as a table; up/down scroll its rows. Rows may differ in length and hold nulls.
 */
public class ResultView extends Widget {
	final String[][] rows;

	private int top;

	public ResultView(final String[][] rows) {
		this.rows = rows;
	}

	boolean focusable() {
		return true;
	}

	private int rowH() {
		return getStyle().font().getHeight() + 2;
	}

	/**
	 * Each column's widest cell, all shrunk alike when the table is wider than the width.
	 */
	private int[] widths(final int width) {
		int cols = 0, total = 0;
		for (int r = 0; r < rows.length; r++) {
			cols = Math.max(cols, rows[r] == null ? 0 : rows[r].length);
		}
		final int[] ws = new int[cols];
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; rows[r] != null && c < rows[r].length; c++) {
				if (rows[r][c] != null) {
					ws[c] = Math.max(ws[c], getStyle().font().stringWidth(rows[r][c]) + 2 * PAD);
				}
			}
		}
		for (int c = 0; c < cols; c++) {
			total += ws[c];
		}
		for (int c = 0; total > width && c < cols; c++) {
			ws[c] = ws[c] * width / total;
		}
		return ws;
	}

	int prefW() {
		return UiManager.getInstance().width;
	}

	/**
	 * One row: the view takes the room its form gives it and scrolls within it.
	 */
	int prefH(final int width) {
		return rowH();
	}

	void paint(final Graphics g) {
		super.paint(g);
		final int[] ws = widths(w - 1);
		final int rh = rowH();
		final int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		final Font font = getStyle().font();
		for (int r = top, y = 0; r < rows.length && y < h; r++, y += rh) {
			for (int c = 0, x = 0; rows[r] != null && c < rows[r].length; x += ws[c++]) {
				if (rows[r][c] != null) {
					g.clipRect(x, y, ws[c], rh);
					g.setColor(ThemeManager.color(ThemeManager.FG));
					font.drawString(g, rows[r][c], x + PAD, y + 1);
					g.setClip(cx, cy, cw, ch);
				}
				g.setColor(ThemeManager.color(ThemeManager.BORDER));
				g.drawLine(x, y, x, y + rh);
			}
			g.setColor(ThemeManager.color(ThemeManager.BORDER));
			g.drawLine(0, y + rh, w - 1, y + rh);
		}
		g.setColor(ThemeManager.color(isActive() ? ThemeManager.SEL_BG : ThemeManager.BORDER));
		g.drawRect(0, 0, w - 1, h - 1);
	}

	boolean key(final int code, final int game) {
		if (game == Canvas.UP && top > 0) {
			top--;
		} else if (game == Canvas.DOWN && top + h / rowH() < rows.length) {
			top++;
		} else {
			return false;
		}
		return true;
	}
}
