package MitaZa;

import unnamed.Command;
import unnamed.TextInput;

final class SavePlaceAction extends Command {
	private final TextInput keyField;

	private final TextInput firstField;

	private final TextInput secondField;

	private final TextInput thirdField;

	SavePlaceAction(final MitaZa_2 owner, final String name, final TextInput keyField, final TextInput firstField, final TextInput secondField, final TextInput thirdField) {
		super(name);
		this.keyField = keyField;
		this.firstField = firstField;
		this.secondField = secondField;
		this.thirdField = thirdField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// The four inputs are joined with '?', e.g. "Place?12?34?5".
		final String sendData = new StringBuffer().append(keyField.getText()).append('?').append(firstField.getText()).append('?').append(secondField.getText()).append('?').append(
				thirdField.getText()).toString();
		// The key text is used both as the lookup value and as the first part of the data;
		// getBytes uses the platform's default charset.
		AstroUtils.handleLocationRecord(keyField.getText(), 2, sendData.getBytes());
	}
}
