package MitaZa;

import unnamed.bt;

/**
 * Returns to the main form
 */
final class BackAction extends bt {

    BackAction(MitaZa_2 app, String label) {
        super(label);
    }

    public final void actionPerformed$2ff5a6f5(CommandEvent evb) {
        MitaZa_2.getMainForm().x();
    }
}
