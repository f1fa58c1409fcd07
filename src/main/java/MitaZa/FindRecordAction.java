/*
 * Looks up a location record by the text typed in the name input. When one is found it fills the
 * four inputs and the position label from it; otherwise it reports the miss in a dialog.
 */
package MitaZa;

import unnamed.Command;
import unnamed.MessageDialog;
import unnamed.Label;
import unnamed.TextInput;

final class FindRecordAction extends Command {
	private final TextInput nameField;

	private final Label positionLabel;

	private final TextInput latitudeField;

	private final TextInput longitudeField;

	private final TextInput zoneField;

	FindRecordAction(final MitaZa_2 owner, final String name, final TextInput nameField, final Label positionLabel, final TextInput latitudeField, final TextInput longitudeField,
			final TextInput zoneField) {
		super(name);
		this.nameField = nameField;
		this.positionLabel = positionLabel;
		this.latitudeField = latitudeField;
		this.longitudeField = longitudeField;
		this.zoneField = zoneField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// Mode 0 with no data is the lookup, and a null result means no match.
		final String[] place = AstroUtils.handleLocationRecord(nameField.getText(), 0, null);

		if (place != null) {
			// Entries 4 and 5 become the position text, so 3 and 10 give "3/10", the form that the
			// delete and previous actions read back.
			positionLabel.setText(new StringBuffer().append(place[4]).append("/").append(place[5]).toString());
			// Entry 0 goes to the name field, which holds the search text, and entries 1 to 3
			// go to the other three inputs.
			nameField.setText(place[0]);
			latitudeField.setText(place[1]);
			longitudeField.setText(place[2]);
			zoneField.setText(place[3]);
		} else {
			final String findNot = new StringBuffer().append("Record start with {").append(nameField.getText()).append("} not found").toString();
			MessageDialog.show("Not found", findNot, "OK", null);
		}
	}
}
