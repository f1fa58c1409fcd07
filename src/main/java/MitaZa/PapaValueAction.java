/*
 * Fills the given form with the shared chart's papaValue() output, building and caching that chart
 * on first use. The form title is the chart title followed by the chart's papam value.
 */
package MitaZa;

import java.util.Calendar;

import unnamed.Command;
import unnamed.ResultView;

final class PapaValueAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		frame.removeAll();
		// This calendar is used only when no chart is cached; otherwise the cached chart is shown.
		if(MitaZa_2.getChart(owner) == null)
			MitaZa_2.setChart(owner, new AstroCalc(MitaZa_2.getLatitude(owner), MitaZa_2.getLongitude(owner), MitaZa_2.getTimeOffset(owner), date.getTime()));
		frame.addComponent("Center", new ResultView(MitaZa_2.getChart(owner).papaValue()));
		frame.setTitle(MitaZa_2.getChart(owner).title + ", Papam: " + MitaZa_2.getChart(owner).papam);
	}

	PapaValueAction(MitaZa_2 app, String s, unnamed.Form form, Calendar calendar)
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
