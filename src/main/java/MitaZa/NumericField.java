package MitaZa;

import javax.microedition.lcdui.TextField;

import unnamed.TextInput;

public final class NumericField extends TextInput {
	/**
	 * EMAILADDR is raised to NUMERIC and URL to DECIMAL; all other constraints pass through
	 * unchanged.
	 */
	public final void setConstraints(int constraints) {
		if (constraints == TextField.EMAILADDR) {
			constraints = TextField.NUMERIC;
		} else if (constraints == TextField.URL) {
			constraints = TextField.DECIMAL;
		}
		super.setConstraints(constraints);
	}
}
