package unnamed;

/**
 * Gives the widget that draws one row of a list, and the one drawn behind the selected row.
 */
public interface ListCellRenderer {
	Widget getCellRendererComponent(List list, Object value, int index, boolean selected);

	Widget getFocusComponent();
}
