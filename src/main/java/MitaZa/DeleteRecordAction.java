package MitaZa;

import unnamed.Command;
import unnamed.MessageDialog;
import unnamed.Label;
import unnamed.TextInput;

final class DeleteRecordAction extends Command {
	private final Label keyField;

	private final TextInput firstField;

	private final TextInput secondField;

	private final TextInput thirdField;

	private final TextInput fourthField;

	DeleteRecordAction(final MitaZa_2 owner, final String name, final Label keyField, final TextInput firstField, final TextInput secondField, final TextInput thirdField, final TextInput fourthField) {
		super(name);
		this.keyField = keyField;
		this.firstField = firstField;
		this.secondField = secondField;
		this.thirdField = thirdField;
		this.fourthField = fourthField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// The key "1/..." marks the first record, which is never deleted.
		new MessageDialog();
		if (keyField.getText().startsWith("1/")) {
			MessageDialog.show("Default latitude", "First record is the default record of latitude longitude. Can't delete this record", "OK", null);
			return;
		}

		// The record is chosen by the first field's text, not by the key index.
		if (MessageDialog.confirm("Delete?", new StringBuffer().append(firstField.getText()).append("\nDelete record? ").toString(), 2, null, "Yes", "No")) {
			// These two fixed entries switch special mode instead of deleting anything.
			if (firstField.getText().compareTo("369987") == 0) {
				AstroUtils.saveMyPlace(true);
			} else if (firstField.getText().compareTo("789963") == 0) {
				AstroUtils.saveMyPlace(false);
			} else {
				AstroUtils.handleLocationRecord(firstField.getText(), 1, null);
			}

			// The inputs are cleared after every confirmed branch, including the mode switches.
			firstField.setText("");
			secondField.setText("");
			thirdField.setText("");
			fourthField.setText("");
		}
	}
}
