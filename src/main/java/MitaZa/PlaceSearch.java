package MitaZa;

/**
 * Searches the place store and keeps the list of the places found.
 */
public final class PlaceSearch {
    /**
     * Number of places the last search found
     */
    int count;
    private unnamed.List list;

    /**
     * @param prefix the first letters of the place
     * @return the list of the places whose name starts with them
     */
    unnamed.List search(String prefix) {
        String[] records = AstroUtils.searchLocations(prefix);
        count = records.length;
        Object[] places = new Object[count];
        for (int i = 0; i < count; i++) {
            String[] f = AstroUtils.split(records[i], "?");
            places[i] = new AstroUtils(this, f[0], f[1], f[2], f[3]);
        }
        list = new unnamed.List(places);
        list.setRenderer(new PlaceInfoPanel(this));
        return list;
    }

    /**
     * @return the selected place
     */
    Object getResult() {
        return list.getSelectedItem();
    }
}
