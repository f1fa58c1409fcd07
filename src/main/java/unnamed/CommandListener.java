package unnamed;

import MitaZa.CommandEvent;

/**
 * Hears the commands of a form or the presses of a button.
 */
public interface CommandListener {
	void actionPerformed(CommandEvent evt);
}
