/*
 * Opens a separate chart form whose label shows an image drawn from the app's shared chart, and
 * attaches commands that each redraw that same label with another view. The constructor stores the
 * originating form, date, sun longitude and planet longitudes. The static getters hand these to
 * the view and back commands, which hold this action rather than the app. The chart is built
 * lazily from the app's place values, and the originating form is emptied before the new form is
 * shown.
 */
package MitaZa;

import java.util.Calendar;

import unnamed.Command;

final class ChartMenuAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Without a cached chart, one is built from the app's latitude, longitude and time offset
		// plus this calendar; otherwise the existing chart is drawn as is.
		if(MitaZa_2.getChart(owner) == null)
			MitaZa_2.setChart(owner, new AstroCalc(MitaZa_2.getLatitude(owner), MitaZa_2.getLongitude(owner), MitaZa_2.getTimeOffset(owner), date.getTime()));
		// The original frame is emptied but not shown. ChartBackAction refills it and shows it when
		// the user leaves the chart form.
		frame.removeAll();
		unnamed.Form chartForm = new unnamed.Form();
		chartForm.setLayout(new unnamed.BorderLayout());
		// chart size is taken from the new form's dimensions
		int height = chartForm.getHeight() * 3 / 4;
		int width = chartForm.getWidth() * 17 / 18;
		unnamed.Label chartLabel = new unnamed.Label();
		String chartTitle = MitaZa_2.getChart(owner).title;
		// The width comes first, then the height. The view commands receive the same pair in the
		// same order.
		chartLabel.setIcon(MitaZa_2.getChart(owner).bhavaView(width, height, 0, "Rasi", MitaZa_2.getTeluguFont(owner), chartTitle));
		chartForm.addComponent("Center", chartLabel);
		chartForm.setTitle(AstroUtils.formatDateTime(date.getTime()));
		chartForm.setTransitionOutAnimator(unnamed.Transitions.createSlide(0, false, 500));
		chartForm.setTransitionInAnimator(unnamed.Transitions.createSlide(0, true, 500));
		// Each view command gets the same label, size and title, so pressing one replaces only the
		// icon and keeps this form and its commands.
		chartForm.addCommand(new ChartBackAction(this, "Back"));
		chartForm.addCommand(new VenusBhavaAction(this, "Venus-Bhava", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new MoonBhavaAction(this, "Moon-Bhava", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new LagnaBhavaAction(this, "Lagna-Bhava", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new ShodasamsaAction(this, "Shodasamsa/16", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new DhowadasamsaAction(this, "Dhowadasamsa/12", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new DasamsaAction(this, "Dasamsa/10", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new SapthamsaAction(this, "Sapthamsa/7", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new DrekkanamAction(this, "Drekkanam/3", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new NavamsaAction(this, "Navamsa/9", chartLabel, width, height, chartTitle));
		chartForm.addCommand(new RasiAction(this, "Rasi", chartLabel, width, height, chartTitle));
		chartForm.show();
	}

	/**
	 * Package-level accessors let the back and view commands read this action's private final
	 * state.
	 */
	static unnamed.Form getFrame(ChartMenuAction chartmenuaction)
	{
		return chartmenuaction.frame;
	}

	static double getSunLongitude(ChartMenuAction chartmenuaction)
	{
		return chartmenuaction.sunLongitude;
	}

	static double[] getPlanets(ChartMenuAction chartmenuaction)
	{
		return chartmenuaction.planets;
	}

	static Calendar getDate(ChartMenuAction chartmenuaction)
	{
		return chartmenuaction.date;
	}

	static MitaZa_2 getOwner(ChartMenuAction chartmenuaction)
	{
		return chartmenuaction.owner;
	}

	ChartMenuAction(MitaZa_2 app, String s, Calendar calendar, 
			unnamed.Form form, double sun, double planetLongitudes[])
	{
		super(s);
		owner = app;
		date = calendar;
		frame = form;
		sunLongitude = sun;
		planets = planetLongitudes;
	}

	private final Calendar date;
	private final unnamed.Form frame;
	private final double sunLongitude;
	private final double planets[];
	private final MitaZa_2 owner;
}
