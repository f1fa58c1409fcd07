/*
 * Exercises the toolkit's menus, focus, layouts, editors and events through the program's real
 * forms, driving them with Phone's key presses, taps and command picks. Setup starts the program,
 * or starts it again after Exit. Teardown requires that no dialog is open and the main form is
 * shown, so each test returns there and restores any text it changed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The toolkit's behaviours, through the program's real forms.
 */
public class ToolkitTest {
	/**
	 * Title of the main form, which setup and teardown both check.
	 */
	private static final String MAIN = "Prophet Telugu 2012";

	@Before
	public void onMainForm() {
		Phone.start();
		assertEquals(MAIN, Phone.form().title);
	}

	@After
	public void backOnMainForm() {
		assertNull(Phone.dialog());
		assertEquals(MAIN, Phone.form().title);
	}

	@Test
	public void menuCommandShowsFormAndItsCommandReturns() {
		Phone.command("About");
		assertEquals("About", Phone.form().title);
		Phone.command("OK");
		// with the menu open, a tap on the bar is the soft key: Cancel, then Select
		Phone.leftSoft();
		Phone.tapBar(false);
		assertNull(UiManager.getInstance().popup);
		Phone.leftSoft();
		// One down moves the menu selection to the next entry, and the left-half tap picks it,
		// opening About again, so OK is needed once more.
		Phone.down();
		Phone.tapBar(true);
		assertEquals("About", Phone.form().title);
		Phone.command("OK");
	}

	@Test
	public void upDownMoveFocusAndFireActsOnButton() {
		Phone.focus(Phone.field(0));
		Phone.down();
		assertTrue(Phone.field(1).isActive());
		assertFalse(Phone.field(0).isActive());
		Phone.up();
		assertTrue(Phone.field(0).isActive());
		// On the main form, OK opens a message dialog while the program is unregistered; answering
		// it closes the dialog so teardown finds none.
		Phone.focus(Phone.button("OK"));
		Phone.fire();
		assertTrue(Phone.dialog().startsWith("This software is not rgistered"));
		Phone.answer(true);
	}

	@Test
	public void confirmAnsweredNoChangesNothing() throws Exception {
		Phone.command("Latitude.. Data");
		Phone.tap(Phone.button("Next>"));
		final TextInput name = (TextInput) Phone.field(0);
		final String place = name.getText();
		final int records = Phone.records();
		// Delete first asks, showing the place name; answering no must leave the name and the
		// place store's record count unchanged.
		Phone.tap(Phone.button("Delete"));
		assertEquals(place + "\nDelete record? ", Phone.dialog());
		Phone.answer(false);
		assertNull(Phone.dialog());
		assertEquals(place, name.getText());
		assertEquals(records, Phone.records());
		Phone.command("Back");
	}

	@Test
	public void borderLayoutNorthAboveCenterAndTableRowsOfTwo() {
		final Form form = Phone.form();
		final Container north = (Container) form.child(0);
		assertTrue(north.y + north.h <= form.child(1).y);
		assertEquals(form.w, north.w);
		final Widget date = north.child(0), dateField = north.child(1), time = north.child(2);
		assertEquals(date.y, dateField.y);
		assertEquals(date.y + date.h, time.y);
		// The first column takes 75 percent of the width by integer division: a 176-pixel
		// container gives date a width of 132, and dateField x 132 and width 44.
		assertEquals(north.w * 75 / 100, date.w);
		assertEquals(date.w, dateField.x);
		assertEquals(north.w - date.w, dateField.w);
	}

	@Test
	public void virtualKeyboardTypesIntoField() {
		Phone.command("Keyboard");
		// Element 1 of the bar is the keyboard toggle; with the keyboard on it reads Off Keyboard,
		// and picking it renames it On Keyboard.
		final Command keyboard = (Command) Phone.form().bar.commands.elementAt(1);
		assertEquals("Off Keyboard", keyboard.getCommandName());
		final TextInput place = (TextInput) Phone.field(2);
		final String before = place.getText();
		Phone.focus(place);
		Phone.fire();
		assertEquals(before, ((Label) Phone.form().child(0)).getText());
		Phone.tap(Phone.button("a"));
		Phone.tap(Phone.button("Shift"));
		Phone.tap(Phone.button("A"));
		Phone.tap(Phone.button("+"));
		Phone.tap(Phone.button("Shift"));
		Phone.focus(Phone.button("b"));
		Phone.fire();
		// Del removes the b, so OK stores the old text plus aA+; after the second Shift a button
		// labelled b exists again.
		Phone.tap(Phone.button("Del"));
		Phone.tap(Phone.button("OK"));
		assertEquals(MAIN, Phone.form().title);
		assertEquals(before + "aA+", place.getText());
		place.setText(before);
		Phone.command("Off Keyboard");
		assertEquals("On Keyboard", keyboard.getCommandName());
	}

	@Test
	public void textBoxEditsFieldWithoutKeyboard() {
		final TextInput date = (TextInput) Phone.field(0);
		final String before = date.getText();
		Phone.focus(date);
		Phone.fire();
		final TextBox box = Phone.textBox();
		assertEquals(before, box.getString());
		// The editor allows 10 characters, the length of the date typed next.
		assertEquals(10, box.getMaxSize());
		box.setString("01/01/2012");
		Phone.closeTextBox(true);
		assertNull(Phone.textBox());
		assertEquals("01/01/2012", date.getText());
		Phone.fire();
		Phone.textBox().setString(before);
		Phone.closeTextBox(true);
		assertEquals(before, date.getText());
	}

	@Test
	public void typedKeysOverwriteAtCaret() {
		final TextInput time = (TextInput) Phone.field(1);
		final String before = time.getText();
		Phone.focus(time);
		Phone.type("12");
		// Typed keys overwrite rather than insert: if before is 0945, the field reads 1245.
		assertEquals("12" + before.substring(2), time.getText());
		time.setText(before);
	}

	/** Counts what each kind of event delivers. */
	private static final class Counter implements PropertyListener, SelectionListener, DataListener {
		int properties, selections, data;

		public void propertyChanged(final String name, final PropertyOwner owner) {
			properties++;
		}

		public void selectionChanged(final int first, final int second) {
			selections += second - first;
		}

		public void dataChanged(final int first, final int second) {
			data += first - second;
		}
	}

	@Test
	public void eventsFiredOffTheEventThreadReachTheirListeners() throws Exception {
		final EventSource source = new EventSource();
		final Counter counter = new Counter();
		source.addListener(counter);
		// fired off the event thread by two threads at once: each event reaches its listener with its own values
		final Thread other = new Thread() {
			public void run() {
				for (int i = 0; i < 10000; i++) {
					source.fireSelection(1, 2);
				}
			}
		};
		other.start();
		for (int i = 0; i < 10000; i++) {
			source.fireDataChanged(1, 2);
			source.fireProperty("font", null);
		}
		// join waits for the other thread's firings, and idle waits until the event thread's queue
		// is empty, so every delivered event is counted before the asserts.
		other.join();
		Phone.idle();
		assertEquals(10000, counter.selections);
		assertEquals(10000, counter.data);
		assertEquals(10000, counter.properties);
	}

	@Test
	public void exitEndsProgram() {
		// Because Exit ends the program, running() is false and start() launches it again for
		// teardown.
		Phone.command("Exit");
		assertFalse(Phone.running());
		Phone.start();
	}
}
