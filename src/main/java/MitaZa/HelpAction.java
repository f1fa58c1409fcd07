/*
 * Shows a fixed help dialog that describes each command of the location-record screen.
 */
package MitaZa;

import unnamed.Command;
import unnamed.MessageDialog;

final class HelpAction extends Command {
	HelpAction(final MitaZa_2 owner, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// The text only describes the commands, so changing a command's behaviour elsewhere does
		// not update it; the two must be kept in step by hand.
		final String helpStr = "[Select]: Will select current record\n" +
		"[Previous]: Displays previous record\n" +
		"[Nexe]: Displays next record\n" +
		"[Search]: Type the starting characters of a place and press [Search] for getting the data\n" +
		"[Save/Add]: If it is a new data it will add the data to the database as a new record. If this record already exists, it will replace the existing record with the new values.\n" +
		"[Delete]: Remove present record from the database.\n" +
		"[Initialize]: Recreate the latitude longitude database to its original state. ";

		MessageDialog.show("User data", helpStr, "OK", null);
	}
}
