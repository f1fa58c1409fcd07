/*
 * Replaces the icon of the chart form's shared label with view 10 of the app's cached chart, drawn
 * at the width, height and title fixed when ChartMenuAction opened that form.
 */
package MitaZa;

import unnamed.Command;

final class MoonBhavaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// No chart is built here, so this relies on the chart ChartMenuAction cached.
		chartLabel.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(width, height, 10, "aRPV\u00faNRPV\u00b2R\u00b6V", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	MoonBhavaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, 
			int width, int height, String chartTitle)
	{
		super(s);
		owner = chartMenuAction;
		chartLabel = label;
		this.width = width;
		this.height = height;
		title = chartTitle;
	}

	private final ChartMenuAction owner;
	private final unnamed.Label chartLabel;
	private final int width;
	private final int height;
	private final String title;
}
