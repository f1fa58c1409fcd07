/*
 * Restores view 0 of the app's cached chart on the chart form's label, the same view
 * ChartMenuAction draws first, using the width, height and title it captured.
 */
package MitaZa;

import unnamed.Command;

final class RasiAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Only the label's icon changes, and the form stays shown.
		chartLabel.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(width, height, 0, "LSbP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	RasiAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, int width, int height, 
			String chartTitle)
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
