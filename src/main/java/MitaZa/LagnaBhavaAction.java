package MitaZa;

import unnamed.Command;

final class LagnaBhavaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// The Telugu font is fetched from the app on each press. The title is the one captured
		// when the chart menu opened.
		menu.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(positionX, positionY, 9, "\u00cc\u00c1gRi\u00f5\u00aa\u00absVV\u00cb\u00b3\u00d8\u00aa\u00abs \u00bfR\u00c1\u00faNRP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	LagnaBhavaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, int i, 
			int j, String chartTitle)
	{
		super(s);
		owner = chartMenuAction;
		menu = label;
		positionX = i;
		positionY = j;
		title = chartTitle;
	}

	private final ChartMenuAction owner;
	private final unnamed.Label menu;
	private final int positionX;
	private final int positionY;
	private final String title;
}
