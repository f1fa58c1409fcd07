/*
 * Copies the current record from the record inputs into the owner's main-form fields and then
 * returns to the main form.
 */
package MitaZa;

import unnamed.Command;
import unnamed.TextInput;

final class SelectPlaceAction extends Command {
	private final MitaZa_2 owner;

	private final TextInput nameField;

	private final TextInput latitudeField;

	private final TextInput longitudeField;

	private final TextInput zoneField;

	SelectPlaceAction(final MitaZa_2 owner, final String name, final TextInput nameField, final TextInput latitudeField, final TextInput longitudeField, final TextInput zoneField) {
		super(name);
		this.owner = owner;
		this.nameField = nameField;
		this.latitudeField = latitudeField;
		this.longitudeField = longitudeField;
		this.zoneField = zoneField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		MitaZa_2.getPlaceField(owner).setText(nameField.getText());
		// The three values are joined with commas and no spaces, so latitude 12.5, longitude 77.25
		// and zone 5.5 give "12.5,77.25,5.5".
		MitaZa_2.getCoordsField(owner).setText(
				new StringBuffer().append(latitudeField.getText()).append(',').append(longitudeField.getText()).append(',').append(zoneField.getText()).toString());
		MitaZa_2.getMainForm().show();
	}
}
