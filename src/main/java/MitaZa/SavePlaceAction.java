package MitaZa;

import unnamed.Command;
import unnamed.TextInput;

final class SavePlaceAction extends Command {
	private final TextInput nameField;

	private final TextInput latitudeField;

	private final TextInput longitudeField;

	private final TextInput zoneField;

	SavePlaceAction(final MitaZa_2 owner, final String name, final TextInput nameField, final TextInput latitudeField, final TextInput longitudeField, final TextInput zoneField) {
		super(name);
		this.nameField = nameField;
		this.latitudeField = latitudeField;
		this.longitudeField = longitudeField;
		this.zoneField = zoneField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// The four inputs are joined with '?', e.g. "Place?12?34?5".
		final String record = new StringBuffer().append(nameField.getText()).append('?').append(latitudeField.getText()).append('?').append(longitudeField.getText()).append('?').append(
				zoneField.getText()).toString();
		// The name is used both as the lookup value and as the first part of the data;
		// getBytes uses the platform's default charset.
		AstroUtils.handleLocationRecord(nameField.getText(), 2, record.getBytes());
	}
}
