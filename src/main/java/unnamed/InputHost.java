package unnamed;

/**
 * The on-screen keyboard: a form of key buttons that type into the field being edited, switch
 * the letters between small and capital, delete before the caret, or go back to the form the
 * field is on.
 */
public final class InputHost {
	private static final String KEYS = "abcdefghijklmnopqrstuvwxyz0123456789 .,:/-+";

	private static final String DIGITS = "0123456789/:.";

	private TextLabel field;

	private Form back;

	private Label shown;

	/** True while the letter keys type capitals. */
	private boolean capitals;

	/**
	 * Shows the keyboard for this field.
	 */
	void edit(final TextLabel field) {
		this.field = field;
		back = field.form();
		final Form keyboard = new Form(back == null ? null : back.title);
		keyboard.setLayout(new BorderLayout());
		keyboard.addComponent("North", shown = new Label(field.getText()));
		final Container keys = new Container(new TableLayout(8, 6));
		final boolean digits = "123".equals(field.inputMode);
		final String chars = digits ? DIGITS : capitals ? KEYS.toUpperCase() : KEYS;
		for (int i = 0; i < chars.length(); i++) {
			final char c = chars.charAt(i);
			key(keys, c == ' ' ? "Spc" : String.valueOf(c), InputAction.TYPE, c);
		}
		if (!digits) {
			key(keys, "Shift", InputAction.SHIFT, ' ');
		}
		key(keys, "Del", InputAction.DELETE, ' ');
		key(keys, "OK", InputAction.DONE, ' ');
		keyboard.addComponent("Center", keys);
		keyboard.show();
	}

	private void key(final Container keys, final String label, final int kind, final char c) {
		final Button key = new Button(label);
		key.addActionListener(new FieldActionListener(this, new InputAction(kind, c)));
		keys.addComponent(key);
	}

	static void triggerAction(final InputHost host, final InputAction action) {
		final TextLabel field = host.field;
		if (action.kind == InputAction.TYPE) {
			field.type(action.ch);
		} else if (action.kind == InputAction.DELETE) {
			field.key(8, 0);
		} else if (action.kind == InputAction.SHIFT) {
			host.capitals = !host.capitals;
			host.edit(field);
		} else if (host.back != null) {
			host.back.show();
		}
		host.shown.setText(field.getText());
	}
}
