package unnamed;

/**
 * Places the widgets of a container and tells the size it would like.
 */
public abstract class Layout {
	/** Sets the bounds of each child within the container's width and height. */
	abstract void layout(Container c);

	abstract int prefW(Container c);

	abstract int prefH(Container c, int width);
}
