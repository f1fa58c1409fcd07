/*
 * Keeps one list of listeners and delivers command, activation, data, selection and property
 * events to them. Each fire method copies the list, under the lock, into an array typed for its
 * event. When already on the UI event thread it calls the listeners directly; otherwise it parks
 * the array and argument in the pending fields and schedules an EventDispatchTask, which reads
 * those fields before the method clears them. The list should hold only listeners of the kinds
 * fired on it, since every copy casts each element.
 */
package unnamed;

import java.util.Vector;

import MitaZa.CommandEvent;

public final class EventSource {
	private final Runnable dispatchTask = new EventDispatchTask(this);

	/**
	 * Created on the first add; null and empty both make every fire method return at once.
	 */
	private Vector listeners;

	private boolean dispatching = false;

	/**
	 * The pending fields hold data only while a firing method, under the lock, builds the deferred
	 * task; they are null again when that method returns.
	 */
	private Object pendingArgument;

	private Object[] pendingArgs;

	public final synchronized void addListener(final Object listener) {
		if (listeners == null) {
			listeners = new Vector();
		}

		// A listener already present (by equals) is not added twice, so it gets each event once.
		if (!listeners.contains(listener)) {
			listeners.addElement(listener);
		}
	}

	public final synchronized void removeListener(final Object listener) {
		if (listeners != null) {
			listeners.removeElement(listener);
		}
	}

	public final void fireDataChanged(final int first, final int second) {
		if (listeners == null || listeners.size() == 0) {
			return;
		}

		DataListener[] snapshot;

		synchronized (this) {
			// Copying under the lock lets listeners be added or removed during delivery without
			// affecting this event. An element of another listener type throws ClassCastException
			// here.
			snapshot = new DataListener[listeners.size()];
			for (int i = 0; i < snapshot.length; i++) {
				snapshot[i] = (DataListener) listeners.elementAt(i);
			}
		}

		// listeners receive the two values in swapped order
		if (UiManager.getInstance().isEventThread()) {
			dispatchDataChanged(snapshot, second, first);
		} else synchronized (this) {
			// The task constructor copies these two fields, so clearing them right after runLater
			// leaves the scheduled task with its own references.
			pendingArgs = snapshot;

			pendingArgument = new int[] { second, first };

			UiManager.getInstance().runLater(new EventDispatchTask(this));

			pendingArgs = null;
			pendingArgument = null;
		}
	}

	public final void fireProperty(final String name, final PropertyOwner owner) {
		if (listeners == null || listeners.size() == 0) {
			return;
		}

		PropertyListener[] snapshot;

		synchronized (this) {
			snapshot = new PropertyListener[listeners.size()];
			for (int i = 0; i < snapshot.length; i++) {
				snapshot[i] = (PropertyListener) listeners.elementAt(i);
			}
		}

		if (UiManager.getInstance().isEventThread()) {
			dispatchProperty(snapshot, name, owner);
		} else synchronized (this) {
			pendingArgs = snapshot;
			// The name and owner travel as a two-element Object array, which the task reads back
			// in this order.
			pendingArgument = new Object[] { name, owner };
			UiManager.getInstance().runLater(new EventDispatchTask(this));
			pendingArgs = null;
			pendingArgument = null;
		}
	}

