package unnamed;

/**
 * Hears a change of data, as two values.
 */
public interface DataListener {
	void dataChanged(int first, int second);
}
