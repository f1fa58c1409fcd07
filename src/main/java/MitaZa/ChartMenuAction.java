package MitaZa;

import java.util.Calendar;

import unnamed.Command;

final class ChartMenuAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// The chart must exist before the view commands below are created, because they call
		// getChart without a null check.
		if(MitaZa_2.getChart(owner) == null)
			MitaZa_2.setChart(owner, new AstroCalc(MitaZa_2.getLongitude(owner), MitaZa_2.getLatitude(owner), MitaZa_2.getTimeOffset(owner), date.getTime()));
		// The original frame is emptied but not shown. ChartBackAction refills it and shows it when
		// the user leaves the chart form.
		frame.removeAll();
		unnamed.Form chartForm = new unnamed.Form();
		chartForm.setLayout(new unnamed.BorderLayout());
		// chart size is taken from the new form's dimensions
		int i = chartForm.getHeight() * 3 / 4;
		// Example: a 240x320 form gives height 320*3/4 = 240 and width 240*17/18 = 226, since
		// integer division truncates. Multiplying first keeps precision.
		int j = chartForm.getWidth() * 17 / 18;
		unnamed.Label chartLabel = new unnamed.Label();
		String chartTitle = MitaZa_2.getChart(owner).title;
		// Width (j) comes first, then height (i). The view commands receive the same pair in the
		// same order.
		chartLabel.setIcon(MitaZa_2.getChart(owner).bhavaView(j, i, 0, "Rasi", MitaZa_2.getTeluguFont(owner), chartTitle));
		chartForm.addComponent("Center", chartLabel);
		chartForm.setTitle(AstroUtils.formatDateTime(date.getTime()));
		chartForm.setTransitionOutAnimator(unnamed.Transitions.createSlide(0, false, 500));
		chartForm.setTransitionInAnimator(unnamed.Transitions.createSlide(0, true, 500));
		chartForm.addCommand(new ChartBackAction(this, "Back"));
		// Every view command shares chartLabel, so choosing one swaps the picture on this form
		// rather than building a new form.
		chartForm.addCommand(new VenusBhavaAction(this, "Venus-Bhava", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new MoonBhavaAction(this, "Moon-Bhava", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new LagnaBhavaAction(this, "Lagna-Bhava", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new ShodasamsaAction(this, "Shodasamsa/16", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new DhowadasamsaAction(this, "Dhowadasamsa/12", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new DasamsaAction(this, "Dasamsa/10", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new SapthamsaAction(this, "Sapthamsa/7", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new DrekkanamAction(this, "Drekkanam/3", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new NavamsaAction(this, "Navamsa/9", chartLabel, j, i, chartTitle));
		chartForm.addCommand(new RasiAction(this, "Rasi", chartLabel, j, i, chartTitle));
		chartForm.show();
	}

	static unnamed.Form getFrame(ChartMenuAction chartmenuaction)
	{
		return chartmenuaction.frame;
	}

	static double getLatitude(ChartMenuAction chartmenuaction)
	{
		return chartmenuaction.latitude;
	}

	static double[] getCoefficients(ChartMenuAction chartmenuaction)
	{
		return chartmenuaction.coefficients;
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
			unnamed.Form form, double lat, double coeffs[])
	{
		super(s);
		owner = app;
		date = calendar;
		frame = form;
		latitude = lat;
		coefficients = coeffs;
	}

	private final Calendar date;
	private final unnamed.Form frame;
	private final double latitude;
	private final double coefficients[];
	private final MitaZa_2 owner;
}
