package MitaZa;

import unnamed.Command;

final class VenusBhavaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Swaps only the label's icon, so the form and its other commands stay. Width and height
		// come from the chart menu and are not measured again.
		menu.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(positionX, positionY, 11, "\u00bfR\u00c1Li\u00fa\u00b5R\u00b6V\u00b2R\u00b6V", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	VenusBhavaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, 
			int i, int j, String chartTitle)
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
