/*
 * Redraws the chart form's shared label with view 6 of the app's cached chart, using the size and
 * title that ChartMenuAction captured when it built that form.
 */
package MitaZa;

import unnamed.Command;

final class DhowadasamsaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// No chart is built here and there is no null check; ChartMenuAction caches a chart before
		// it creates this command.
		chartLabel.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(width, height, 6, "\u00b5y*\u00b5R\u00b6aSLiaRP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	DhowadasamsaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, 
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
