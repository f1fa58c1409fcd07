package unnamed;

/**
 * What one key of the on-screen keyboard does.
 */
final class InputAction {
	static final int TYPE = 0;

	static final int DELETE = 1;

	static final int DONE = 2;

	static final int SHIFT = 3;

	final int kind;

	/** The character a TYPE key types. */
	final char ch;

	InputAction(final int kind, final char ch) {
		this.kind = kind;
		this.ch = ch;
	}
}
