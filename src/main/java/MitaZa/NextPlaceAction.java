package MitaZa;

import unnamed.Command;

final class NextPlaceAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		String parts[] = AstroUtils.split(positionLabel.getText(), "/");
		// The text must start with an integer before "/", or parseInt throws. findLocation must
		// return at least six entries, or null when the store is empty.
		String place[] = AstroUtils.findLocation(Integer.parseInt(parts[0]), true);
		if (place == null)
		{
			return;
		}
		// The label keeps the "a/b" shape, so a later press parses place[4] as the number.
		positionLabel.setText(place[4] + "/" + place[5]);
		nameField.setText(place[0]);
		latitudeField.setText(place[1]);
		longitudeField.setText(place[2]);
		zoneField.setText(place[3]);
	}

	NextPlaceAction(MitaZa_2 app, String s, unnamed.Label label, 
			unnamed.TextInput name, unnamed.TextInput latitude, unnamed.TextInput longitude, 
			unnamed.TextInput zone)
	{
		super(s);
		positionLabel = label;
		nameField = name;
		latitudeField = latitude;
		longitudeField = longitude;
		zoneField = zone;
	}

	private final unnamed.Label positionLabel;
	private final unnamed.TextInput nameField;
	private final unnamed.TextInput latitudeField;
	private final unnamed.TextInput longitudeField;
	private final unnamed.TextInput zoneField;
}
