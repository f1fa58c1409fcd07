package MitaZa;

import java.util.Calendar;

import unnamed.Command;
import unnamed.ResultView;

final class PanchangamAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		frame.removeAll();
		if(MitaZa_2.getChart(owner) == null)
			MitaZa_2.setChart(owner, new AstroCalc(MitaZa_2.getLatitude(owner), MitaZa_2.getLongitude(owner), MitaZa_2.getTimeOffset(owner), date.getTime()));
		// The panchanga is recomputed on every press, even when the chart is cached. It uses
		// the stored sun longitude and planets[0], the Moon's longitude.
		frame.addComponent("Center", new ResultView(MitaZa_2.getChart(owner).panchangam(AstroUtils.buildPanchanga(AstroUtils.computeNakshatra(sunLongitude, planets[0]), date.getTime()), date.getTime())));
		frame.setTitle(MitaZa_2.getChart(owner).title);
	}

	PanchangamAction(MitaZa_2 app, String s, unnamed.Form form, 
			Calendar calendar, double sun, double planetLongitudes[])
	{
		super(s);
		owner = app;
		frame = form;
		date = calendar;
		sunLongitude = sun;
		planets = planetLongitudes;
	}

	private final unnamed.Form frame;
	private final Calendar date;
	private final double sunLongitude;
	private final double planets[];
	private final MitaZa_2 owner;
}
