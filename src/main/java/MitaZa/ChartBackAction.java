package MitaZa;

import unnamed.Command;
import unnamed.ResultView;

final class ChartBackAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		ChartMenuAction.getFrame(owner).removeAll();
		// Rebuilds the result view from the chart menu's stored sun longitude, date and
		// Moon longitude, planets[0].
		ChartMenuAction.getFrame(owner).addComponent("Center", new ResultView(AstroCalc.chartFor(AstroUtils.buildPanchanga(AstroUtils.computeNakshatra(ChartMenuAction.getSunLongitude(owner), ChartMenuAction.getPlanets(owner)[0]), ChartMenuAction.getDate(owner).getTime()), AstroUtils.normalizeDegrees(ChartMenuAction.getPlanets(owner)[0]))));
		ChartMenuAction.getFrame(owner).show();
	}

	ChartBackAction(ChartMenuAction chartMenuAction, String s)
	{
		super(s);
		owner = chartMenuAction;
	}

	private final ChartMenuAction owner;
}
