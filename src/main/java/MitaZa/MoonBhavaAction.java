package MitaZa;

import unnamed.Command;

final class MoonBhavaAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Draws view 10 on the shared label. Whichever view was chosen last replaces any earlier
		// one.
		menu.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(positionX, positionY, 10, "aRPV\u00faNRPV\u00b2R\u00b6V", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	MoonBhavaAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, 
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
