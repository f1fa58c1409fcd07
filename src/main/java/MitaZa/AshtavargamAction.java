/*
 * Clears the given form and fills its center with a ResultView of the shared chart's ashtavargam()
 * output, then sets the form's title from the chart's title.
 */
package MitaZa;

import java.util.Calendar;

import unnamed.Command;
import unnamed.ResultView;

final class AshtavargamAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		frame.removeAll();
		// A chart is built only when the app holds none, so this calendar matters only on that
		// first build; later presses reuse the cached chart.
		if(MitaZa_2.getChart(owner) == null)
			MitaZa_2.setChart(owner, new AstroCalc(MitaZa_2.getLatitude(owner), MitaZa_2.getLongitude(owner), MitaZa_2.getTimeOffset(owner), date.getTime()));
		frame.addComponent("Center", new ResultView(MitaZa_2.getChart(owner).ashtavargam()));
		frame.setTitle(MitaZa_2.getChart(owner).title);
	}

	AshtavargamAction(MitaZa_2 app, String s, unnamed.Form form, 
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
