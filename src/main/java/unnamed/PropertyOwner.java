package unnamed;

/**
 * A widget's style; what is not set comes from the theme.
 */
public final class PropertyOwner {
	/** 0 leaves the background unpainted, 255 paints it opaque. */
	int bgTransparency;

	int bgColor = -1;

	Font font;

	public void setBgTransparency(final int transparency) {
		bgTransparency = transparency;
	}

	public void setBgColor(final int color) {
		bgColor = color;
	}

	public void setFont(final Font font) {
		this.font = font;
	}

	Font font() {
		return font != null ? font : ThemeManager.getInstance().font;
	}

	/**
	 * The background colour blended over the theme's background by the transparency.
	 */
	int bg() {
		final int under = ThemeManager.color(ThemeManager.BG);
		final int over = bgColor < 0 ? under : bgColor;
		int mixed = 0;
		for (int shift = 0; shift < 24; shift += 8) {
			final int a = (over >> shift) & 255;
			final int b = (under >> shift) & 255;
			mixed |= ((a * bgTransparency + b * (255 - bgTransparency)) / 255) << shift;
		}
		return mixed;
	}
}
