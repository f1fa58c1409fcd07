package MitaZa;

import unnamed.bt;

/**
 * Goes back to the main form
 */
final class AboutOkAction extends bt {

    AboutOkAction(MitaZa_2 app, String label) {
        super(label);
    }

    public final void actionPerformed$2ff5a6f5(CommandEvent eve) {
        MitaZa_2.getMainForm().x();
    }
}
