package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A thing drawn on a form. Its bounds are relative to its container; it paints itself with its
 * top left corner at 0, 0.
 */
public abstract class Widget {
	static final int PAD = 2;

	Container parent;

	int x;

	int y;

	int w;

	int h;

	private final PropertyOwner style = new PropertyOwner();

	/**
	 * True while this widget has the focus of its form.
	 */
	public boolean isActive() {
		final Form form = form();
		return form != null && form.focused == this;
	}

	public void requestFocus() {
		final Form form = form();
		if (form != null) {
			form.focus(this);
		}
	}

	public PropertyOwner getStyle() {
		return style;
	}

	/**
	 * The form this widget is on, or null.
	 */
	Form form() {
		Widget top = this;
		while (top.parent != null) {
			top = top.parent;
		}
		return top instanceof Form ? (Form) top : null;
	}

	void setBounds(final int x, final int y, final int w, final int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	boolean focusable() {
		return false;
	}

	abstract int prefW();

	abstract int prefH(int width);

	void layout() {
	}

	/**
	 * Paints the background the style asks for.
	 */
	void paint(final Graphics g) {
		if (style.bgTransparency > 0) {
			g.setColor(style.bg());
			g.fillRect(0, 0, w, h);
		}
	}

	/**
	 * Handles a key before the form does; true when it was used.
	 */
	boolean key(final int code, final int game) {
		return false;
	}

	/**
	 * Acts on fire or a tap.
	 */
	void fire() {
	}

	void tap(final int px, final int py) {
		fire();
	}

	/**
	 * The colour for text: the theme's selected colour while focused.
	 */
	int fg() {
		return ThemeManager.color(isActive() ? ThemeManager.SEL_FG : ThemeManager.FG);
	}

	/**
	 * Fills the focus colour while focused and draws a border for focusable widgets.
	 */
	void paintFocus(final Graphics g) {
		if (isActive()) {
			g.setColor(ThemeManager.color(ThemeManager.SEL_BG));
			g.fillRect(0, 0, w, h);
		}
		g.setColor(ThemeManager.color(ThemeManager.BORDER));
		g.drawRect(0, 0, w - 1, h - 1);
	}
}
