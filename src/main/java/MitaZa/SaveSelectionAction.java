/*
 * Copies the place chosen in a PlaceSearch into the app's place field and into a comma-joined
 * field of latitude, longitude and time zone. It then clears the search form and returns to the
 * main form.
 */
package MitaZa;

import unnamed.Command;

final class SaveSelectionAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// getResult() must return an AstroUtils, or the cast throws ClassCastException.
		AstroUtils place = (AstroUtils)selection.getResult();
		MitaZa_2.getPlaceField(owner).setText(place.getName());
		MitaZa_2.getCoordsField(owner).setText(place.getLatitude() + "," + place.getLongitude() + "," + place.getTimeZone());
		frame.removeAll();
		MitaZa_2.getMainForm().show();
	}

	SaveSelectionAction(MitaZa_2 app, String s, PlaceSearch search, 
			unnamed.Form form)
	{
		super(s);
		owner = app;
		selection = search;
		frame = form;
	}

	private final PlaceSearch selection;
	private final unnamed.Form frame;
	private final MitaZa_2 owner;
}
