package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A box drawn over the form with a title, wrapped text and one row per choice. Up/down move
 * between the choices (and scroll the text past the first or last), fire or the left soft key
 * takes the chosen one, the right soft key cancels. The form's menu and a combo box's pick list
 * are such boxes too.
 */
public class MessageDialog {
	static final int PENDING = -2;

	final String title;

	final String text;

	private final String[] items;

	int sel;

	/** The choice taken, -1 when cancelled. */
	int result = PENDING;

	private MessageDialog under;

	private int top;

	private int itemTop;

	private int lines;

	private int shownLines;

	private int shownItems;

	private int itemsY;

	private int rowH;

	MessageDialog(final String title, final String text, final String[] items) {
		this.title = title;
		this.text = text;
		this.items = items;
	}

	/**
	 * Waits for the user; true when the ok choice is taken.
	 */
	public static boolean show(final String title, final String text, final String okLabel, final String cancelLabel) {
		return confirm(title, text, 0, null, okLabel, cancelLabel);
	}

	/**
	 * Waits for the user; true when the ok choice is taken. On the event thread it keeps
	 * handling events until then. The type and icon are not shown.
	 */
	public static boolean confirm(final String title, final String text, final int type, final Image icon, final String okLabel, final String cancelLabel) {
		final Vector labels = new Vector();
		if (okLabel != null) {
			labels.addElement(okLabel);
		}
		if (cancelLabel != null) {
			labels.addElement(cancelLabel);
		}
		final String[] items = new String[labels.size()];
		labels.copyInto(items);
		final MessageDialog d = new MessageDialog(title, text, items);
		final UiManager ui = UiManager.getInstance();
		if (ui.isEventThread()) {
			d.open();
			ui.paint();
			ui.loop(d);
		} else {
			ui.runLater(new UiManager.Event(UiManager.Event.OPEN, 0, 0, d));
			synchronized (d) {
				while (d.result == PENDING) {
					try {
						d.wait();
					} catch (final InterruptedException e) {
						break;
					}
				}
			}
		}
		return okLabel != null && d.result == 0;
	}

	/**
	 * Shows this box over the form (and over any box already open).
	 */
	void open() {
		final UiManager ui = UiManager.getInstance();
		under = ui.popup;
		ui.popup = this;
	}

	private void done(final int index) {
		UiManager.getInstance().popup = under;
		synchronized (this) {
			result = index;
			notifyAll();
		}
		picked(index);
	}

	/**
	 * Called with the choice taken, or -1.
	 */
	void picked(final int index) {
	}

	void key(final int code, final int game) {
		if (code == UiManager.SOFT_LEFT || game == Canvas.FIRE) {
			done(items.length == 0 ? -1 : sel);
		} else if (code == UiManager.SOFT_RIGHT) {
			done(-1);
		} else if (game == Canvas.UP || game == Canvas.DOWN) {
			final int step = game == Canvas.UP ? -1 : 1;
			if (sel + step >= 0 && sel + step < items.length) {
				sel += step;
			} else {
				top = Math.max(0, Math.min(top + step, lines - shownLines));
			}
		}
	}

	void tap(final int px, final int py) {
		if (py >= itemsY && py < itemsY + shownItems * rowH) {
			done(itemTop + (py - itemsY) / rowH);
		}
	}

	/**
	 * Draws the box at the bottom, above the soft key bar, which offers Select and Cancel.
	 */
	void paint(final Graphics g, final int width, final int height) {
		final Font font = ThemeManager.getInstance().font;
		final int fh = font.getHeight(), barH = UiManager.barHeight(), left = 4, boxW = width - 8;
		final Vector text = this.text == null ? new Vector() : TextLabel.wrap(this.text, font, boxW - 4 * Widget.PAD);
		final int room = height - 2 * barH - 4 - (title == null ? 0 : barH);
		rowH = fh + 2 * Widget.PAD;
		lines = text.size();
		shownItems = Math.min(items.length, Math.max(1, (room - (lines > 0 ? fh : 0)) / rowH));
		shownLines = Math.min(lines, (room - shownItems * rowH) / fh);
		top = Math.max(0, Math.min(top, lines - shownLines));
		itemTop = Math.max(Math.min(itemTop, sel), sel - shownItems + 1);
		final int boxH = (title == null ? 0 : barH) + shownLines * fh + shownItems * rowH + 2 * Widget.PAD;
		int y = height - barH - boxH;
		g.setClip(0, 0, width, height);
		g.setColor(ThemeManager.color(ThemeManager.BG));
		g.fillRect(left, y, boxW, boxH);
		g.setColor(ThemeManager.color(ThemeManager.BORDER));
		g.drawRect(left, y, boxW - 1, boxH - 1);
		if (title != null) {
			UiManager.strip(g, y, width, title, null);
			y += barH;
		}
		y += Widget.PAD;
		g.setColor(ThemeManager.color(ThemeManager.FG));
		for (int i = 0; i < shownLines; i++, y += fh) {
			font.drawString(g, (String) text.elementAt(top + i), left + 2 * Widget.PAD, y);
		}
		itemsY = y;
		for (int i = itemTop; i < itemTop + shownItems; i++, y += rowH) {
			if (i == sel) {
				g.setColor(ThemeManager.color(ThemeManager.SEL_BG));
				g.fillRect(left + Widget.PAD, y, boxW - 2 * Widget.PAD, rowH);
			}
			g.setColor(ThemeManager.color(i == sel ? ThemeManager.SEL_FG : ThemeManager.FG));
			font.drawString(g, items[i], left + 3 * Widget.PAD, y + Widget.PAD);
		}
		UiManager.strip(g, height - barH, width, "Select", "Cancel");
	}
}
