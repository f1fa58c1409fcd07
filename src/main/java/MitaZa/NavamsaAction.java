package MitaZa;

import unnamed.Command;

final class NavamsaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// All fields are fixed at construction, so the picture is drawn at the size measured when
		// the chart form was created.
		menu.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(positionX, positionY, 4, "\u00a9\u00abs\u00aayLiaRP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	NavamsaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, int i, 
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
