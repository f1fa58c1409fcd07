/*
 * Redraws the chart form's label with view 7 of the app's cached chart. The label is shared with
 * the other view commands, so the last one pressed decides what is shown.
 */
package MitaZa;

import unnamed.Command;

final class ShodasamsaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// The size is the one ChartMenuAction measured, in the argument order it uses for
		// bhavaView.
		chartLabel.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(width, height, 7, "u\u00a1\u00b2R\u00b6uyLiaRP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	/**
	 * All values are stored in final fields, so the size stays fixed for the life of this command.
	 */
	ShodasamsaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, int width, 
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
