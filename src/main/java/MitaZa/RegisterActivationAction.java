package MitaZa;

import unnamed.bt;

/**
 * Registers the software with the entered activation code
 */
final class RegisterActivationAction extends bt {

    private final unnamed.ap placeField;

    RegisterActivationAction(MitaZa_2 app, String label, unnamed.ap act) {
        super(label);
        placeField = act;
    }

    public final void actionPerformed$2ff5a6f5(CommandEvent ev) {
        if (AstroUtils.isValidActivation(placeField.d_4())) {
            MitaZa_2.getMainForm().x();
        }
    }
}
