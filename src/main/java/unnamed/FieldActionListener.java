package unnamed;

import MitaZa.CommandEvent;

final class FieldActionListener implements CommandListener {
	private final InputAction action;

	private final InputHost owner;

	FieldActionListener(final InputHost owner, final InputAction action) {
		this.owner = owner;
		this.action = action;
	}

	/**
	 * The incoming event is ignored; every command triggers the same stored action on the host.
	 */
	public final void actionPerformed(final CommandEvent evt) {
		InputHost.triggerAction(owner, action);
	}
}
