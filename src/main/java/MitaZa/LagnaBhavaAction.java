package MitaZa;

import unnamed.Command;

final class LagnaBhavaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// The Telugu font is fetched from the app on each press. The title is the one captured
		// when the chart chartLabel opened.
		chartLabel.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(width, height, 9, "\u00cc\u00c1gRi\u00f5\u00aa\u00absVV\u00cb\u00b3\u00d8\u00aa\u00abs \u00bfR\u00c1\u00faNRP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	LagnaBhavaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, int width, 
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
