package MitaZa;

import unnamed.Command;

final class ShodasamsaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// positionX holds the width-based size and positionY the height-based one, matching the
		// argument order ChartMenuAction uses for bhavaView.
		menu.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(positionX, positionY, 7, "u\u00a1\u00b2R\u00b6uyLiaRP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	ShodasamsaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, int i, 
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
