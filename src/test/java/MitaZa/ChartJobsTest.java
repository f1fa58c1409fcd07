/*
 * Drives the running program through the Phone helpers the way a user would, checking each chart
 * command's report against the reference longitudes in the class comment. Before each test, the
 * shared PlaceJobsTest helpers reset the program to its main form with a fresh five-place store.
 * The test then fills the place by searching "hyd" and makes the chart with chartFor. After each
 * test the main form is shown again, so the next reset starts from it. Rows are compared loosely
 * through near and deg, and most other cells exactly.
 */
package MitaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.Phone;
import unnamed.TextLabel;

/**
 * OK and the chart form's commands, for 15/06/2012 10:30 at Hyderabad (17.26N,78.27E,+5.30).
 * Reference values from PyEphem 4.1 (apparent longitudes of date) less the Lahiri ayanamsa of
 * that moment, 24.031: Sun 60.473, Moon 12.183, Lagna 124.943; sunrise 05:42 IST (centre at
 * -0:50); Gulika (the Lagna at 07:20, start of Saturn's eighth of a Friday) 81.910.
 */
public class ChartJobsTest {
    private static final String TITLE = "15/6/2012 10:30 AM";

    /**
     * Reset must come first: search("hyd") relies on the fresh store to fill the place field, and
     * the title check proves OK opened the chart form and not a refusal dialog.
     */
    @Before
    public void openChart() {
        PlaceJobsTest.reset();
        PlaceJobsTest.search("hyd");
        chartFor("15/06/2012", "10:30");
        assertEquals(TITLE, Phone.title());
    }

    @After
    public void backToMainForm() {
        MitaZa_2.getMainForm().show();
        Phone.idle();
    }

    /**
     * Field 0 takes the date and field 1 the time; OK then either shows the chart or, for refused
     * input, a dialog (see the refused-input test).
     */
    private static void chartFor(String date, String time) {
        Phone.edit(Phone.field(0), date);
        Phone.edit(Phone.field(1), time);
        Phone.tap(Phone.button("OK"));
    }

    /** Degrees of a "d:m:s" cell. */
    private static double deg(String dms) {
        // A "d:m:s" cell such as "4:56:36" gives 4 + 56/60 + 36/3600 = 4.943; a non-numeric field
        // makes parseInt throw and the test fail.
        String[] f = AstroUtils.split(dms, ":");
        return Integer.parseInt(f[0]) + Integer.parseInt(f[1]) / 60.0 + Integer.parseInt(f[2]) / 3600.0;
    }

    /** A {name, sign, d:m:s, star} row within 3 arc-minutes of a sidereal longitude. */
    private static void near(double longitude, String[] row) {
        // Sign numbers are 1-based: 124.943 / 30 = 4.16, so sign "5", and the degrees within it
        // are 124.943 % 30 = 4.943; the 0.05 tolerance is the 3 arc-minutes of the comment.
        assertEquals(Integer.toString((int) (longitude / 30) + 1), row[1]);
        assertEquals(longitude % 30, deg(row[2]), 0.05);
    }

    private static String[][] report(String command) {
        Phone.command(command);
        return Phone.report();
    }

    @Test
    public void firstViewPositionAndBack() {
        // The last row of the first view is compared with the Moon's reference longitude.
        String[][] first = Phone.report();
        near(12.183, first[first.length - 1]);
        String[][] pos = report("Position");
        assertEquals(MitaZa_2.getChart(PlaceJobsTest.app()).title, Phone.title());
        near(124.943, pos[1]);
        near(60.473, pos[3]);
        // A longitude of 12.183 lies in star 0 (0 to 13.333) and in its fourth quarter of 3.333
        // degrees, since 12.183 / 3.333 = 3.65.
        assertEquals(AstroUtils.nakshatraName(0) + ":4", pos[2][3]);
        Phone.command("Back");
        assertEquals(PlaceJobsTest.MAIN, Phone.title());
    }

    @Test
    public void bhavaPositionPanchangamAndDay() {
        String[][] bhava = report("Bhava Position");
        // Thirteen rows: the twelve houses plus the heading row.
        assertEquals(13, bhava.length);
        assertEquals("5 " + AstroUtils.formatDms(124.943 % 30).substring(0, 4), bhava[1][2].substring(0, 6));
        String[][] panchangam = report("Panchangam");
        assertEquals(TITLE, panchangam[panchangam.length - 1][1]);
        Phone.command("Day");
        String day = ((TextLabel) Phone.child(0)).getText();
        // 4h48m after sunrise: 12 ghati
        assertTrue(day.indexOf("12\u00a9y\u00c9\u00d3\u00c1NRP") > 0);
    }

