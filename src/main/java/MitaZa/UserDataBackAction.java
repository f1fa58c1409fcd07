/*
 * Shows the main form again without touching any record inputs or stored data.
 */
package MitaZa;

import unnamed.Command;

final class UserDataBackAction extends Command {
	UserDataBackAction(final MitaZa_2 owner, final String name) {
		super(name);
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		MitaZa_2.getMainForm().show();
	}
}
