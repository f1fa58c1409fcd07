package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

/**
 * Text wrapped over as many lines as it needs. When editable it takes the focus, typed keys go
 * in at the caret, and fire opens an editor: the virtual keyboard when one is set, else a TextBox.
 */
public class TextLabel extends Widget {
	/** The TextBox editor's commands. */
	static final javax.microedition.lcdui.Command OK = new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 1);

	static final javax.microedition.lcdui.Command CANCEL = new javax.microedition.lcdui.Command("Cancel", javax.microedition.lcdui.Command.CANCEL, 1);

	String text = "";

	boolean editable;

	int caret;

	int maxSize = 124;

	boolean overwrite;

	/** The lcdui TextField constraint of the TextBox editor. */
	int constraints;

	String inputMode;

	public TextLabel(final String text) {
		setText(text);
	}

	/**
	 * Puts the caret at the start in overwrite mode, else at the end.
	 */
	public void setText(final String text) {
		this.text = text == null ? "" : text;
		caret = overwrite ? 0 : this.text.length();
	}

	public String getText() {
		return text;
	}

	public void setEditable(final boolean editable) {
		this.editable = editable;
	}

	boolean focusable() {
		return editable;
	}

	/**
	 * Breaks the text at new lines, and at spaces (or anywhere) where a line would be wider than
	 * the width.
	 */
	static Vector wrap(final String text, final Font font, final int width) {
		final Vector lines = new Vector();
		for (int start = 0, end; start <= text.length(); start = end + 1) {
			end = text.indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String rest = text.substring(start, end);
			while (rest.length() > 1 && font.stringWidth(rest) > width) {
				int cut = rest.length() - 1;
				while (cut > 1 && font.stringWidth(rest.substring(0, cut)) > width) {
					cut--;
				}
				final int space = rest.lastIndexOf(' ', cut);
				if (space > 0) {
					cut = space;
				}
				lines.addElement(rest.substring(0, cut));
				rest = rest.substring(space > 0 ? cut + 1 : cut);
			}
			lines.addElement(rest);
		}
		return lines;
	}

	int prefW() {
		final Font font = getStyle().font();
		final Vector lines = wrap(text, font, Integer.MAX_VALUE);
		int size = 0;
		for (int i = 0; i < lines.size(); i++) {
			size = Math.max(size, font.stringWidth((String) lines.elementAt(i)));
		}
		return Math.min(size + 2 * PAD, UiManager.getInstance().width);
	}

	int prefH(final int width) {
		final Font font = getStyle().font();
		return wrap(text, font, width - 2 * PAD).size() * font.getHeight() + 2 * PAD;
	}

	void paint(final Graphics g) {
		super.paint(g);
		if (editable) {
			paintFocus(g);
		}
		final Font font = getStyle().font();
		final Vector lines = wrap(text, font, w - 2 * PAD);
		g.setColor(fg());
		for (int i = 0; i < lines.size(); i++) {
			font.drawString(g, (String) lines.elementAt(i), PAD, PAD + i * font.getHeight());
		}
	}

	boolean key(final int code, final int game) {
		if (!editable || code < 32 && code != 8 && code != -8) {
			return false;
		}
		if (code < 32) {
			if (caret > 0) {
				text = text.substring(0, caret - 1) + text.substring(caret);
				caret--;
			}
		} else {
			type((char) code);
		}
		return true;
	}

	/**
	 * Types a character at the caret, over the next one in overwrite mode.
	 */
	void type(final char c) {
		final boolean over = overwrite && caret < text.length();
		if (over || text.length() < maxSize) {
			text = text.substring(0, caret) + c + text.substring(over ? caret + 1 : caret);
			caret++;
		}
	}

	void fire() {
		if (editable) {
			if (UiManager.getVirtualKeyboard() != null) {
				UiManager.getVirtualKeyboard().edit(this);
			} else {
				new Editor(this);
			}
		}
	}

	/**
	 * Edits a field in an lcdui TextBox, then goes back to the canvas; OK copies the text.
	 */
	static final class Editor implements javax.microedition.lcdui.CommandListener, Runnable {
		private final TextLabel field;

		private final TextBox box;

		private boolean ok;

		Editor(final TextLabel field) {
			this.field = field;
			final Form form = field.form();
			box = new TextBox(form == null ? null : form.title, field.text, Math.max(field.maxSize, field.text.length()), field.constraints);
			box.addCommand(OK);
			box.addCommand(CANCEL);
			box.setCommandListener(this);
			UiManager.getInstance().display.setCurrent(box);
		}

		public void commandAction(final javax.microedition.lcdui.Command c, final Displayable d) {
			ok = c == OK;
			UiManager.getInstance().runLater(this);
		}

		public void run() {
			if (ok) {
				field.setText(box.getString());
			}
			UiManager.getInstance().display.setCurrent(UiManager.getInstance().canvas);
		}
	}
}
