package MitaZa;

import unnamed.bt;

final class RegisterHelpAction extends bt {

    RegisterHelpAction(MitaZa_2 app, String label) {
        super(label);
    }

    public final void actionPerformed$2ff5a6f5(CommandEvent evt) {
        unnamed.am.a("Registration Help",
                "Please send the Mobile ID along with your payment for getting the activation code of PROPHET-MOBILE software.Type the activation code and select the [Activate] commend for registratin and activation of PROPHET-MOBILE", "OK", null);
    }
}
