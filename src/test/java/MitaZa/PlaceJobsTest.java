/*
 * Exercises the place store through the program's main form and its record editor, reading results
 * from widget texts, dialogs and the store's own lookup methods. Before each test, reset starts
 * the program, shows the main form and rebuilds the store's five places, so earlier tests' records
 * never leak in. ChartJobsTest shares reset, search and app, and its MAIN constant identifies the
 * main form by title. Fields are addressed by their index on the shown form, and the record
 * editor's "n/count" label is child 4.
 */
package MitaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.Label;
import unnamed.Phone;
import unnamed.TextInput;
import unnamed.Widget;

/**
 * The place store's jobs, from the main form of the running program.
 */
public class PlaceJobsTest {
    static final String MAIN = "Prophet Telugu 2012";

    @Before
    public void freshStore() {
        reset();
    }

    /** The program on its main form, with the five places of a new store. */
    static void reset() {
        // The main form is shown only when the title says it is not already up, so a test left on
        // another form still starts from the same place.
        Phone.start();
        if (!MAIN.equals(Phone.title())) {
            MitaZa_2.getMainForm().show();
        }
        // Passing true rebuilds the store, giving every test the same five records and the same
        // record order.
        AstroUtils.initLocationStore(true);
    }

    static MitaZa_2 app() {
        return (MitaZa_2) MIDletBridge.getCurrentMIDlet();
    }

    static String place() {
        return MitaZa_2.getPlaceField(app()).getText();
    }

    static String coords() {
        return MitaZa_2.getCoordsField(app()).getText();
    }

    /** Types the place's first letters and presses Search Place. */
    static void search(String letters) {
        Phone.edit(MitaZa_2.getPlaceField(app()), letters);
        Phone.tap(Phone.button("Search Place"));
    }

    private static String text(int field) {
        Widget w = Phone.field(field);
        // A widget that is not a TextInput yields null, so an index pointing at the wrong widget
        // fails the equality checks instead of throwing.
        return w instanceof TextInput ? ((TextInput) w).getText() : null;
    }

    /** The record number label of the record editor ("n/count"). */
    private static String key() {
        return ((Label) Phone.child(4)).getText();
    }

    /**
     * The editor's fields are name, latitude, longitude and zone, in that order.
     */
    private static void fill(String name, String lat, String lon, String zone) {
        Phone.edit(Phone.field(0), name);
        Phone.edit(Phone.field(1), lat);
        Phone.edit(Phone.field(2), lon);
        Phone.edit(Phone.field(3), zone);
    }

    private static void addDelhi() {
        fill("Delhi", "28.38N", "77.12E", "+5.30");
        Phone.tap(Phone.button("Save/Add"));
    }

    @Test
    public void searchPlaceFillsOneMatchListsManyOrSaysNotFound() throws Exception {
        // One match fills the place and the coordinates straight away, joined with commas, and
        // stays on the main form.
        search("dub");
        assertEquals(MAIN, Phone.title());
        assertEquals("Dubai", place());
        assertEquals("25.18N,55.18E,+4.0", coords());

        Phone.command("Latitude.. Data");
        addDelhi();
        Phone.command("Back");
        // With Delhi added, "D" matches two places, so a list titled with the letters and the
        // count appears; one move down selects the second entry.
        search("D");
        assertEquals("D:2 Nos", Phone.title());
        Phone.down();
        Phone.fire();
        assertEquals(MAIN, Phone.title());
        assertEquals("Delhi", place());
        assertEquals("28.38N,77.12E,+5.30", coords());

        // Select takes the highlighted first entry; Cancel returns without a choice and leaves the
        // typed letters in the place field.
        search("D");
        Phone.command("Select");
        assertEquals("Dubai", place());
        search("D");
        Phone.command("Cancel");
        assertEquals(MAIN, Phone.title());
        assertEquals("D", place());

        search("zzz");
        assertEquals("Place start with {zzz} not found", Phone.dialog());
        Phone.answer(true);
    }

    @Test
    public void defaultPlaceIsShownOnNextStart() {
        search("dub");
        // After Set Default Place, findLocation(2, false) must return Dubai and its three
        // coordinate fields.
        Phone.command("Set Default Place");
        // what startApp shows: record 1
        String[] first = AstroUtils.findLocation(2, false);
        assertEquals("Dubai", first[0]);
        assertEquals("25.18N,55.18E,+4.0", first[1] + "," + first[2] + "," + first[3]);
    }

