package MitaZa;

import unnamed.Command;
import unnamed.TextInput;

final class ValidateAction extends Command {
	private final TextInput inputField;

	ValidateAction(final MitaZa_2 owner, final String name, final TextInput inputField) {
		super(name);
		this.inputField = inputField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// The main form opens only when registerKey accepts the text; otherwise the current screen
		// stays.
		if (AstroUtils.registerKey(inputField.getText())) {
			MitaZa_2.getMainForm().show();
		}
	}

}
