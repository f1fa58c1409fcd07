/*
 * Swaps the chart form's label icon for view 2 of the app's cached chart and leaves the form and
 * its other commands in place. The constructor only stores what ChartMenuAction passes in.
 */
package MitaZa;

import unnamed.Command;

final class DrekkanamAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Uses view 2 at the size and title captured when the chart chartLabel was built.
		chartLabel.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(width, height, 2, "\u00fa\u00ae\u00b5\u00b6[NS\u00e4\u00df\u00e1", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	/**
	 * Width comes before height, matching the order of bhavaView's first two arguments.
	 */
	DrekkanamAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, 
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