    @Test
    public void rasiChartsDrawEachViewAndBackRestoresFirstView() {
        String[][] first = Phone.report();
        Phone.command("Rasi Charts >>");
        Image rasi = Phone.icon();
        // The chart image is sized from the form, e.g. a 240-pixel-wide form gives 240 * 17 / 18 =
        // 226 in integer division.
        assertEquals(Phone.form().getWidth() * 17 / 18, rasi.getWidth());
        assertEquals(Phone.form().getHeight() * 3 / 4, rasi.getHeight());
        String[] views = {"Navamsa/9", "Drekkanam/3", "Sapthamsa/7", "Dasamsa/10", "Dhowadasamsa/12",
            "Shodasamsa/16", "Lagna-Bhava", "Moon-Bhava", "Venus-Bhava", "Rasi"};
        for (int i = 0; i < views.length; i++) {
            Phone.command(views[i]);
            // assertNotSame checks object identity, so each view must draw a new Image, not
            // repaint the same one.
            assertNotSame(rasi, Phone.icon());
            rasi = Phone.icon();
        }
        Phone.command("Back");
        assertEquals(TITLE, Phone.title());
        // Back must bring back the first view's table, checked through the third cell of its last
        // row.
        assertEquals(first[first.length - 1][2], Phone.report()[first.length - 1][2]);
    }

    @Test
    public void refusedDateTimeOrYearShowsItsMessageAndNoChart() {
        // Back leaves the chart form so chartFor can type into the main form's date and time
        // fields.
        Phone.command("Back");
        String[][] bad = {{"31/02/2012", "10:30", "Date should"}, {"15/06/2012", "25:00", "Time should"},
            {"15/06/2013", "10:30", "This software is not rgistered"}};
        for (int i = 0; i < bad.length; i++) {
            chartFor(bad[i][0], bad[i][1]);
            assertTrue(Phone.dialog().startsWith(bad[i][2]));
            Phone.answer(true);
            assertEquals(PlaceJobsTest.MAIN, Phone.title());
        }
    }

    @Test
    public void dasaBhukthiStartsInKetuWithItsBalance() {
        String[][] dasa = report("Dasa Bhukthi");
        // Moon 12.183 in Ashwini (Ketu, 7 years): 7 * (1 - 12.183 / 13.333) = 0.60 years
        assertEquals(AstroUtils.toDateFields(0).name, dasa[0][1]);
        // The balance of 0.60 years is 0 years and 7 months (0.60 * 12 = 7.2), hence the "0:7:"
        // prefix.
        assertTrue(dasa[0][2].startsWith("0:7:"));
        assertEquals(dasa[0][1], dasa[2][0]);
    }

    @Test
    public void prasnaspudamAshtavargamAndShadvarga() {
        String[][] sphuta = report("Prasnaspudam");
        near(81.910, sphuta[1]);
        // Lagna + Moon + Gulika
        near(219.036, sphuta[2]);
        String[][] ashtaka = report("Ashtavargam");
        int sun = 0;
        // Rows 1 to 12 are the signs; column 1 holds the Sun's points in each.
        for (int s = 1; s <= 12; s++) {
            sun += Integer.parseInt(ashtaka[s][1]);
        }
        assertEquals(48, sun);
        String[][] varga = report("Shadvarga");
        // Lagna 124.943: Leo, navamsa Taurus
        assertEquals("5 " + AstroUtils.getLordName(5), varga[1][1]);
        // 4.943 into Leo, a fire sign whose navamsas start at Aries: 4.943 / 3.333 = 1.48 falls in
        // the second, Taurus, sign 2.
        assertEquals("2 " + AstroUtils.getLordName(2), varga[1][4]);
    }

    @Test
    public void papaValueCountsMarsInTheLagna() {
        String[][] papa = report("Papa Value");
        // Mars 146.9 and the Lagna both in Leo: house 1
        assertEquals("1=1.0", papa[1][1]);
        assertTrue(Phone.title().endsWith(", Papam: " + MitaZa_2.getChart(PlaceJobsTest.app()).papam));
    }

    @Test
    public void starMatchOfAshwiniAndMaghaFailsRajju() {
        Phone.command("Star Match");
        Phone.focus(Phone.field(1));
        Phone.fire();
        // The list entry is chosen by moving down 36 times from its first entry before fire picks
        // it.
        for (int i = 0; i < 36; i++) {
            Phone.down();
        }
        Phone.fire();
        Phone.tap(Phone.button("Star Match"));
        assertEquals("Star Match", Phone.title());
        String[][] match = Phone.report();
        assertEquals("Rajju", match[10][0]);
        assertEquals("No", match[10][1]);
    }
}
