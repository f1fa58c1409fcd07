package MitaZa;

import unnamed.Command;
import unnamed.Label;
import unnamed.TextInput;

/**
 * Edit-screen command that loads the record whose index leads the key field into the four inputs.
 */
final class PreviousPlaceAction extends Command {
	private final Label keyField;

	private final TextInput firstField;

	private final TextInput secondField;

	private final TextInput thirdField;

	private final TextInput fourthField;

	PreviousPlaceAction(final MitaZa_2 owner, final String name, final Label keyField, final TextInput firstField, final TextInput secondField, final TextInput thirdField, final TextInput fourthField) {
		super(name);
		this.keyField = keyField;
		this.firstField = firstField;
		this.secondField = secondField;
		this.thirdField = thirdField;
		this.fourthField = fourthField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		// The key text must start with a number before its first "/", e.g. "3/10" gives index 3;
		// anything else throws NumberFormatException.
		final int index = Integer.parseInt(AstroUtils.split(keyField.getText(), "/")[0]);
		// The record needs at least six entries: 0 to 3 fill the inputs, 4 and 5 rebuild the key.
		final String[] arr = AstroUtils.findLocation(index, false);
		if (arr == null) { // the store is empty
			return;
		}
		keyField.setText(arr[4] + "/" + arr[5]);
		firstField.setText(arr[0]);
		secondField.setText(arr[1]);
		thirdField.setText(arr[2]);
		fourthField.setText(arr[3]);

	}
}