	private static void dispatchDataChanged(final DataListener[] listeners, final int first, final int second) {
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].dataChanged(first, second);
		}
	}

	private static void dispatchProperty(final PropertyListener[] listeners, final String name, final PropertyOwner owner) {
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].propertyChanged(name, owner);
		}
	}

	private static void dispatchSelection(final SelectionListener[] listeners, final int first, final int second) {
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].selectionChanged(first, second);
		}
	}

	public final void fireCommand(final CommandEvent evt) {
		if (listeners == null || listeners.size() == 0) {
			return;
		}

		CommandListener[] snapshot;

		synchronized (this) {
			snapshot = new CommandListener[listeners.size()];
			for (int i = 0; i < snapshot.length; i++) {
				snapshot[i] = (CommandListener) listeners.elementAt(i);
			}
		}

		if (UiManager.getInstance().isEventThread()) {
			dispatchCommand(snapshot, evt);
		} else synchronized (this) {
			pendingArgs = snapshot;
			pendingArgument = evt;
			UiManager.getInstance().runLater(new EventDispatchTask(this));
			pendingArgs = null;
			pendingArgument = null;
		}
	}

	public final void fireSelection(final int first, final int second) {
		if (listeners == null || listeners.size() == 0) {
			return;
		}

		SelectionListener[] snapshot;

		synchronized (this) {
			snapshot = new SelectionListener[listeners.size()];
			for (int i = 0; i < snapshot.length; i++) {
				snapshot[i] = (SelectionListener) listeners.elementAt(i);
			}
		}

		if (UiManager.getInstance().isEventThread()) {
			dispatchSelection(snapshot, first, second);
		} else synchronized (this) {
			pendingArgs = snapshot;

			// Selection values keep their order, unlike the data path above, so fireSelection(2,
			// 5) reaches listeners as (2, 5) while fireDataChanged(2, 5) arrives as (5, 2).
			pendingArgument = new int[] { first, second };

			UiManager.getInstance().runLater(new EventDispatchTask(this));

			pendingArgs = null;
			pendingArgument = null;
		}
	}

	private static void dispatchCommand(final CommandListener[] listeners, final CommandEvent evt) {
		for (int i = 0; i < listeners.length; i++) {
			// Consumption is checked before each call, so once a listener consumes the event the
			// rest of the snapshot is skipped.
			if (!evt.isConsumed()) {
				listeners[i].actionPerformed(evt);
			}
		}
	}

	public final void fireActivation(final Widget widget) {
		if (listeners == null || listeners.size() == 0) {
			return;
		}

		ActivationListener[] snapshot;

		synchronized (this) {
			snapshot = new ActivationListener[listeners.size()];
			for (int i = 0; i < snapshot.length; i++) {
				snapshot[i] = (ActivationListener) listeners.elementAt(i);
			}
		}

		if (UiManager.getInstance().isEventThread()) {
			dispatchActivation(snapshot, widget);
		} else synchronized (this) {
			pendingArgs = snapshot;
			pendingArgument = widget;
			UiManager.getInstance().runLater(new EventDispatchTask(this));
			pendingArgs = null;
			pendingArgument = null;
		}
	}

	private static void dispatchActivation(final ActivationListener[] listeners, final Widget widget) {
		// The activation state is read at delivery time, not at firing time, so a deferred event
		// reflects the widget's state when the task runs.
		if (widget.isActive()) {
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].onActivated(widget);
			}
		} else {
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].onDeactivated(widget);
			}
		}
	}

	/**
	 * These static accessors let EventDispatchTask read and clear this source's private state.
	 */
	static boolean isDispatching(final EventSource s) {
		return s.dispatching;
	}

	static Object getPendingArgument(final EventSource s) {
		return s.pendingArgument;
	}

	static Object[] getPendingArgs(final EventSource s) {
		return s.pendingArgs;
	}

	/**
	 * The static forms that take a source just forward to the private loops; the source argument
	 * is not used.
	 */
	static void dispatchCommand(final EventSource s, final CommandListener[] listeners, final CommandEvent evt) {
		dispatchCommand(listeners, evt);
	}

	static void dispatchActivation(final EventSource s, final ActivationListener[] listeners, final Widget widget) {
		dispatchActivation(listeners, widget);
	}

	static void dispatchDataChanged(final EventSource s, final DataListener[] listeners, final int first, final int second) {
		dispatchDataChanged(listeners, first, second);
	}

	static void dispatchSelection(final EventSource s, final SelectionListener[] listeners, final int first, final int second) {
		dispatchSelection(listeners, first, second);
	}

	static void dispatchProperty(final EventSource s, final PropertyListener[] listeners, final String name, final PropertyOwner owner) {
		dispatchProperty(listeners, name, owner);
	}

	/**
	 * Both clear methods ignore their value argument and always return null; they only set the
	 * field to null under the source's lock.
	 */
	static Object clearPendingArgument(final EventSource s, final Object value) {
		synchronized (s) {
			s.pendingArgument = null;
		}
		return null;
	}

	static Object[] clearPendingArgs(final EventSource s, final Object[] value) {
		synchronized (s) {
			s.pendingArgs = null;
		}
		return null;
	}
}
