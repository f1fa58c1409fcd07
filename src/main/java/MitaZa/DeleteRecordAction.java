/*
 * Deletes the location record named in the name input after a yes/no confirmation, then blanks the
 * four record inputs. It refuses when the position label shows the first record.
 */
package MitaZa;

import unnamed.Command;
import unnamed.MessageDialog;
import unnamed.Label;
import unnamed.TextInput;

final class DeleteRecordAction extends Command {
	private final Label positionLabel;

	private final TextInput nameField;

	private final TextInput latitudeField;

	private final TextInput longitudeField;

	private final TextInput zoneField;

	DeleteRecordAction(final MitaZa_2 owner, final String name, final Label positionLabel, final TextInput nameField, final TextInput latitudeField, final TextInput longitudeField, final TextInput zoneField) {
		super(name);
		this.positionLabel = positionLabel;
		this.nameField = nameField;
		this.latitudeField = latitudeField;
		this.longitudeField = longitudeField;
		this.zoneField = zoneField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// The position "1/..." marks the first record, which is never deleted.
		if (positionLabel.getText().startsWith("1/")) {
			MessageDialog.show("Default latitude", "First record is the default record of latitude longitude. Can't delete this record", "OK", null);
			return;
		}

		// The record is chosen by the first field's text, not by the position.
		if (MessageDialog.confirm("Delete?", new StringBuffer().append(nameField.getText()).append("\nDelete record? ").toString(), 2, null, "Yes", "No")) {
			// Two fixed name texts call saveMyPlace with true or false instead of deleting. Any
			// other text goes to handleLocationRecord with mode 1 and no data, the same entry
			// point that Find uses with mode 0 and Save uses with mode 2.
			if (nameField.getText().compareTo("369987") == 0) {
				AstroUtils.saveMyPlace(true);
			} else if (nameField.getText().compareTo("789963") == 0) {
				AstroUtils.saveMyPlace(false);
			} else {
				AstroUtils.handleLocationRecord(nameField.getText(), 1, null);
			}

			// The inputs are cleared on every confirmed branch, but the position label keeps its
			// old text.
			nameField.setText("");
			latitudeField.setText("");
			longitudeField.setText("");
			zoneField.setText("");
		}
	}
}
