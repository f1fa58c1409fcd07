/*
 * A button that keeps a selected flag, shows it as an "[x] " or "[ ] " prefix, and flips it on
 * fire.
 */
package unnamed;

/**
 * A button that toggles a mark on fire.
 */
public class CheckBox extends Button {
	private boolean selected;

	public CheckBox(final String text) {
		super(text);
		alignment = 1;
	}

	public void setSelected(final boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	String shown() {
		return (selected ? "[x] " : "[ ] ") + getText();
	}

	void fire() {
		// The flag flips before super.fire, so listeners read the new state.
		selected = !selected;
		super.fire();
	}
}
