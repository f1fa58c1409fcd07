/*
 * After a yes/no confirmation, calls initLocationStore with true to rebuild the location store;
 * choosing No leaves the store untouched.
 */
package MitaZa;

import unnamed.Command;
import unnamed.MessageDialog;

final class InitializeAction extends Command {
	InitializeAction(final MitaZa_2 owner, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		if (MessageDialog.confirm("Initialize?", "This option will recreate the latitude longitude database to its original state.\nDo you want to continue?", 2, null, "Yes", "No")) {
			AstroUtils.initLocationStore(true);
		}
	}
}
