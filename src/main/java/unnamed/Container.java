package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Holds widgets placed by a layout.
 */
public class Container extends Widget {
	final Vector children = new Vector();

	/** The constraint each child was added with, or null. */
	final Vector constraints = new Vector();

	Layout layout;

	/**
	 * A container that stacks its widgets downwards.
	 */
	public Container() {
		this(new BoxLayout(2));
	}

	public Container(final Layout layout) {
		this.layout = layout;
	}

	public void setLayout(final Layout layout) {
		this.layout = layout;
	}

	public void addComponent(final Widget widget) {
		addComponent(null, widget);
	}

	/**
	 * In a BorderLayout the constraint is the place; a widget added to a taken place replaces
	 * the one there.
	 */
	public void addComponent(final Object constraint, final Widget widget) {
		final Object place = constraint == null && layout instanceof BorderLayout ? "Center" : constraint;
		if (layout instanceof BorderLayout) {
			final int taken = constraints.indexOf(place);
			if (taken >= 0) {
				((Widget) children.elementAt(taken)).parent = null;
				children.removeElementAt(taken);
				constraints.removeElementAt(taken);
			}
		}
		children.addElement(widget);
		constraints.addElement(place);
		widget.parent = this;
	}

	public void removeAll() {
		for (int i = 0; i < children.size(); i++) {
			((Widget) children.elementAt(i)).parent = null;
		}
		children.removeAllElements();
		constraints.removeAllElements();
	}

	Widget child(final int i) {
		return (Widget) children.elementAt(i);
	}

	int prefW() {
		return layout.prefW(this);
	}

	int prefH(final int width) {
		return layout.prefH(this, width);
	}

	void layout() {
		layout.layout(this);
		for (int i = 0; i < children.size(); i++) {
			child(i).layout();
		}
	}

	void paint(final Graphics g) {
		super.paint(g);
		final int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		for (int i = 0; i < children.size(); i++) {
			final Widget c = child(i);
			g.translate(c.x, c.y);
			g.clipRect(0, 0, c.w, c.h);
			c.paint(g);
			g.translate(-c.x, -c.y);
			g.setClip(cx, cy, cw, ch);
		}
	}

	/**
	 * The deepest focusable widget at this point, or null.
	 */
	Widget at(final int px, final int py) {
		for (int i = children.size() - 1; i >= 0; i--) {
			final Widget c = child(i);
			if (px >= c.x && py >= c.y && px < c.x + c.w && py < c.y + c.h) {
				final Widget inner = c instanceof Container ? ((Container) c).at(px - c.x, py - c.y) : null;
				if (inner != null) {
					return inner;
				}
				if (c.focusable()) {
					return c;
				}
			}
		}
		return null;
	}

	/**
	 * Adds the focusable widgets inside, in the order they are added.
	 */
	void collect(final Vector into) {
		for (int i = 0; i < children.size(); i++) {
			final Widget c = child(i);
			if (c.focusable()) {
				into.addElement(c);
			}
			if (c instanceof Container) {
				((Container) c).collect(into);
			}
		}
	}
}
