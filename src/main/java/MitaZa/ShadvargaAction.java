/*
 * Shows the shared chart's shadvarga() output in the given form and titles the form with the
 * chart's title. A chart is first built and cached from the app's place values and this calendar
 * when the app has none.
 */
package MitaZa;

import java.util.Calendar;

import unnamed.Command;
import unnamed.ResultView;

final class ShadvargaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		frame.removeAll();
		// A cached chart, possibly built by another command, is reused unchanged.
		if(MitaZa_2.getChart(owner) == null)
			MitaZa_2.setChart(owner, new AstroCalc(MitaZa_2.getLatitude(owner), MitaZa_2.getLongitude(owner), MitaZa_2.getTimeOffset(owner), date.getTime()));
		frame.addComponent("Center", new ResultView(MitaZa_2.getChart(owner).shadvarga()));
		frame.setTitle(MitaZa_2.getChart(owner).title);
	}

	ShadvargaAction(MitaZa_2 app, String s, unnamed.Form form, 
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
