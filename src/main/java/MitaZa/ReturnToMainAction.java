/*
 * Shows the app's main form and leaves the current form's contents untouched.
 */
package MitaZa;

import unnamed.Command;

final class ReturnToMainAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		MitaZa_2.getMainForm().show();
	}

	ReturnToMainAction(MitaZa_2 app, String s)
	{
		super(s);
	}
}
