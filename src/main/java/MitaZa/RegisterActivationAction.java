/*
 * Command that passes the activation field's text to AstroUtils.registerKey and shows the main
 * form only when that returns true.
 */
package MitaZa;

import unnamed.Command;

/**
 * Registers the software with the entered activation code
 */
final class RegisterActivationAction extends Command {

    private final unnamed.TextInput activationField;

    RegisterActivationAction(MitaZa_2 app, String label, unnamed.TextInput act) {
        super(label);
        activationField = act;
    }

    public final void actionPerformed(CommandEvent ev) {
        // When the result is false, the registration form stays up and no message is shown.
        if (AstroUtils.registerKey(activationField.getText())) {
            MitaZa_2.getMainForm().show();
        }
    }
}
