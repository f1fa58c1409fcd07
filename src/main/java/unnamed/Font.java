package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A font that widgets and the chart pictures draw with: one of the phone's system fonts.
 */
public final class Font {
	final javax.microedition.lcdui.Font font;

	private Font(final javax.microedition.lcdui.Font font) {
		this.font = font;
	}

	public static Font createSystemFont(final int face, final int style, final int size) {
		return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
	}

	/**
	 * Reads "face,style,size", the lcdui Font constants, as a theme file writes a font.
	 */
	static Font parse(final String spec) {
		final int a = spec.indexOf(',');
		final int b = spec.indexOf(',', a + 1);
		return createSystemFont(Integer.parseInt(spec.substring(0, a).trim()), Integer.parseInt(spec.substring(a + 1, b).trim()), Integer.parseInt(spec.substring(b + 1).trim()));
	}

	public int stringWidth(final String text) {
		return font.stringWidth(text);
	}

	public int getHeight() {
		return font.getHeight();
	}

	/**
	 * Draws the text with its top left corner at x, y.
	 */
	public void drawString(final Graphics g, final String text, final int x, final int y) {
		g.setFont(font);
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
