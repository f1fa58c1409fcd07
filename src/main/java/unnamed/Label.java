/*
 * Draws one line of text within the widget's bounds, with an optional icon before it, and sizes
 * itself from the style's font and the icon. Width, height and painting all measure and draw
 * through shown(), so a subclass that overrides it changes all three alike.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One line of text, with an optional icon before it.
 */
public class Label extends Widget {
	private String text;

	Image icon;

	/** 1 left, 3 right, 4 centre. */
	int alignment = 1;

	public Label() {
		this("");
	}

	public Label(final String text) {
		setText(text);
	}

	public void setText(final String text) {
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	public void setIcon(final Image icon) {
		this.icon = icon;
	}

	/**
	 * 1 left, 3 right, 4 centre.
	 */
	public void setAlignment(final int alignment) {
		this.alignment = alignment;
	}

	/**
	 * The text shown.
	 */
	String shown() {
		return getText();
	}

	private int iconW() {
		// The PAD gap between icon and text is counted only when there is text, so an icon shown
		// alone gets no extra gap.
		return icon == null ? 0 : icon.getWidth() + (shown().length() > 0 ? PAD : 0);
	}

	int prefW() {
		return iconW() + getStyle().font().stringWidth(shown()) + 2 * PAD;
	}

	int prefH(final int width) {
		return Math.max(icon == null ? 0 : icon.getHeight(), getStyle().font().getHeight()) + 2 * PAD;
	}

	void paint(final Graphics g) {
		super.paint(g);
		if (focusable()) {
			paintFocus(g);
		}
		final Font font = getStyle().font();
		final String s = shown();
		final int iw = iconW(), cw = iw + font.stringWidth(s);
		// Any alignment other than 3 or 4 starts the content at PAD. For example, centring content
		// 40 wide in a width of 100 gives a left of 30.
		final int left = alignment == 3 ? w - PAD - cw : alignment == 4 ? (w - cw) / 2 : PAD;
		if (icon != null) {
			g.drawImage(icon, left, (h - icon.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
		}
		g.setColor(fg());
		font.drawString(g, s, left + iw, (h - font.getHeight()) / 2);
	}
}
