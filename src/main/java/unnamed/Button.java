package unnamed;

import MitaZa.CommandEvent;

/**
 * A focusable label that acts on fire or a tap: a button made from a command dispatches it
 * through the shown form, and its action listeners hear the event too.
 */
public class Button extends Label {
	private final Command command;

	private EventSource listeners;

	public Button(final String text) {
		super(text);
		command = null;
		alignment = 4;
	}

	/**
	 * A button showing the command's name.
	 */
	public Button(final Command command) {
		this.command = command;
		alignment = 4;
	}

	public void addActionListener(final CommandListener listener) {
		if (listeners == null) {
			listeners = new EventSource();
		}
		listeners.addListener(listener);
	}

	String shown() {
		return command != null ? command.getCommandName() : getText();
	}

	boolean focusable() {
		return true;
	}

	void fire() {
		final CommandEvent evt = new CommandEvent(command != null ? (Object) command : this);
		if (command != null) {
			UiManager.getInstance().getCommandProcessor().dispatch(command, evt);
		}
		if (listeners != null) {
			listeners.fireCommand(evt);
		}
	}
}
