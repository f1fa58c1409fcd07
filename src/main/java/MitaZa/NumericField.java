package MitaZa;

import unnamed.TextInput;

public final class NumericField extends TextInput {
	/**
	 * State 1 is raised to 2 and state 4 to 5; all other values pass through unchanged.
	 */
	public final void setConstraints(int state) {
		if (state == 1) {
			state = 2;
		} else if (state == 4) {
			state = 5;
		}
		super.setConstraints(state);
	}
}
