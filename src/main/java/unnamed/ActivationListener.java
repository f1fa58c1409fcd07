package unnamed;

/**
 * Hears a widget gain or lose the focus.
 */
public interface ActivationListener {
	void onActivated(Widget widget);

	void onDeactivated(Widget widget);
}
