/*
 * Delivers one event later for an EventSource. It takes the listener snapshot and argument that
 * the source left in its pending fields, then, on the event thread, calls the dispatch method that
 * matches the snapshot's array type.
 */
package unnamed;

import MitaZa.CommandEvent;

final class EventDispatchTask implements Runnable {
	private final EventSource source;

	private Object[] args;

	private Object argument;

	public EventDispatchTask(final EventSource source) {
		this.source = source;
		// The pending fields are copied now because the firing method clears them right after
		// scheduling this task; a later run would otherwise see null.
		if (!EventSource.isDispatching(source)) {
			argument = EventSource.getPendingArgument(source);
			args = EventSource.getPendingArgs(source);
		}
	}

	public final void run() {
		if (!UiManager.getInstance().isEventThread()) {
			throw new IllegalStateException("This method should not be invoked by external code!");
		}

		if (EventSource.isDispatching(source)) {
			argument = EventSource.getPendingArgument(source);
			args = EventSource.getPendingArgs(source);
		}

		// The array type selects the event kind, and the argument must match it: a CommandEvent, a
		// Widget, a two-int array, or a name and owner pair. A null snapshot matches no branch, so
		// nothing is delivered.
		if (args instanceof CommandListener[]) {
			EventSource.dispatchCommand(source, (CommandListener[]) args, (CommandEvent) argument);
			return;
		} else if (args instanceof ActivationListener[]) {
			EventSource.dispatchActivation(source, (ActivationListener[]) args, (Widget) argument);
			return;
		} else if (args instanceof DataListener[]) {
			EventSource.dispatchDataChanged(source, (DataListener[]) args, ((int[]) argument)[0], ((int[]) argument)[1]);
			return;
		} else if (args instanceof SelectionListener[]) {
			EventSource.dispatchSelection(source, (SelectionListener[]) args, ((int[]) argument)[0], ((int[]) argument)[1]);
			return;
		} else if (args instanceof PropertyListener[]) {
			final Object[] pair = (Object[]) argument;
			EventSource.dispatchProperty(source, (PropertyListener[]) args, (String) pair[0], (PropertyOwner) pair[1]);
			EventSource.clearPendingArgument(source, null);
			EventSource.clearPendingArgs(source, null);
			return;
		}
	}
}
