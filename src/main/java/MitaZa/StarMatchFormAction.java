/*
 * Replaces the given form's content with a panel that holds a Male checkbox, a list of name
 * quarters and a Star Match button, and wires the button to a StarMatchAction. Planet longitudes
 * are computed once per press from this calendar and the app's time offset, then handed to that
 * action together with the checkbox and the list. The static getter exposes the form to other
 * classes.
 */
package MitaZa;

import java.util.Calendar;

import unnamed.CheckBox;
import unnamed.Command;

final class StarMatchFormAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		double longitudes[] = AstroCalc.planetLongitudes(date, MitaZa_2.getTimeOffset(owner));
		unnamed.Container panel = new unnamed.Container(new unnamed.BoxLayout(1));
		unnamed.ItemList items = new unnamed.ItemList();
		// four quarters for each of the 27 entries
		for(int i = 0; i < 27; i++)
		{
			String name = AstroUtils.nakshatraName(i);
			items.add(name + ".1");
			items.add(name + ".2");
			items.add(name + ".3");
			items.add(name + ".4");
		}

		unnamed.ComboBox starList = new unnamed.ComboBox(items.toArray());
		CheckBox maleBox = new CheckBox("Male");
		maleBox.setSelected(true);
		unnamed.Button matchButton = new unnamed.Button("Star Match");
		frame.removeAll();
		panel.addComponent(maleBox);
		panel.addComponent(starList);
		panel.addComponent(matchButton);
		frame.addComponent("North", panel);
		// The StarMatchAction keeps the longitudes computed at the start of this press, so a later
		// change to the calendar does not reach it.
		matchButton.addActionListener(new StarMatchAction(this, maleBox, starList, longitudes));
	}

	StarMatchFormAction(MitaZa_2 app, String s, Calendar calendar, 
			unnamed.Form form)
	{
		super(s);
		owner = app;
		date = calendar;
		frame = form;
	}

	static unnamed.Form getFrame(StarMatchFormAction action)
	{
		return action.frame;
	}

	private final Calendar date;
	private final unnamed.Form frame;
	private final MitaZa_2 owner;
}
