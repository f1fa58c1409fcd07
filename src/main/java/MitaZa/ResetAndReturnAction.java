/*
 * Empties the given form, then shows the app's main form, which is reached through a static
 * getter.
 */
package MitaZa;

import unnamed.Command;

final class ResetAndReturnAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		frame.removeAll();
		MitaZa_2.getMainForm().show();
	}

	ResetAndReturnAction(MitaZa_2 app, String s, unnamed.Form form)
	{
		super(s);
		frame = form;
	}

	private final unnamed.Form frame;
}
