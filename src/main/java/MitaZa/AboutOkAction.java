package MitaZa;

import unnamed.Command;

/**
 * Goes back to the main form
 */
final class AboutOkAction extends Command {

    AboutOkAction(MitaZa_2 app, String label) {
        super(label);
    }

    public final void actionPerformed(CommandEvent eve) {
        MitaZa_2.getMainForm().show();
    }
}
