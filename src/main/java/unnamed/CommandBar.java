package unnamed;

import java.util.Vector;

/**
 * A form's soft keys. The right one is the first command added; the left one is the second
 * command when there are two, or "Menu", which lists the others, when there are more.
 */
final class CommandBar {
	final Vector commands = new Vector();

	private Command command(final int i) {
		return (Command) commands.elementAt(i);
	}

	String label(final boolean left) {
		final int n = commands.size();
		if (!left) {
			return n > 0 ? command(0).getCommandName() : null;
		}
		return n > 2 ? "Menu" : n == 2 ? command(1).getCommandName() : null;
	}

	void soft(final boolean left) {
		final int n = commands.size();
		if (left && n > 2) {
			final String[] names = new String[n - 1];
			for (int i = 1; i < n; i++) {
				names[i - 1] = command(i).getCommandName();
			}
			new MessageDialog(null, null, names) {
				void picked(final int index) {
					if (index >= 0) {
						run(command(index + 1));
					}
				}
			}.open();
		} else if (left ? n == 2 : n > 0) {
			run(command(left ? 1 : 0));
		}
	}

	/**
	 * Queues the command to run on the event thread, through the shown form.
	 */
	private void run(final Command cmd) {
		UiManager.getInstance().runLater(new ActionRunner(this, cmd));
	}
}
