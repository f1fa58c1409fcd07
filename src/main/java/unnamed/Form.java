package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import MitaZa.CommandEvent;

/**
 * A screen: a title bar, the content (scrolling when it is taller than the room, or to show the
 * focused widget), and the soft key bar of its commands. Up/down move the focus over the
 * focusable widgets, fire acts on the focused one.
 */
public class Form extends Container implements ActivationListener {
	String title;

	Widget focused;

	int scrollY;

	boolean scrollable = true;

	Command defaultCommand;

	Transitions in;

	Transitions out;

	final CommandBar bar = new CommandBar();

	private final EventSource commandListeners = new EventSource();

	private final EventSource focusListeners = new EventSource();

	public Form() {
		this(null);
	}

	public Form(final String title) {
		this.title = title;
		focusListeners.addListener(this);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void show() {
		UiManager.getInstance().show(this);
	}

	/**
	 * A command added to the shown form off the event thread is drawn after what is queued.
	 */
	public void addCommand(final Command cmd) {
		bar.commands.addElement(cmd);
		if (!UiManager.getInstance().isEventThread()) {
			UiManager.getInstance().runLater(new UiManager.Event(UiManager.Event.PAINT, 0, 0, null));
		}
	}

	public void addCommandListener(final CommandListener listener) {
		commandListeners.addListener(listener);
	}

	/**
	 * The command that fire on the form's list runs.
	 */
	public void setDefaultCommand(final Command cmd) {
		defaultCommand = cmd;
	}

	public void setScrollable(final boolean scrollable) {
		this.scrollable = scrollable;
	}

	public void setTransitionInAnimator(final Transitions t) {
		in = t;
	}

	public void setTransitionOutAnimator(final Transitions t) {
		out = t;
	}

	public void revalidate() {
		layoutForm();
	}

	/**
	 * The screen's width.
	 */
	public int getWidth() {
		return UiManager.getInstance().width;
	}

	/**
	 * The screen's height.
	 */
	public int getHeight() {
		return UiManager.getInstance().height;
	}

	/**
	 * Runs the command, then the form's command listeners while the event is not consumed.
	 */
	public void dispatch(final Command cmd, final CommandEvent evt) {
		cmd.actionPerformed(evt);
		if (!evt.isConsumed()) {
			commandListeners.fireCommand(evt);
		}
	}

	/**
	 * Scrolls the focused widget into view.
	 */
	public void onActivated(final Widget widget) {
		if (widget.form() != this) {
			return;
		}
		layoutForm();
		int top = 0;
		for (Widget k = widget; k != this; k = k.parent) {
			top += k.y;
		}
		final int room = room();
		if (top + widget.h > scrollY + room) {
			scrollY = top + widget.h - room;
		}
		scrollY = Math.max(0, Math.min(scrollY, top));
	}

	public void onDeactivated(final Widget widget) {
	}

	void focus(final Widget widget) {
		final Widget old = focused;
		if (widget != old) {
			focused = widget;
			if (old != null) {
				focusListeners.fireActivation(old);
			}
			if (widget != null) {
				focusListeners.fireActivation(widget);
			}
		}
	}

	Vector focusables() {
		final Vector all = new Vector();
		collect(all);
		return all;
	}

	/**
	 * The height between the title bar and the soft key bar.
	 */
	int room() {
		return getHeight() - 2 * UiManager.barHeight();
	}

	void layoutForm() {
		final int width = getWidth();
		setBounds(0, 0, width, scrollable ? Math.max(room(), prefH(width)) : room());
		layout();
		scrollY = Math.max(0, Math.min(scrollY, h - room()));
	}

	/**
	 * Draws the whole screen; a widget that left the form gives the focus to the first one.
	 */
	void render(final Graphics g) {
		layoutForm();
		if (focused == null || focused.form() != this) {
			final Vector all = focusables();
			focus(all.isEmpty() ? null : (Widget) all.elementAt(0));
		}
		final int width = getWidth(), height = getHeight(), barH = UiManager.barHeight();
		g.setClip(0, 0, width, height);
		g.setColor(ThemeManager.color(ThemeManager.BG));
		g.fillRect(0, 0, width, height);
		g.clipRect(0, barH, width, room());
		g.translate(0, barH - scrollY);
		paint(g);
		g.translate(0, scrollY - barH);
		g.setClip(0, 0, width, height);
		UiManager.strip(g, 0, width, title, null);
		UiManager.strip(g, height - barH, width, bar.label(true), bar.label(false));
	}

	/**
	 * Soft keys go to the command bar, other keys first to the focused widget.
	 */
	void handle(final int code, final int game) {
		if (code == UiManager.SOFT_LEFT || code == UiManager.SOFT_RIGHT) {
			bar.soft(code == UiManager.SOFT_LEFT);
		} else if (focused != null && focused.key(code, game)) {
			return;
		} else if (game == Canvas.FIRE) {
			if (focused != null) {
				focused.fire();
			}
		} else if (game == Canvas.UP || game == Canvas.LEFT) {
			move(-1);
		} else if (game == Canvas.DOWN || game == Canvas.RIGHT) {
			move(1);
		}
	}

	/**
	 * Focuses the next or previous widget; past the last or first one, scrolls instead.
	 */
	private void move(final int step) {
		final Vector all = focusables();
		final int next = all.indexOf(focused) + step;
		if (next >= 0 && next < all.size()) {
			focus((Widget) all.elementAt(next));
		} else {
			scrollY += step * UiManager.barHeight();
		}
	}

	/**
	 * A tap on the content focuses the widget there and acts on it.
	 */
	void tap(final int px, final int py) {
		layoutForm();
		final int cy = py - UiManager.barHeight() + scrollY;
		final Widget target = at(px, cy);
		if (target != null) {
			focus(target);
			int left = px, top = cy;
			for (Widget k = target; k != this; k = k.parent) {
				left -= k.x;
				top -= k.y;
			}
			target.tap(left, top);
		}
	}
}
