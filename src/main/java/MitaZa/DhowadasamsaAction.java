package MitaZa;

import unnamed.Command;

final class DhowadasamsaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Repaints from the app's cached chart without a null check. It relies on ChartMenuAction
		// having created the chart before adding this command.
		menu.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(positionX, positionY, 6, "\u00b5y*\u00b5R\u00b6aSLiaRP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	DhowadasamsaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, 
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
