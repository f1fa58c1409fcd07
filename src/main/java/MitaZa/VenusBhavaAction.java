package MitaZa;

import unnamed.Command;

final class VenusBhavaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Swaps only the label's icon, so the form and its other commands stay. Width and height
		// come from the chart chartLabel and are not measured again.
		chartLabel.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(width, height, 11, "\u00bfR\u00c1Li\u00fa\u00b5R\u00b6V\u00b2R\u00b6V", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	VenusBhavaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, 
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
