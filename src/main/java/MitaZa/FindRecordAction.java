package MitaZa;

import unnamed.Command;
import unnamed.MessageDialog;
import unnamed.Label;
import unnamed.TextInput;

/**
 * Searches for a record whose name starts with the search text and fills the inputs from it.
 */
final class FindRecordAction extends Command {
	private final TextInput searchField;

	private final Label keyField;

	private final TextInput firstField;

	private final TextInput secondField;

	private final TextInput thirdField;

	FindRecordAction(final MitaZa_2 owner, final String name, final TextInput searchField, final Label keyField, final TextInput firstField, final TextInput secondField,
			final TextInput thirdField) {
		super(name);
		this.searchField = searchField;
		this.keyField = keyField;
		this.firstField = firstField;
		this.secondField = secondField;
		this.thirdField = thirdField;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		final String[] rec = AstroUtils.handleLocationRecord(searchField.getText(), 0, null);

		if (rec != null) {
			keyField.setText(new StringBuffer().append(rec[4]).append("/").append(rec[5]).toString());
			// The mapping is shifted by one: entry 0 goes to the search field and entries 1 to 3
			// go to the other three inputs.
			searchField.setText(rec[0]);
			firstField.setText(rec[1]);
			secondField.setText(rec[2]);
			thirdField.setText(rec[3]);
		} else {
			new MessageDialog();
			final String findNot = new StringBuffer().append("Record start with {").append(searchField.getText()).append("} not found").toString();
			MessageDialog.show("Not found", findNot, "OK", null);
		}
	}
}
