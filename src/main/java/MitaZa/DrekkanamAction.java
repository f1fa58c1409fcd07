package MitaZa;

import unnamed.Command;

/**
 * Menu command that redraws the picture on an existing chart label instead of opening a new form.
 */
final class DrekkanamAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		// Uses view 2 at the size and title captured when the chart menu was built.
		menu.setIcon(MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(positionX, positionY, 2, "\u00fa\u00ae\u00b5\u00b6[NS\u00e4\u00df\u00e1", MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
	}

	DrekkanamAction(ChartMenuAction chartMenuAction, String s, unnamed.Label label, 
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
