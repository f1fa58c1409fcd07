/*
 * Checks the registration form through Phone, with BlueCove's emulator as the Bluetooth stack. The
 * form must show an eight-character Mobile ID equal to AstroUtils.deviceCode() and a code field
 * holding ?. A wrong code must keep the form shown and the program unregistered, and Help opens a
 * dialog before Back returns to the main form.
 */
package MitaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Phone;
import unnamed.TextInput;

/**
 * Register, with BlueCove's emulator as the phone's Bluetooth device.
 */
public class RegisterJobTest {
    @BeforeClass
    public static void bluetooth() throws Exception {
        // The stack property is set before the emulator server starts, once for the whole class
        // and before the program is launched.
        System.setProperty("bluecove.stack", "emulator");
        com.intel.bluetooth.emu.EmuServer.main(new String[0]);
    }

    @Test
    public void registerShowsMobileIdAndRefusesWrongCode() {
        Phone.start();
        Phone.command("Register");
        String title = Phone.title();
        assertEquals("Register MobileProphet", title);
        String id = ((TextInput) Phone.child(1)).getText();
        assertEquals(8, id.length());
        assertEquals(AstroUtils.deviceCode(), id);
        TextInput code = (TextInput) Phone.child(3);
        assertEquals("?", code.getText());

        // A wrong code leaves the same form shown.
        Phone.edit(code, "12345");
        Phone.tap(Phone.button("Register"));
        assertEquals(title, Phone.title());
        Phone.command("Register");
        assertEquals(title, Phone.title());
        assertFalse(AstroUtils.isRegistered());

        Phone.command("Help");
        assertTrue(Phone.dialog().startsWith("Please send the Mobile ID"));
        Phone.answer(true);
        Phone.command("Back");
        assertEquals(PlaceJobsTest.MAIN, Phone.title());
    }
}