    @Test
    public void recordEditorBrowsesSearchesSavesDeletesAndSelects() throws Exception {
        Phone.command("Latitude.. Data");
        assertEquals("1/5", key());
        assertEquals("HYDERABAD", text(0));
        // Browsing wraps: Previous from record 1 goes to 5, and Next from 5 returns to 1.
        Phone.tap(Phone.button("<Previous"));
        assertEquals("5/5", key());
        assertEquals("CALIFORNIA", text(0));
        Phone.tap(Phone.button("Next>"));
        assertEquals("1/5", key());
        Phone.tap(Phone.button("Next>"));
        assertEquals("BOMBAY", text(0));

        // The search is case-insensitive on the start of the name: "ab" finds "Abu Dhabi", record
        // 3.
        Phone.edit(Phone.field(0), "ab");
        Phone.tap(Phone.button("Search"));
        assertEquals("3/5", key());
        assertEquals("Abu Dhabi", text(0));
        assertEquals("24.28N", text(1));
        Phone.edit(Phone.field(0), "qq");
        Phone.tap(Phone.button("Search"));
        assertEquals("Record start with {qq} not found", Phone.dialog());
        Phone.answer(true);

        addDelhi();
        assertEquals(6, Phone.records());
        // Saving again under the same name replaces the record, so the count stays 6 and the
        // lookup by lower-case name sees the new latitude.
        Phone.edit(Phone.field(1), "28.40N");
        Phone.tap(Phone.button("Save/Add"));
        assertEquals(6, Phone.records());
        assertEquals("28.40N", AstroUtils.handleLocationRecord("delhi", 0, null)[1]);

        // A confirmed delete drops the count to 5, clears the name field, and the lookup then
        // returns null.
        Phone.tap(Phone.button("Delete"));
        assertEquals("Delhi\nDelete record? ", Phone.dialog());
        Phone.answer(true);
        assertEquals(5, Phone.records());
        assertEquals("", text(0));
        assertNull(AstroUtils.handleLocationRecord("delhi", 0, null));

        Phone.tap(Phone.button("<Previous"));
        Phone.tap(Phone.button("<Previous"));
        assertEquals("1/5", key());
        // Record 1 cannot be deleted: a dialog explains why and the count stays 5.
        Phone.tap(Phone.button("Delete"));
        assertTrue(Phone.dialog().startsWith("First record is the default record"));
        Phone.answer(true);
        assertEquals(5, Phone.records());

        Phone.tap(Phone.button("Next>"));
        // Select carries the editor's record back to the main form's place and coordinate fields.
        Phone.tap(Phone.button("Select"));
        assertEquals(MAIN, Phone.title());
        assertEquals("BOMBAY", place());
        assertEquals("18.58N,72.50E,+5.30", coords());
    }

    @Test
    public void initializeRebuildsTheFivePlacesAndBackReturns() throws Exception {
        AstroUtils.handleLocationRecord("", 3, null);
        Phone.command("Latitude.. Data");
        assertEquals("User data", Phone.title());
        addDelhi();
        // Initialize asks first; after confirming, the store is back to five places and the added
        // Delhi is gone.
        Phone.tap(Phone.button("Initialize"));
        assertTrue(Phone.dialog().startsWith("This option will recreate"));
        Phone.answer(true);
        assertEquals(5, Phone.records());
        assertNull(AstroUtils.handleLocationRecord("delhi", 0, null));
        Phone.command("Help");
        assertTrue(Phone.dialog().startsWith("[Select]"));
        Phone.answer(true);
        Phone.command("Back");
        assertEquals(MAIN, Phone.title());
    }

    @Test
    public void replaceNeverChangesTheDefaultRecord() {
        // The record bytes separate name, latitude, longitude and zone with '?'; the default
        // record keeps its own latitude, and the new data comes back from findLocation(5, true)
        // with "6" in field 4.
        AstroUtils.handleLocationRecord("hyderabad", 2, "HYDERABAD?1.00N?2.00E?+1.0".getBytes());
        assertEquals("17.26N", AstroUtils.findLocation(2, false)[1]);
        String[] added = AstroUtils.findLocation(5, true);
        assertEquals("1.00N", added[1]);
        assertEquals("6", added[4]);
    }
}
