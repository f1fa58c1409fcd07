package MitaZa;

import unnamed.Command;

/**
 * Registers the software with the entered activation code
 */
final class RegisterActivationAction extends Command {

    private final unnamed.TextInput placeField;

    RegisterActivationAction(MitaZa_2 app, String label, unnamed.TextInput act) {
        super(label);
        placeField = act;
    }

    public final void actionPerformed(CommandEvent ev) {
        if (AstroUtils.registerKey(placeField.getText())) {
            MitaZa_2.getMainForm().show();
        }
    }
}
