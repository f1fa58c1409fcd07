package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An editable one-line text field with a caret.
 */
public class TextInput extends TextLabel {
	public TextInput() {
		this("");
	}

	public TextInput(final String text) {
		super(text);
		editable = true;
	}

	/**
	 * "123" makes the virtual keyboard offer digits only.
	 */
	public void setInputMode(final String mode) {
		inputMode = mode;
	}

	public void setMaxSize(final int size) {
		maxSize = size;
	}

	public void setOverwriteMode(final boolean overwrite) {
		this.overwrite = overwrite;
	}

	/**
	 * The lcdui TextField constraint its TextBox editor uses.
	 */
	public void setConstraints(final int constraints) {
		this.constraints = constraints;
	}

	int prefH(final int width) {
		return getStyle().font().getHeight() + 2 * PAD;
	}

	/**
	 * Draws the line shifted left as far as needed to show the caret.
	 */
	void paint(final Graphics g) {
		paintFocus(g);
		final Font font = getStyle().font();
		final int caretX = font.stringWidth(text.substring(0, caret));
		final int shift = isActive() ? Math.max(0, caretX - (w - 2 * PAD - 2)) : 0;
		g.setColor(fg());
		font.drawString(g, text, PAD - shift, PAD);
		if (isActive() && editable) {
			g.drawLine(PAD + caretX - shift, PAD, PAD + caretX - shift, h - PAD);
		}
	}
}
