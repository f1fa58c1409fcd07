/*
 * Shows one item of a fixed array, starting at index 0. Fire opens a MessageDialog of the items'
 * string forms and keeps the index that is picked.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Shows its selected item; fire opens a list to pick another with up/down and fire.
 */
public class ComboBox extends Button {
	private final Object[] items;

	private int selected;

	public ComboBox(final Object[] items) {
		super("");
		this.items = items;
		alignment = 1;
	}

	public int getSelectedIndex() {
		return selected;
	}

	String shown() {
		return items.length == 0 ? "" : String.valueOf(items[selected]);
	}

	int prefW() {
		// The extra 10 pixels make room for the arrow painted near the right edge.
		return super.prefW() + 10;
	}

	void paint(final Graphics g) {
		super.paint(g);
		final int cx = w - 7, cy = h / 2 - 2;
		g.fillTriangle(cx - 4, cy, cx + 4, cy, cx, cy + 4);
	}

	void fire() {
		final String[] names = new String[items.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = String.valueOf(items[i]);
		}
		final MessageDialog pick = new MessageDialog(null, null, names) {
			void picked(final int index) {
				// A negative index leaves the current choice unchanged.
				if (index >= 0) {
					selected = index;
				}
			}
		};
		// The dialog opens on the current choice.
		pick.sel = selected;
		pick.open();
	}
}
