package unnamed;

import java.util.Hashtable;

/**
 * The colours and the font that the widgets take when their style does not set them.
 */
public final class ThemeManager {
	static final int BG = 0;

	static final int FG = 1;

	static final int SEL_BG = 2;

	static final int SEL_FG = 3;

	static final int BAR_BG = 4;

	static final int BAR_FG = 5;

	static final int BORDER = 6;

	private static final String[] KEYS = { "bgColor", "fgColor", "selBgColor", "selFgColor", "barBgColor", "barFgColor", "borderColor" };

	private static ThemeManager instance;

	final int[] colors = { 0xffffff, 0x000000, 0x3060c0, 0xffffff, 0x203060, 0xffffff, 0x808080 };

	Font font = Font.createSystemFont(0, 0, 8);

	public static synchronized ThemeManager getInstance() {
		if (instance == null) {
			instance = new ThemeManager();
		}
		return instance;
	}

	/**
	 * Takes the colours (hex RRGGBB) and the "font" (face,style,size) that the table names.
	 */
	public void setThemeProps(final Hashtable props) {
		for (int i = 0; i < KEYS.length; i++) {
			final String value = (String) props.get(KEYS[i]);
			if (value != null) {
				colors[i] = Integer.parseInt(value.trim(), 16);
			}
		}
		final String spec = (String) props.get("font");
		if (spec != null) {
			font = Font.parse(spec);
		}
	}

	static int color(final int which) {
		return getInstance().colors[which];
	}
}
