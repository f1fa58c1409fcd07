package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Slides the next form in over the shown one: from the right going forward, from the left going
 * back.
 */
public final class Transitions {
	private final boolean forward;

	private final int ms;

	private Transitions(final boolean forward, final int ms) {
		this.forward = forward;
		this.ms = ms;
	}

	/**
	 * The type is not used: every slide is horizontal.
	 */
	public static Transitions createSlide(final int type, final boolean forward, final int ms) {
		return new Transitions(forward, ms);
	}

	/**
	 * Draws the frames on the event thread until the time is over.
	 */
	void slide(final UiManager ui, final Form from, final Form to) {
		final Image a = Image.createImage(ui.width, ui.height), b = Image.createImage(ui.width, ui.height);
		from.render(a.getGraphics());
		to.render(b.getGraphics());
		final int dir = forward ? 1 : -1;
		final long start = System.currentTimeMillis();
		for (long gone; (gone = System.currentTimeMillis() - start) < ms;) {
			final int offset = (int) (ui.width * gone / ms);
			synchronized (ui.buffer) {
				final Graphics g = ui.buffer.getGraphics();
				g.drawImage(a, -dir * offset, 0, Graphics.TOP | Graphics.LEFT);
				g.drawImage(b, dir * (ui.width - offset), 0, Graphics.TOP | Graphics.LEFT);
			}
			ui.canvas.repaint();
			try {
				Thread.sleep(30);
			} catch (final InterruptedException e) {
				return;
			}
		}
	}
}
