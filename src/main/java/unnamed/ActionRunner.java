/*
 * Runnable that, when run, wraps its command in a new CommandEvent and passes both to the UI
 * manager's command processor.
 */
package unnamed;

import MitaZa.CommandEvent;

final class ActionRunner implements Runnable {
	private final Command action;

	ActionRunner(final CommandBar owner, final Command action) {
		this.action = action;
	}

	public final void run() {
		UiManager.getInstance().getCommandProcessor().dispatch(action, new CommandEvent(action));
	}
}
