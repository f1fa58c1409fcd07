package MitaZa;

import unnamed.Command;

final class RasiAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Draws view 0, the same view ChartMenuAction shows first, so this brings back the initial
		// picture after another view.
		menu.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(positionX, positionY, 0, "LSbP", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	RasiAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, int i, int j, 
			String chartTitle)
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
