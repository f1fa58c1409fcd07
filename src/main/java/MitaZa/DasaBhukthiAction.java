/*
 * Shows the shared chart's dasaBhukthi() output in the given form and titles the form with the
 * chart's title. If the app has no chart yet, one is first built and cached from the app's place
 * values and this calendar.
 */
package MitaZa;

import java.util.Calendar;

import unnamed.Command;
import unnamed.ResultView;

final class DasaBhukthiAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		frame.removeAll();
		if(MitaZa_2.getChart(owner) == null)
			MitaZa_2.setChart(owner, new AstroCalc(MitaZa_2.getLatitude(owner), MitaZa_2.getLongitude(owner), MitaZa_2.getTimeOffset(owner), date.getTime()));
		frame.addComponent("Center", new ResultView(MitaZa_2.getChart(owner).dasaBhukthi()));
		frame.setTitle(MitaZa_2.getChart(owner).title);
	}

	DasaBhukthiAction(MitaZa_2 app, String s, unnamed.Form form, 
			Calendar calendar)
	{
		super(s);
		owner = app;
		frame = form;
		date = calendar;
	}

	private final unnamed.Form frame;
	private final Calendar date;
	private final MitaZa_2 owner;
}
