package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Shows the current form on one full-screen Canvas. Key and pointer events go to a queue that
 * the toolkit's own event thread handles; after each one the screen is drawn again.
 */
public final class UiManager implements Runnable {
	static final int SOFT_LEFT = -6;

	static final int SOFT_RIGHT = -7;

	private static UiManager instance;

	private static InputHost keyboard;

	final Display display;

	final Canvas canvas = new Screen();

	/** What the canvas shows; drawn by the event thread. */
	final Image buffer;

	final int width;

	final int height;

	private final Vector queue = new Vector();

	private final Thread thread = new Thread(this, "ui-events");

	/** True while the event thread waits for an event. */
	boolean waiting;

	Form current;

	/** The box drawn over the form, or null. */
	MessageDialog popup;

	private UiManager(final MIDlet midlet) {
		display = Display.getDisplay(midlet);
		canvas.setFullScreenMode(true);
		display.setCurrent(canvas);
		width = canvas.getWidth();
		height = canvas.getHeight();
		buffer = Image.createImage(width, height);
	}

	/**
	 * Shows the toolkit's canvas and starts its event thread.
	 */
	public static void init(final MIDlet midlet) {
		keyboard = null;
		instance = new UiManager(midlet);
		instance.thread.start();
	}

	public static UiManager getInstance() {
		return instance;
	}

	public boolean isEventThread() {
		return Thread.currentThread() == thread;
	}

	/**
	 * Queues work for the event thread.
	 */
	public void runLater(final Runnable work) {
		synchronized (queue) {
			queue.addElement(work);
			queue.notifyAll();
		}
	}

	/**
	 * The shown form, which dispatches the commands picked on it.
	 */
	public Form getCommandProcessor() {
		return current;
	}

	public static InputHost getVirtualKeyboard() {
		return keyboard;
	}

	/**
	 * With a keyboard set, editing a field opens its screen; null goes back to the TextBox.
	 */
	public void setVirtualKeyboard(final InputHost host) {
		keyboard = host;
	}

	public void run() {
		loop(null);
	}

	/**
	 * Handles events until the dialog is answered, or for ever.
	 */
	void loop(final MessageDialog until) {
		while (until == null || until.result == MessageDialog.PENDING) {
			final Runnable work;
			synchronized (queue) {
				while (queue.isEmpty()) {
					waiting = true;
					try {
						queue.wait();
					} catch (final InterruptedException e) {
						return;
					}
				}
				waiting = false;
				work = (Runnable) queue.elementAt(0);
				queue.removeElementAt(0);
			}
			try {
				work.run();
			} catch (final Throwable t) {
				t.printStackTrace();
			}
			paint();
		}
	}

	/**
	 * True when no event is queued and the event thread waits for one.
	 */
	boolean idle() {
		synchronized (queue) {
			return waiting && queue.isEmpty();
		}
	}

	void show(final Form form) {
		if (!isEventThread()) {
			runLater(new Event(Event.SHOW, 0, 0, form));
			return;
		}
		final Form old = current;
		current = form;
		final Transitions t = form.in != null ? form.in : old != null ? old.out : null;
		if (t != null && old != null && old != form) {
			t.slide(this, old, form);
		}
	}

	void paint() {
		if (current != null) {
			synchronized (buffer) {
				final Graphics g = buffer.getGraphics();
				current.render(g);
				if (popup != null) {
					popup.paint(g, width, height);
				}
			}
			canvas.repaint();
		}
	}

	private void key(final int code) {
		int game = 0;
		try {
			game = canvas.getGameAction(code);
		} catch (final IllegalArgumentException e) {
			// not a key the device knows
		}
		if (popup != null) {
			popup.key(code, game);
		} else if (current != null) {
			current.handle(code, game);
		}
	}

	private void tap(final int px, final int py) {
		if (py >= height - barHeight()) {
			key(px < width / 2 ? SOFT_LEFT : SOFT_RIGHT);
		} else if (popup != null) {
			popup.tap(px, py);
		} else if (current != null) {
			current.tap(px, py);
		}
	}

	static int barHeight() {
		return ThemeManager.getInstance().font.getHeight() + 4;
	}

	/**
	 * Draws a bar across the screen with a text at its left and one at its right.
	 */
	static void strip(final Graphics g, final int y, final int width, final String left, final String right) {
		final Font font = ThemeManager.getInstance().font;
		g.setColor(ThemeManager.color(ThemeManager.BAR_BG));
		g.fillRect(0, y, width, barHeight());
		g.setColor(ThemeManager.color(ThemeManager.BAR_FG));
		if (left != null) {
			font.drawString(g, left, 3, y + 2);
		}
		if (right != null) {
			font.drawString(g, right, width - 3 - font.stringWidth(right), y + 2);
		}
	}

	/**
	 * One event for the event thread.
	 */
	static final class Event implements Runnable {
		static final int KEY = 0;

		static final int TAP = 1;

		static final int SHOW = 2;

		static final int OPEN = 3;

		static final int PAINT = 4;

		private final int type;

		private final int a;

		private final int b;

		private final Object target;

		Event(final int type, final int a, final int b, final Object target) {
			this.type = type;
			this.a = a;
			this.b = b;
			this.target = target;
		}

		public void run() {
			switch (type) {
			case KEY:
				instance.key(a);
				break;
			case TAP:
				instance.tap(a, b);
				break;
			case SHOW:
				instance.show((Form) target);
				break;
			case OPEN:
				((MessageDialog) target).open();
				break;
			default:
				// nothing to do but the painting after every event
			}
		}
	}

	/**
	 * The canvas: draws the buffer and queues the keys and taps.
	 */
	private final class Screen extends Canvas {
		protected void paint(final Graphics g) {
			if (buffer == null) {
				return;
			}
			synchronized (buffer) {
				g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
			}
		}

		protected void keyPressed(final int code) {
			runLater(new Event(Event.KEY, code, 0, null));
		}

		protected void pointerPressed(final int px, final int py) {
			runLater(new Event(Event.TAP, px, py, null));
		}
	}
}
