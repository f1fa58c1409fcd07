package MitaZa;

import unnamed.Command;

final class NextPlaceAction extends Command
{

	public final void actionPerformed(CommandEvent commandevent)
	{
		String parts[] = AstroUtils.split(panel.getText(), "/");
		// The text must start with an integer before "/", or parseInt throws. findLocation must
		// return at least six names, or null when the store is empty.
		String names[] = AstroUtils.findLocation(Integer.parseInt(parts[0]), true);
		if (names == null)
		{
			return;
		}
		// The label keeps the "a/b" shape, so a later press parses names[4] as the number.
		panel.setText(names[4] + "/" + names[5]);
		labelA.setText(names[0]);
		labelB.setText(names[1]);
		labelC.setText(names[2]);
		labelD.setText(names[3]);
	}

	NextPlaceAction(MitaZa_2 app, String s, unnamed.Label label, 
			unnamed.TextInput fieldA, unnamed.TextInput fieldB, unnamed.TextInput fieldC, 
			unnamed.TextInput fieldD)
	{
		super(s);
		panel = label;
		labelA = fieldA;
		labelB = fieldB;
		labelC = fieldC;
		labelD = fieldD;
	}

	private final unnamed.Label panel;
	private final unnamed.TextInput labelA;
	private final unnamed.TextInput labelB;
	private final unnamed.TextInput labelC;
	private final unnamed.TextInput labelD;
}
