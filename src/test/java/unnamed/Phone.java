package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the real program in MicroEmulator, headless, once per JVM, and acts on it as a user
 * would: every key and tap goes through the toolkit's Canvas handlers.
 */
public final class Phone {
	public static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, UP = -1, DOWN = -2;

	private static DisplayAccess display;

	private Phone() {
	}

	/**
	 * Starts the program unless it runs (again after Exit), and waits until its main form is shown.
	 */
	public static synchronized void start() {
		if (display == null || !running()) {
			Headless.main(new String[] { "--appclassloader", "system", "MitaZa.MitaZa_2" });
			display = MIDletBridge.getMIDletAccess().getDisplayAccess();
			for (int i = 0; i < 500 && form() == null; i++) {
				sleep();
			}
			idle();
		}
	}

	/** False once the program has ended (Exit). */
	public static boolean running() {
		return MIDletBridge.getCurrentMIDlet() instanceof MitaZa.MitaZa_2;
	}

	public static Form form() {
		return UiManager.getInstance().getCommandProcessor();
	}

	public static Widget focused() {
		return form().focused;
	}

	/** The focusable widgets of the shown form, in focus order. */
	public static Vector fields() {
		return form().focusables();
	}

	public static void press(final int keyCode) {
		display.keyPressed(keyCode);
		display.keyReleased(keyCode);
		idle();
	}

	public static void type(final String keys) {
		for (int i = 0; i < keys.length(); i++) {
			press(keys.charAt(i));
		}
	}

	public static void leftSoft() {
		press(LEFT_SOFT);
	}

	public static void rightSoft() {
		press(RIGHT_SOFT);
	}

	public static void fire() {
		press(FIRE);
	}

	public static void up() {
		press(UP);
	}

	public static void down() {
		press(DOWN);
	}

	/** Taps the middle of a widget of the shown form. */
	public static void tap(final Widget w) {
		int x = w.w / 2, y = w.h / 2 + UiManager.barHeight() - form().scrollY;
		for (Widget k = w; k.parent != null; k = k.parent) {
			x += k.x;
			y += k.y;
		}
		display.pointerPressed(x, y);
		display.pointerReleased(x, y);
		idle();
	}

	/** Taps the left or right half of the soft key bar. */
	public static void tapBar(final boolean left) {
		final UiManager ui = UiManager.getInstance();
		display.pointerPressed(left ? 1 : ui.width - 2, ui.height - 2);
		display.pointerReleased(left ? 1 : ui.width - 2, ui.height - 2);
		idle();
	}

	/**
	 * Picks a command of the shown form by its name: from a soft key, or from the menu.
	 */
	public static void command(final String name) {
		final Vector cmds = form().bar.commands;
		int i = cmds.size() - 1;
		while (i >= 0 && !name.equals(((Command) cmds.elementAt(i)).getCommandName())) {
			i--;
		}
		if (i < 0) {
			throw new AssertionError("no command " + name);
		}
		if (i == 0) {
			rightSoft();
		} else if (cmds.size() == 2) {
			leftSoft();
		} else {
			leftSoft();
			if (UiManager.getInstance().popup == null) {
				throw new AssertionError("no menu");
			}
			while (UiManager.getInstance().popup.sel < i - 1) {
				down();
			}
			fire();
		}
	}

	/** Moves the focus with down (then up) until the widget has it. */
	public static void focus(final Widget w) {
		for (int i = 0; i < 60 && !w.isActive(); i++) {
			down();
		}
		for (int i = 0; i < 60 && !w.isActive(); i++) {
			up();
		}
		if (!w.isActive()) {
			throw new AssertionError("cannot focus " + w);
		}
	}

	/** The button of the shown form that shows this text. */
	public static Button button(final String text) {
		final Vector all = fields();
		for (int i = 0; i < all.size(); i++) {
			if (all.elementAt(i) instanceof Button && text.equals(((Button) all.elementAt(i)).shown())) {
				return (Button) all.elementAt(i);
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The text of the open message dialog, or null. */
	public static String dialog() {
		final MessageDialog d = UiManager.getInstance().popup;
		return d == null ? null : d.text;
	}

	/** Takes the dialog's first (ok) or second (cancel) choice. */
	public static void answer(final boolean ok) {
		press(ok ? UP : DOWN);
		fire();
	}

	public static String title() {
		return form().title;
	}

	/** The shown form's i-th widget. */
	public static Widget child(final int i) {
		return form().child(i);
	}

	public static Widget field(final int i) {
		return (Widget) fields().elementAt(i);
	}

	/** Gives a field a new text through its TextBox editor (on-screen keyboard off). */
	public static void edit(final Widget field, final String text) {
		focus(field);
		fire();
		textBox().setString(text);
		closeTextBox(true);
	}

	/** The rows of the report on the shown form, or null. */
	public static String[][] report() {
		for (int i = 0; i < form().children.size(); i++) {
			if (form().child(i) instanceof ResultView) {
				return ((ResultView) form().child(i)).rows;
			}
		}
		return null;
	}

	/** The picture of the shown form's label. */
	public static Image icon() {
		return ((Label) form().child(0)).icon;
	}

	/** The number of places in the place store. */
	public static int records() throws Exception {
		final RecordStore rs = RecordStore.openRecordStore("LatLonRS", false);
		final int n = rs.getNumRecords();
		rs.closeRecordStore();
		return n;
	}

	/** The lcdui TextBox editor on the display, or null. */
	public static TextBox textBox() {
		final Displayable d = display.getCurrent();
		return d instanceof TextBox ? (TextBox) d : null;
	}

	/** Picks the TextBox's OK or Cancel command. */
	public static void closeTextBox(final boolean ok) {
		display.commandAction(ok ? TextLabel.OK : TextLabel.CANCEL, textBox());
		idle();
	}

	/**
	 * Waits until the emulator has delivered what was sent and the toolkit's event thread waits
	 * with an empty queue (also inside a modal dialog); twice, for what the event thread sent
	 * the emulator (a display change). An ended program's display takes nothing more.
	 */
	public static void idle() {
		for (int pass = 0; pass < 2; pass++) {
			final boolean[] passed = new boolean[1];
			display.getDisplay().callSerially(new Runnable() {
				public void run() {
					passed[0] = true;
				}
			});
			for (int i = 0; i < 2000 && !((passed[0] || !running()) && UiManager.getInstance().idle()); i++) {
				sleep();
			}
			if (!(passed[0] || !running()) || !UiManager.getInstance().idle()) {
				throw new AssertionError("the program is busy");
			}
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(5);
		} catch (final InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
