package unnamed;

/**
 * Hears a change of a named style property.
 */
public interface PropertyListener {
	void propertyChanged(String name, PropertyOwner owner);
}
