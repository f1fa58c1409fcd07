/*
 * Redraws the chart form's shared label with view 4 of the app's cached chart, at the width,
 * height and title that ChartMenuAction captured when it opened the form.
 */
package MitaZa;

import unnamed.Command;

final class NavamsaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// The font is fetched from the app on each press rather than stored.
		chartLabel.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(width, height, 4, "\u00a9\u00abs\u00aayLiaRP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	NavamsaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, int width, 
			int height, String chartTitle)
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
