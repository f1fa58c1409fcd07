/*
 * Command that shows the static main form again; neither the app argument nor the event is used.
 */
package MitaZa;

import unnamed.Command;

/**
 * Returns to the main form
 */
final class BackAction extends Command {

    BackAction(MitaZa_2 app, String label) {
        super(label);
    }

    public final void actionPerformed(CommandEvent evb) {
        MitaZa_2.getMainForm().show();
    }
}
