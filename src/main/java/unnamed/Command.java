package unnamed;

import MitaZa.CommandEvent;

/**
 * A named action of a form, shown on a soft key, in the menu or on a button.
 */
public class Command implements CommandListener {
	private final int id;

	private String name;

	public Command(final String name) {
		this(name, 0);
	}

	public Command(final String name, final int id) {
		this.name = name;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getCommandName() {
		return name;
	}

	/**
	 * The soft keys and the menu show the name the command has when they are drawn.
	 */
	public void setCommandName(final String name) {
		this.name = name;
	}

	/**
	 * Does nothing; the program's actions override it.
	 */
	public void actionPerformed(final CommandEvent evt) {
	}
}
