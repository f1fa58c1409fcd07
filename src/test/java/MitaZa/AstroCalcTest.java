package MitaZa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class AstroCalcTest {

    /** Calendar with the given fields in the JVM zone (as MitaZa_2 sets them). */
    private static Calendar at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, 0);
        return c;
    }

    /** Hyderabad 17.26N 78.27E, zone +5:30, 20/3/2012 10:44. */
    private static AstroCalc chart() {
        return new AstroCalc(17 + 26 / 60.0, 78 + 27 / 60.0, 17.5, at(2012, 3, 20, 10, 44).getTime());
    }

    @Test
    public void sunAndMoonMatchEphemerisMinusLahiri() {
        // Meeus, Astronomical Algorithms, ex. 25.b: Sun 1992 Oct 13.0 TD apparent 199d54'21.8",
        // less nutation 15.9" = 199.9017 (mean equinox); Lahiri (mean) 23d45'23" = 23.7563
        assertEquals(176.1454, AstroCalc.sunLongitude(at(1992, 10, 13, 0, 0), 12), 0.05);
        // Meeus ex. 47.a: Moon 1992 Apr 12.0 TD (= Apr 11 23:59 UT) 133.162655 (mean equinox);
        // Lahiri 23d44'57" = 23.7492
        assertEquals(109.4135, AstroCalc.planetLongitudes(at(1992, 4, 11, 23, 59), 12)[0], 0.05);
        // March equinox 2012 Mar 20 05:14 UT: tropical Sun 0; Lahiri 24d01'40" = 24.0278
        assertEquals(335.9722, AstroCalc.sunLongitude(at(2012, 3, 20, 10, 44), 17.5), 0.05);
        // total solar eclipse 2017 Aug 21 18:30 UT: Moon and Sun together; Ketu = Rahu + 180
        double[] p = AstroCalc.planetLongitudes(at(2017, 8, 21, 18, 30), 12);
        assertEquals(p[1], p[0], 0.05);
        assertEquals(180, AstroCalc.norm(p[8] - p[7]), 1e-9);
        // great conjunction 2020 Dec 21 18h UT: Jupiter and Saturn at tropical 300.5 (0d29' Aquarius)
        p = AstroCalc.planetLongitudes(at(2020, 12, 21, 18, 0), 12);
        assertEquals(300.49 - 24.1501, p[4], 0.1);
        assertEquals(300.49 - 24.1501, p[6], 0.1);
    }

    @Test
    public void ascendantAndTimeZoneIndependence() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            AstroCalc a = chart();
            double[] pa = AstroCalc.planetLongitudes(at(2012, 3, 20, 10, 44), 17.5);
            // rising ecliptic point found by a brute-force horizon search (python3, USNO sidereal
            // time): tropical 73.915, less Lahiri 24.0278
            assertEquals(49.887, a.lagna(), 0.02);
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            AstroCalc b = chart();
            assertEquals(a.lagna(), b.lagna(), 1e-9);
            assertArrayEquals(pa, AstroCalc.planetLongitudes(at(2012, 3, 20, 10, 44), 17.5), 1e-9);
            assertArrayEquals(a.position(), b.position());
            assertEquals(a.title, b.title);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void divisions() {
        // 19d53' Taurus: hora of the Sun (Leo), 2nd drekkana Virgo, navamsa Gemini,
        // dwadasamsa Sagittarius, trimsamsa of Jupiter in an even sign: Pisces
        int[] want = {2, 5, 6, 3, 9, 12};
        int[] kinds = {0, 1, 2, 4, 6, 8};
        for (int i = 0; i < 6; i++) {
            assertEquals(want[i], AstroCalc.vargaSign(49.887, kinds[i]));
        }
        assertEquals(3, AstroUtils.computeDivisions(49.887)[4]);
    }

    @Test
    public void chartReports() {
        AstroCalc c = chart();
        // Moon 308d41' is 2d01' into Shatabhisha (Rahu, 18 years): 18 * (1 - 2.017 / 13.333)
        // = 15.28 years left; the first dasa began 2.72 years before birth
        String[][] dasa = c.dasaBhukthi();
        assertTrue(dasa[0][2].startsWith("15:3:"));
        assertEquals(AstroUtils.toDateFields(310).name, dasa[0][1]);
        assertEquals("28/6/2009", dasa[2][1]);
        // Tuesday, day birth: Gulika rises at the start of the 5th eighth of the day
        String[][] sphuta = c.prasnaspudam();
        double tri = AstroCalc.norm(c.lagna() + c.bodies()[0] + c.gulika());
        assertEquals(Integer.toString((int) (tri / 30) + 1), sphuta[2][1]);
        assertEquals(AstroUtils.formatDms(tri % 30), sphuta[2][2]);
        assertEquals("3", sphuta[1][1]);
        // bhinnashtakavarga totals: Sun 48, Moon 49, Mars 39, Mercury 54, Jupiter 56, Venus 52,
        // Saturn 39, sarvashtakavarga 337
        String[] totals = c.ashtavargam()[13];
        String[] want = {"Total", "48", "49", "39", "54", "56", "52", "39", "337"};
        assertArrayEquals(want, totals);
        // Mars in Leo is 4th from the Taurus Lagna: a papa house, value 1
        assertEquals("4=1.0", c.papaValue()[1][1]);
        assertTrue(c.papam > 0);
        // -10 degrees is 350, inside a bhava from 300 to 355
        assertTrue(AstroUtils.isBetween(-10, 300, 355));
    }

    @Test
    public void starMatch() {
        // Ashwini and Jyeshtha obstruct each other (vedha); both stars of Mars' signs
        String[][] m = AstroCalc.starMatch(true, 1.66, 17 * 40 / 3.0 + 6);
        assertEquals("Vedha", m[11][0]);
        assertEquals("No", m[11][1]);
        assertEquals("Yes", m[8][1]);
        // Ashwini and Magha are both on the feet rajju
        assertEquals("No", AstroCalc.starMatch(false, 1.66, 9 * 40 / 3.0 + 6)[10][1]);
        // Magha's boy, Krittika's girl: both Rakshasa gana
        m = AstroCalc.starMatch(true, 36 * 3.33 + 1.66, 29.62);
        assertEquals("Yes", m[3][1]);
        assertEquals("7/10", m[12][1]);
    }
}
