package MitaZa;

import unnamed.Command;
import unnamed.Label;
import unnamed.TextInput;

/**
 * Edit-screen command that loads the record whose index leads the key field into the four inputs.
 */
final class PreviousPlaceAction extends Command {
	private final Label positionLabel;

	private final TextInput nameField;

	private final TextInput latitudeField;

	private final TextInput longitudeField;

	private final TextInput zoneField;

	PreviousPlaceAction(final MitaZa_2 owner, final String name, final Label positionLabel, final TextInput nameField, final TextInput latitudeField, final TextInput longitudeField, final TextInput zoneField) {
		super(name);
		this.positionLabel = positionLabel;
		this.nameField = nameField;
		this.latitudeField = latitudeField;
		this.longitudeField = longitudeField;
		this.zoneField = zoneField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// The position text must start with a number before its first "/", e.g. "3/10" gives index 3;
		// anything else throws NumberFormatException.
		final int index = Integer.parseInt(AstroUtils.split(positionLabel.getText(), "/")[0]);
		// The record needs at least six entries: 0 to 3 fill the inputs, 4 and 5 rebuild the position.
		final String[] place = AstroUtils.findLocation(index, false);
		if (place == null) { // the store is empty
			return;
		}
		positionLabel.setText(place[4] + "/" + place[5]);
		nameField.setText(place[0]);
		latitudeField.setText(place[1]);
		longitudeField.setText(place[2]);
		zoneField.setText(place[3]);

	}
}
