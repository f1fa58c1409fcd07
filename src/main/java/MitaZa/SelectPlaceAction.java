package MitaZa;

import unnamed.Command;
import unnamed.TextInput;

/**
 * Copies the edited values back to the main form's place and coordinate fields.
 */
final class SelectPlaceAction extends Command {
	private final MitaZa_2 owner;

	private final TextInput firstField;

	private final TextInput secondField;

	private final TextInput thirdField;

	private final TextInput fourthField;

	SelectPlaceAction(final MitaZa_2 owner, final String name, final TextInput firstField, final TextInput secondField, final TextInput thirdField, final TextInput fourthField) {
		super(name);
		this.owner = owner;
		this.firstField = firstField;
		this.secondField = secondField;
		this.thirdField = thirdField;
		this.fourthField = fourthField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		MitaZa_2.getPlaceField(owner).setText(firstField.getText());
		// The three coordinate inputs are joined with commas, e.g. "12", "34", "5" become
		// "12,34,5".
		MitaZa_2.getCoordsField(owner).setText(
				new StringBuffer().append(secondField.getText()).append(',').append(thirdField.getText()).append(',').append(fourthField.getText()).toString());
		// The main form is shown only after both of its fields are set.
		MitaZa_2.getMainForm().show();
	}
}
