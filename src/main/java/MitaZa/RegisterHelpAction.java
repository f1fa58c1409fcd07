/*
 * Command that only shows a fixed dialog telling the user to send the Mobile ID with payment and
 * then enter the activation code received.
 */
package MitaZa;

import unnamed.Command;

final class RegisterHelpAction extends Command {

    RegisterHelpAction(MitaZa_2 app, String label) {
        super(label);
    }

    public final void actionPerformed(CommandEvent evt) {
        unnamed.MessageDialog.show("Registration Help",
                "Please send the Mobile ID along with your payment for getting the activation code of PROPHET-MOBILE software.Type the activation code and select the [Activate] commend for registratin and activation of PROPHET-MOBILE", "OK", null);
    }
}
