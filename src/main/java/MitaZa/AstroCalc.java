package MitaZa;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Font;

/**
 * The chart engine: sidereal (Lahiri) positions of the Moon, Sun, planets and nodes, the
 * ascendant, houses and sunrise of a place, and the reports built from them.
 *
 * A moment is a Calendar's fields read as local time at a place whose zone is
 * (zone - 12) hours; the JVM's own time zone never enters a result.
 * Bodies are numbered 0 Moon, 1 Sun, 2 Mars, 3 Mercury, 4 Jupiter, 5 Venus, 6 Saturn,
 * 7 Rahu, 8 Ketu.
 */
public final class AstroCalc {

    /** Vimshottari index (order of AstroUtils.toDateFields) of each body. */
    private static final int[] VIM = {3, 2, 4, 8, 6, 1, 7, 5, 0};
    /** Vimshottari years, in the order of toDateFields. */
    private static final int[] YEARS = {7, 20, 6, 10, 7, 18, 16, 19, 17};

    /** Main periodic terms of the Moon's longitude: D, M, M', F, sine coefficient (1e-6 deg). */
    private static final int[] MOON = {
        0, 0, 1, 0, 6288774, 2, 0, -1, 0, 1274027, 2, 0, 0, 0, 658314, 0, 0, 2, 0, 213618,
        0, 1, 0, 0, -185116, 0, 0, 0, 2, -114332, 2, 0, -2, 0, 58793, 2, -1, -1, 0, 57066,
        2, 0, 1, 0, 53322, 2, -1, 0, 0, 45758, 0, 1, -1, 0, -40923, 1, 0, 0, 0, -34720,
        0, 1, 1, 0, -30383, 2, 0, 0, -2, 15327, 0, 0, 1, 2, -12528, 0, 0, 1, -2, 10980,
        4, 0, -1, 0, 10675, 0, 0, 3, 0, 10034, 4, 0, -2, 0, 8548, 2, 1, -1, 0, -7888,
        2, 1, 0, 0, -6766, 1, 0, -1, 0, -5163, 1, 1, 0, 0, 4987, 2, -1, 1, 0, 4036,
        2, 0, 2, 0, 3994, 4, 0, 0, 0, 3861, 2, 0, -3, 0, 3665, 0, 1, -2, 0, -2689,
        2, 0, -1, 2, -2602, 2, -1, -2, 0, 2390, 1, 0, 1, 0, -2348, 2, -2, 0, 0, 2236,
        0, 1, 2, 0, -2120, 0, 2, 0, 0, -2069, 2, -2, -1, 0, 2048, 2, 0, 1, -2, -1773,
        2, 0, 0, 2, -1595
    };

    /**
     * Mean elements of date of Mars, Mercury, Jupiter, Venus, Saturn, d = days from
     * JD 2451543.5: node, its rate, inclination, its rate, argument of perihelion, its rate,
     * semi-major axis (AU), eccentricity, its rate, mean anomaly, its rate (degrees, per day).
     */
    private static final double[][] ELEMENTS = {
        {49.5574, 2.11081E-5, 1.8497, -1.78E-8, 286.5016, 2.92961E-5, 1.523688, 0.093405, 2.516E-9,
            18.6021, 0.5240207766},
        {48.3313, 3.24587E-5, 7.0047, 5.00E-8, 29.1241, 1.01444E-5, 0.387098, 0.205635, 5.59E-10,
            168.6562, 4.0923344368},
        {100.4542, 2.76854E-5, 1.3030, -1.557E-7, 273.8777, 1.64505E-5, 5.20256, 0.048498, 4.469E-9,
            19.8950, 0.0830853001},
        {76.6799, 2.46590E-5, 3.3946, 2.75E-8, 54.8910, 1.38374E-5, 0.723330, 0.006773, -1.302E-9,
            48.0052, 1.6021302244},
        {113.6634, 2.38980E-5, 2.4886, -1.081E-7, 339.3939, 2.97661E-5, 9.55475, 0.055546, -9.499E-9,
            316.9670, 0.0334442282}
    };

    /**
     * Ashtakavarga benefic places (houses in hex, A = 10, B = 11, C = 12) of Sun, Moon, Mars,
     * Mercury, Jupiter, Venus, Saturn, each counted from Sun, Moon, Mars, Mercury, Jupiter,
     * Venus, Saturn and Lagna.
     */
    private static final String[][] BENEFIC = {
        {"124789AB", "36AB", "124789AB", "3569ABC", "569B", "67C", "124789AB", "346ABC"},
        {"3678AB", "1367AB", "23569AB", "134578AB", "1478ABC", "34579AB", "356B", "36AB"},
        {"356AB", "36B", "12478AB", "356B", "6ABC", "68BC", "14789AB", "136AB"},
        {"569BC", "2468AB", "124789AB", "13569ABC", "68BC", "1234589B", "124789AB", "12468AB"},
        {"1234789AB", "2579B", "12478AB", "124569AB", "123478AB", "2569AB", "356C", "1245679AB"},
        {"8BC", "1234589BC", "3569BC", "3569B", "589AB", "1234589AB", "34589AB", "1234589B"},
        {"12478AB", "36B", "356ABC", "689ABC", "56BC", "6BC", "356B", "1346AB"}
    };

    public String title;
    public double papam;

    private final double lat, lon, zoneHours, jd;
    private final Date date;
    private final double[] body;
    private final double asc;
    /** Middles and starts of the 12 bhavas, house 1 at index 0. */
    private final double[] mid = new double[12], start = new double[12];
    /** Sunrise, sunset, next sunrise (JD, UT) and weekday (0 Sunday) of the moment's day. */
    private final double[] day;

    /**
     * Builds the chart of a moment at a place.
     *
     * @param latitude N/S coordinate (north positive)
     * @param longitude E/W coordinate (east positive)
     * @param zone time zone in hours plus 12
     * @param date the moment; its fields in the JVM zone are the local time at the place
     */
    public AstroCalc(double latitude, double longitude, double zone, Date date) {
        lat = latitude;
        lon = longitude;
        zoneHours = zone - 12;
        this.date = date;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        jd = julianDay(c, zone);
        body = positions(jd);
        asc = ascendant(jd);
        double mc = midheaven(jd);
        double[] q = {asc, norm(mc + 180), norm(asc + 180), mc};
        for (int i = 0; i < 12; i++) {
            mid[i] = AstroUtils.interpolateDegrees(q[i / 3], q[(i / 3 + 1) % 4], i % 3);
        }
        for (int i = 0; i < 12; i++) {
            double prev = mid[(i + 11) % 12];
            start[i] = norm(prev + norm(mid[i] - prev) / 2);
        }
        day = vara(jd);
        title = AstroUtils.formatDateTime(date) + " " + coordinate(lat, 'N', 'S') + " "
                + coordinate(lon, 'E', 'W');
    }

    /** Sidereal longitude of the Sun at a moment. */
    public static double sunLongitude(Calendar when, double zone) {
        double t = centuries(julianDay(when, zone));
        return norm(sunTropical(t, null) - ayanamsa(t));
    }

    /** Sidereal longitudes of Moon, Sun, Mars, Mercury, Jupiter, Venus, Saturn, Rahu, Ketu. */
    public static double[] planetLongitudes(Calendar when, double zone) {
        return positions(julianDay(when, zone));
    }

    /** The panchanga of the moment and the Moon's place. */
    public static String[][] chartFor(PanchangaInfo p, double moon) {
        return new String[][] {
            {p.rashiLabel, p.rashi},
            {p.nakshatraLabel, p.nakshatra + ":" + p.pada},
            {p.yogaLabel, p.yoga},
            {p.halfLabel, p.half},
            {"Weekday", p.weekday},
            {"", "Sign", "Deg", "Star:Pada"},
            place(name(0), moon)
        };
    }

    /** Position: sign, degrees in sign and nakshatra:pada of the Lagna and each body. */
    public String[][] position() {
        String[][] rows = new String[11][];
        rows[0] = new String[] {"", "Sign", "Deg", "Star:Pada"};
        rows[1] = place("Lagna", asc);
        for (int i = 0; i < 9; i++) {
            rows[i + 2] = place(name(i), body[i]);
        }
        return rows;
    }

    /** Bhava Position: start and middle of each house and the bodies in it. */
    public String[][] bhavaPosition() {
        String[][] rows = new String[13][];
        rows[0] = new String[] {"Bhava", "Start", "Middle", "Planets"};
        for (int h = 0; h < 12; h++) {
            StringBuffer in = new StringBuffer();
            for (int i = 0; i < 9; i++) {
                if (house(body[i]) == h) {
                    in.append(name(i)).append(' ');
                }
            }
            rows[h + 1] = new String[] {Integer.toString(h + 1), signDms(start[h]), signDms(mid[h]),
                in.toString().trim()};
        }
        return rows;
    }

    /** Dasa Bhukthi: the balance at birth, then each dasa and its bhuktis with start dates. */
    public String[][] dasaBhukthi() {
        DateTimeFields d = AstroUtils.toDateFields(body[0]);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        double birth = AstroUtils.dayOfYear(c)
                + (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / 1440.0;
        double t = birth - (YEARS[d.index] * 365.25 - d.remainingDays);
        String[][] rows = new String[92][];
        rows[0] = new String[] {"Balance", d.name, d.years + ":" + d.months + ":" + d.days};
        rows[1] = new String[] {"Dasa", "Start", "Years"};
        for (int i = 0; i < 9; i++) {
            int v = (d.index + i) % 9;
            rows[2 + i * 10] = new String[] {lord(v), AstroUtils.formatDateFromDays((int) t),
                Integer.toString(YEARS[v])};
            for (int j = 0; j < 9; j++) {
                int u = (v + j) % 9;
                rows[3 + i * 10 + j] = new String[] {"", lord(u), AstroUtils.formatDateFromDays((int) t)};
                t += YEARS[v] * YEARS[u] / 120.0 * 365.25;
            }
        }
        return rows;
    }

    /** Prasnaspudam: Gulika, Trisphutam, Chatussphutam and Panchasphutam. */
    public String[][] prasnaspudam() {
        double g = gulika();
        double tri = norm(asc + body[0] + g);
        double chatus = norm(tri + body[1]);
        return new String[][] {
            {"", "Sign", "Deg", "Star:Pada"},
            place("Gulika", g),
            place("Trisphutam", tri),
            place("Chatussphutam", chatus),
            place("Panchasphutam", norm(chatus + body[7]))
        };
    }

    /** Ashtavargam: bhinnashtakavarga of the seven planets and sarvashtakavarga per sign. */
    public String[][] ashtavargam() {
        int[][] bav = ashtakavarga();
        String[][] rows = new String[14][9];
        rows[0][0] = "Sign";
        rows[13][0] = "Total";
        int[] totals = new int[8];
        for (int s = 0; s < 12; s++) {
            rows[s + 1][0] = Integer.toString(s + 1);
            int sav = 0;
            for (int p = 0; p < 7; p++) {
                rows[s + 1][p + 1] = Integer.toString(bav[p][s]);
                sav += bav[p][s];
                totals[p] += bav[p][s];
            }
            rows[s + 1][8] = Integer.toString(sav);
            totals[7] += sav;
        }
        for (int p = 0; p < 8; p++) {
            rows[0][p + 1] = p < 7 ? name(p == 0 ? 1 : p == 1 ? 0 : p) : "SAV";
            rows[13][p + 1] = Integer.toString(totals[p]);
        }
        return rows;
    }

    /** Shadvarga: sign and its lord of the Lagna and each body in D1, D2, D3, D9, D12, D30. */
    public String[][] shadvarga() {
        final int[] kinds = {0, 1, 2, 4, 6, 8};
        String[][] rows = new String[11][7];
        String[] head = {"", "D1", "D2", "D3", "D9", "D12", "D30"};
        rows[0] = head;
        for (int i = 0; i < 10; i++) {
            double l = i == 0 ? asc : body[i - 1];
            rows[i + 1][0] = i == 0 ? "Lagna" : name(i - 1);
            for (int k = 0; k < 6; k++) {
                int s = vargaSign(l, kinds[k]);
                rows[i + 1][k + 1] = s + " " + AstroUtils.getLordName(s);
            }
        }
        return rows;
    }

    /**
     * Papa Value: Mars, Saturn, Sun, Rahu and Ketu in the 1st, 2nd, 4th, 7th, 8th or 12th
     * sign from the Lagna, the Moon and Venus. Weighting: a malefic counts 1 (the Sun 1/2),
     * multiplied by 1 from the Lagna, 1/2 from the Moon and 1/4 from Venus.
     * Each cell is the house, then "=value" when it is a dosha house. Sets papam.
     */
    public String[][] papaValue() {
        final int[] malefic = {2, 6, 1, 7, 8};
        final double[] from = {asc, body[0], body[5]};
        final double[] weight = {1, 0.5, 0.25};
        String[][] rows = new String[7][4];
        rows[0] = new String[] {"", "Lagna", name(0), name(5)};
        double[] sum = new double[3];
        papam = 0;
        for (int m = 0; m < 5; m++) {
            rows[m + 1][0] = name(malefic[m]);
            for (int r = 0; r < 3; r++) {
                int h = (sign(body[malefic[m]]) - sign(from[r]) + 12) % 12 + 1;
                double v = (h == 1 || h == 2 || h == 4 || h == 7 || h == 8 || h == 12)
                        ? weight[r] * (malefic[m] == 1 ? 0.5 : 1) : 0;
                rows[m + 1][r + 1] = v > 0 ? h + "=" + v : Integer.toString(h);
                sum[r] += v;
                papam += v;
            }
        }
        rows[6][0] = "Total";
        for (int r = 0; r < 3; r++) {
            rows[6][r + 1] = Double.toString(sum[r]);
        }
        return rows;
    }

    /** Panchangam: each limb with the part of it run (in sixtieths), weekday, date and time. */
    public String[][] panchangam(PanchangaInfo p, Date when) {
        return new String[][] {
            {"", "", "Run/60"},
            {p.rashiLabel, p.rashi, p.rashiMinute},
            {p.nakshatraLabel, p.nakshatra + ":" + p.pada, p.nakshatraMinute},
            {p.yogaLabel, p.yoga, p.yogaMinute},
            {p.halfLabel, p.half, p.halfMinute},
            {"Weekday", p.weekday},
            {"Date", AstroUtils.formatDateTime(when)}
        };
    }

    /**
     * Star Match: the ten poruthams between the chosen star and the chart's Moon.
     *
     * @param male true if the chosen star is the boy's
     * @param star middle longitude of the chosen pada
     * @param moon the chart's Moon
     */
    public static String[][] starMatch(boolean male, double star, double moon) {
        double boy = male ? star : moon, girl = male ? moon : star;
        int b = (int) (boy * 3 / 40), g = (int) (girl * 3 / 40);
        int bs = sign(boy), gs = sign(girl);
        // counts from the girl's star and sign to the boy's, 1 = the same
        int n = (b - g + 27) % 27 + 1, r = (bs - gs + 12) % 12 + 1;
        final String gana = "012101002211020202211022110";
        final String yoni = "0123345256678989AA4BCBD0D71";
        final String enemy = "8DBCA659074231";
        final String lords = "364214635775";
        final String[] foes = {"67", "", "4", "2", "46", "12", "123"};
        final String[] vasya = {"58", "47", "6", "89", "7", "C3", "6A", "4", "C", "1B", "1", "A"};
        final String rajju = "012343210";
        final String vedha = "abcdefghijklmedcbaihgfemlkj";
        int ya = hex(yoni, b), yb = hex(yoni, g);
        char lb = lords.charAt(bs), lg = lords.charAt(gs);
        boolean[] ok = {
            n % 9 % 2 == 0,
            gana.charAt(b) == gana.charAt(g) || gana.charAt(b) + gana.charAt(g) == '0' + '1',
            n % 3 == 1 && n > 1,
            n > 13,
            hex(enemy, ya) != yb,
            r == 1 || (r > 6 && r != 8),
            foes[lb - '1'].indexOf(lg) < 0 && foes[lg - '1'].indexOf(lb) < 0,
            vasya[gs].indexOf(Integer.toHexString(bs + 1).toUpperCase()) >= 0
                || vasya[bs].indexOf(Integer.toHexString(gs + 1).toUpperCase()) >= 0,
            rajju.charAt(b % 9) != rajju.charAt(g % 9),
            b == g || vedha.charAt(b) != vedha.charAt(g)
        };
        final String[] names = {"Dina", "Gana", "Mahendra", "Stree Deergha", "Yoni", "Rasi",
            "Rasi Adhipati", "Vasya", "Rajju", "Vedha"};
        String[][] rows = new String[13][];
        rows[0] = new String[] {"Boy", AstroUtils.nakshatraName(b)};
        rows[1] = new String[] {"Girl", AstroUtils.nakshatraName(g)};
        int count = 0;
        for (int i = 0; i < 10; i++) {
            rows[i + 2] = new String[] {names[i], ok[i] ? "Yes" : "No"};
            if (ok[i]) {
                count++;
            }
        }
        rows[12] = new String[] {"Total", count + "/10"};
        return rows;
    }

    /**
     * Day: ayana, the days since the Kali epoch, the solar date, ritu, ghati and vighati
     * since sunrise and the weekday, one per line.
     */
    public String describe(Date when) {
        Calendar c = Calendar.getInstance();
        c.setTime(when);
        double now = julianDay(c, zoneHours + 12);
        double[] v = vara(now);
        double t = centuries(now);
        double sun = norm(sunTropical(t, null) - ayanamsa(t));
        int s = sign(sun);
        // the Sun entered its sign where its longitude was 30 * s
        double entry = now;
        for (int i = 0; i < 4; i++) {
            double te = centuries(entry);
            entry -= diff(norm(sunTropical(te, null) - ayanamsa(te)), s * 30) / 0.9856;
        }
        ConvertedDate converted = new ConvertedDate();
        converted.year = c.get(Calendar.YEAR);
        converted.month = s + 1;
        converted.day = dayNumber(now) - dayNumber(entry) + 1;
        // uttarayana: the Sun from Capricorn to the end of Gemini
        converted.uttarayana = sun >= 270 || sun < 90;
        // civil days since the Kali epoch (JDN 588466)
        converted.kaliDays = dayNumber(now) - 588466;
        // daytime: between sunrise and sunset
        converted.daytime = now < v[1];
        // ritu: two signs each from Pisces and Aries
        converted.ritu = (s + 1) % 12 / 2 + 1;
        double ghati = (now - v[0]) * 60;
        converted.ghati = (int) ghati;
        converted.vighati = (int) ((ghati - converted.ghati) * 60);
        converted.weekday = (int) v[3] + 1;
        ConversionResult r = AstroUtils.toConversionResult(converted);
        return r.ayanaText + "\n" + r.kaliDaysText + "\n" + r.dateText + "\n" + r.rituText + "\n"
                + r.ghatiText + "\n" + r.weekdayText;
    }

    /**
     * Draws a South Indian chart: Pisces top left, signs running clockwise, the view's name
     * and the title in the centre.
     *
     * @param kind 0..8 a division (computeDivisions' index); 9, 10, 11 the bhavas counted
     * from the Lagna, the Moon and Venus
     * @param font the font, or null for the default one
     */
    public Image bhavaView(int width, int height, int kind, String name, Font font, String title) {
        final String col = "123333210000", row = "000123333210";
        String[] box = {"", "", "", "", "", "", "", "", "", "", "", ""};
        for (int i = -1; i < 9; i++) {
            double l = i < 0 ? asc : body[i];
            int s;
            if (kind < 9) {
                s = vargaSign(l, kind) - 1;
            } else if (kind == 9) {
                s = (sign(asc) + house(l)) % 12;
            } else {
                double ref = body[kind == 10 ? 0 : 5];
                s = (sign(ref) + (int) (norm(l - ref + 15) / 30)) % 12;
            }
            box[s] += (i < 0 ? "Lag" : name(i)) + " ";
        }
        Image img = Image.createImage(width, height);
        Graphics g = img.getGraphics();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);
        g.setColor(0);
        int w = (width - 1) / 4, h = (height - 1) / 4;
        g.drawRect(0, 0, 4 * w, 4 * h);
        g.drawLine(w, 0, w, 4 * h);
        g.drawLine(3 * w, 0, 3 * w, 4 * h);
        g.drawLine(0, h, 4 * w, h);
        g.drawLine(0, 3 * h, 4 * w, 3 * h);
        g.drawLine(2 * w, 0, 2 * w, h);
        g.drawLine(2 * w, 3 * h, 2 * w, 4 * h);
        g.drawLine(0, 2 * h, w, 2 * h);
        g.drawLine(3 * w, 2 * h, 4 * w, 2 * h);
        for (int s = 0; s < 12; s++) {
            wrap(g, font, box[s], (col.charAt(s) - '0') * w + 2, (row.charAt(s) - '0') * h + 2, w - 3, false);
        }
        int y = wrap(g, font, name, w + 2, h + 4, 2 * w - 3, true);
        wrap(g, font, title, w + 2, y + 2, 2 * w - 3, true);
        return img;
    }

    /** Draws words wrapped to a width, left aligned or centred; returns the next line's y. */
    private static int wrap(Graphics g, Font f, String text, int x, int y, int width, boolean centre) {
        String[] words = AstroUtils.split(text == null ? "" : text.trim(), " ");
        int lh = f != null ? f.getHeight() : g.getFont().getHeight();
        String line = "";
        for (int i = 0; i <= words.length; i++) {
            String next = i == words.length ? null : line.length() == 0 ? words[i] : line + " " + words[i];
            if (line.length() > 0 && (next == null || textWidth(g, f, next) > width)) {
                int lx = centre ? x + (width - textWidth(g, f, line)) / 2 : x;
                if (f != null) {
                    f.drawString(g, line, lx, y);
                } else {
                    g.drawString(line, lx, y, Graphics.TOP | Graphics.LEFT);
                }
                y += lh;
                next = i == words.length ? null : words[i];
            }
            line = next == null ? "" : next;
        }
        return y;
    }

    private static int textWidth(Graphics g, Font f, String s) {
        return f != null ? f.stringWidth(s) : g.getFont().stringWidth(s);
    }

    // ---- reports' helpers ----

    /** Coded name of a body, from the Vimshottari lord names. */
    private static String name(int body) {
        return lord(VIM[body]);
    }

    /** Coded name of the Vimshottari lord with index v (toDateFields maps 40/3 degrees to each). */
    private static String lord(int v) {
        return AstroUtils.toDateFields(v * 40 / 3.0 + 1).name;
    }

    /** A row: label, sign number, degrees in sign, nakshatra:pada. */
    private static String[] place(String label, double l) {
        int s = sign(l);
        return new String[] {label, Integer.toString(s + 1), AstroUtils.formatDms(l - 30 * s),
            AstroUtils.formatNakshatraPada(l, false)};
    }

    /** Sign number and degrees in the sign, e.g. "5 12:3:40". */
    private static String signDms(double l) {
        return (sign(l) + 1) + " " + AstroUtils.formatDms(l - 30 * sign(l));
    }

    /** Sign index 0 (Aries) .. 11. */
    private static int sign(double l) {
        return (int) (norm(l) / 30) % 12;
    }

    /** House index 0..11 of a longitude among the bhavas. */
    private int house(double l) {
        for (int h = 0; h < 12; h++) {
            if (AstroUtils.isBetween(l, start[h], start[(h + 1) % 12])) {
                return h;
            }
        }
        return 0;
    }

    /**
     * Sign 1..12 of a longitude in a division (computeDivisions' index); the hora gives Leo
     * (Sun) or Cancer (Moon), the trimsamsa the sign of its lord for odd or even signs.
     */
    static int vargaSign(double l, int kind) {
        int v = AstroUtils.computeDivisions(norm(l))[kind];
        if (kind == 1) {
            return v == 1 ? 5 : 4;
        }
        if (kind == 8) {
            // lords 3 Mars, 4 Mercury, 5 Jupiter, 6 Venus, 7 Saturn
            return hex(sign(l) % 2 == 0 ? "1397B" : "86C2A", v - 3);
        }
        return v;
    }

    /** Bhinnashtakavarga points [planet Sun..Saturn][sign]. */
    int[][] ashtakavarga() {
        int[][] bav = new int[7][12];
        double[] ref = {body[1], body[0], body[2], body[3], body[4], body[5], body[6], asc};
        for (int p = 0; p < 7; p++) {
            for (int r = 0; r < 8; r++) {
                String places = BENEFIC[p][r];
                for (int k = 0; k < places.length(); k++) {
                    bav[p][(sign(ref[r]) + hex(places, k) - 1) % 12]++;
                }
            }
        }
        return bav;
    }

    /**
     * Gulika: the ascendant at the start of Saturn's eighth of the day (from sunrise) or of
     * the night (from sunset); the eighths' lords run in weekday order from the weekday's lord
     * by day and from the lord of the fifth weekday by night.
     */
    double gulika() {
        int wd = (int) day[3];
        boolean isDay = jd < day[1];
        double from = isDay ? day[0] : day[1], to = isDay ? day[1] : day[2];
        int part = (6 - (isDay ? wd : (wd + 4) % 7) + 7) % 7;
        return ascendant(from + part * (to - from) / 8);
    }

    /** Ascendant of the chart. */
    double lagna() {
        return asc;
    }

    /** Body longitudes of the chart. */
    double[] bodies() {
        return body;
    }

    private static int hex(String s, int i) {
        return Character.digit(s.charAt(i), 16);
    }

    private static String coordinate(double v, char plus, char minus) {
        int m = (int) Math.floor(Math.abs(v) * 60 + 0.5);
        return m / 60 + "." + (m % 60 < 10 ? "0" : "") + m % 60 + (v < 0 ? minus : plus);
    }

    // ---- astronomy ----

    /** Julian day (UT) of a Calendar's fields read as local time at zone - 12 hours. */
    static double julianDay(Calendar c, double zone) {
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
        double f = (c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60.0
                + c.get(Calendar.SECOND) / 3600.0 - (zone - 12)) / 24;
        boolean gregorian = y * 10000 + m * 100 + d >= 15821015;
        if (m < 3) {
            y--;
            m += 12;
        }
        int b = gregorian ? 2 - y / 100 + y / 400 : 0;
        return Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + d + b - 1524.5 + f;
    }

    /** Julian centuries (TT) from J2000 of a JD (UT); delta T from a long-term parabola. */
    private static double centuries(double jdUt) {
        double u = ((jdUt - 2451545) / 365.25 + 180) / 100;
        return (jdUt + (-20 + 32 * u * u) / 86400 - 2451545) / 36525;
    }

    /** Lahiri ayanamsa (mean): 23.2455 deg on 1956 March 21 plus the general precession. */
    private static double ayanamsa(double t) {
        return 23.857114 + 1.396971 * t + 0.000309 * t * t;
    }

    /** Sidereal positions of the nine bodies at a JD (UT). */
    private static double[] positions(double jdUt) {
        double t = centuries(jdUt), ay = ayanamsa(t);
        double[] r = new double[1];
        double sun = sunTropical(t, r);
        double[] p = new double[9];
        p[0] = norm(moonTropical(t) - ay);
        p[1] = norm(sun - ay);
        double d = t * 36525 + 1.5;
        double mj = ELEMENTS[2][9] + ELEMENTS[2][10] * d, ms = ELEMENTS[4][9] + ELEMENTS[4][10] * d;
        double xs = r[0] * cos(sun), ys = r[0] * sin(sun);
        for (int i = 0; i < 5; i++) {
            double[] e = ELEMENTS[i];
            double node = e[0] + e[1] * d, inc = e[2] + e[3] * d, arg = e[4] + e[5] * d;
            double ecc = e[7] + e[8] * d, m = norm(e[9] + e[10] * d);
            double ea = Math.toRadians(m);
            for (int k = 0; k < 8; k++) {
                ea -= (ea - ecc * Math.sin(ea) - Math.toRadians(m)) / (1 - ecc * Math.cos(ea));
            }
            double xv = e[6] * (Math.cos(ea) - ecc), yv = e[6] * Math.sqrt(1 - ecc * ecc) * Math.sin(ea);
            double u = atan2(yv, xv) + arg, rv = Math.sqrt(xv * xv + yv * yv);
            // heliocentric ecliptic longitude and radius projected on the ecliptic
            double hl = node + atan2(sin(u) * cos(inc), cos(u));
            double hr = rv * Math.sqrt(1 - sin(u) * sin(u) * sin(inc) * sin(inc));
            // main mutual perturbations of Jupiter and Saturn (degrees)
            if (i == 2) {
                hl += -0.332 * sin(2 * mj - 5 * ms - 67.6) - 0.056 * sin(2 * mj - 2 * ms + 21)
                        + 0.042 * sin(3 * mj - 5 * ms + 21) - 0.036 * sin(mj - 2 * ms)
                        + 0.022 * cos(mj - ms) + 0.023 * sin(2 * mj - 3 * ms + 52)
                        - 0.016 * sin(mj - 5 * ms - 69);
            } else if (i == 4) {
                hl += 0.812 * sin(2 * mj - 5 * ms - 67.6) - 0.229 * cos(2 * mj - 4 * ms - 2)
                        + 0.119 * sin(mj - 2 * ms - 3) + 0.046 * sin(2 * mj - 6 * ms - 69)
                        + 0.014 * sin(mj - 3 * ms + 32);
            }
            p[i + 2] = norm(atan2(hr * sin(hl) + ys, hr * cos(hl) + xs) - ay);
        }
        p[7] = norm(125.0445479 - 1934.1362891 * t + 0.0020754 * t * t - ay);
        p[8] = norm(p[7] + 180);
        return p;
    }

    /** Tropical Sun (mean equinox, with aberration) at t; its distance (AU) into r[0]. */
    private static double sunTropical(double t, double[] r) {
        double m = 357.52911 + 35999.05029 * t - 0.0001537 * t * t;
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m)
                + (0.019993 - 0.000101 * t) * sin(2 * m) + 0.000289 * sin(3 * m);
        if (r != null) {
            double e = 0.016708634 - 0.000042037 * t;
            r[0] = 1.000001018 * (1 - e * e) / (1 + e * cos(m + c));
        }
        return norm(280.46646 + 36000.76983 * t + 0.0003032 * t * t + c - 0.00569);
    }

    /** Tropical Moon (mean equinox) at t from its main periodic terms. */
    private static double moonTropical(double t) {
        double lp = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t;
        double[] a = {
            norm(297.8501921 + 445267.1114034 * t - 0.0018819 * t * t),
            norm(357.5291092 + 35999.0502909 * t - 0.0001536 * t * t),
            norm(134.9633964 + 477198.8675055 * t + 0.0087414 * t * t),
            norm(93.2720950 + 483202.0175233 * t - 0.0036539 * t * t)
        };
        double e = 1 - 0.002516 * t - 0.0000074 * t * t, sum = 0;
        for (int i = 0; i < MOON.length; i += 5) {
            double arg = MOON[i] * a[0] + MOON[i + 1] * a[1] + MOON[i + 2] * a[2] + MOON[i + 3] * a[3];
            double k = MOON[i + 1] == 0 ? 1 : (MOON[i + 1] == 1 || MOON[i + 1] == -1) ? e : e * e;
            sum += MOON[i + 4] * k * sin(arg);
        }
        sum += 3958 * sin(119.75 + 131.849 * t) + 1962 * sin(lp - a[3]) + 318 * sin(53.09 + 479264.290 * t);
        return norm(lp + sum / 1e6);
    }

    /** Mean obliquity and local sidereal time (degrees) at a JD (UT). */
    private double[] obliquityAndLst(double jdUt) {
        double t = (jdUt - 2451545) / 36525;
        double gmst = 280.46061837 + 360.98564736629 * (jdUt - 2451545) + 0.000387933 * t * t
                - t * t * t / 38710000;
        return new double[] {23.4392911 - 0.0130042 * t, norm(gmst + lon)};
    }

    /** Sidereal ascendant at a JD (UT). */
    double ascendant(double jdUt) {
        double[] el = obliquityAndLst(jdUt);
        double a = atan2(cos(el[1]), -(sin(el[1]) * cos(el[0]) + Math.tan(Math.toRadians(lat)) * sin(el[0])));
        return norm(a - ayanamsa(centuries(jdUt)));
    }

    /** Sidereal tenth house (MC) at a JD (UT). */
    private double midheaven(double jdUt) {
        double[] el = obliquityAndLst(jdUt);
        return norm(atan2(sin(el[1]), cos(el[1]) * cos(el[0])) - ayanamsa(centuries(jdUt)));
    }

    /** Local civil day number (JDN) of a JD (UT). */
    private int dayNumber(double jdUt) {
        return (int) Math.floor(jdUt + zoneHours / 24 + 0.5);
    }

    /**
     * The Hindu day holding a moment: sunrise, sunset, next sunrise (JD, UT) and the weekday
     * (0 Sunday) of that sunrise.
     */
    private double[] vara(double jdUt) {
        int n = dayNumber(jdUt);
        double rise = riseSet(n, -1);
        if (jdUt < rise) {
            rise = riseSet(--n, -1);
        }
        return new double[] {rise, riseSet(n, 1), riseSet(n + 1, -1), (n + 1) % 7};
    }

    /** Sunrise (e = -1) or sunset (e = 1) of the upper limb, JD (UT), on local day number n. */
    private double riseSet(int n, int e) {
        double t = n - lon / 360 + e * 0.25;
        for (int i = 0; i < 5; i++) {
            double[] el = obliquityAndLst(t);
            double s = sunTropical(centuries(t), null);
            double ra = atan2(cos(el[0]) * sin(s), cos(s));
            double dec = asin(sin(el[0]) * sin(s));
            double cosH = (sin(-0.8333) - sin(lat) * sin(dec)) / (cos(lat) * cos(dec));
            double h0 = acos(cosH > 1 ? 1 : cosH < -1 ? -1 : cosH);
            t += diff(e * h0, el[1] - ra) / 360.98565;
        }
        return t;
    }

    // ---- degree math (CLDC has no atan2, asin, acos) ----

    private static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    private static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    /** atan2 in degrees (-180, 180]. */
    private static double atan2(double y, double x) {
        if (x > 0) {
            return Math.toDegrees(CommandEvent.atan(y / x));
        }
        if (x < 0) {
            return Math.toDegrees(CommandEvent.atan(y / x)) + (y >= 0 ? 180 : -180);
        }
        return y > 0 ? 90 : y < 0 ? -90 : 0;
    }

    private static double asin(double x) {
        return atan2(x, Math.sqrt(1 - x * x));
    }

    private static double acos(double x) {
        return atan2(Math.sqrt(1 - x * x), x);
    }

    /** Angle in [0, 360). */
    static double norm(double a) {
        a -= 360 * Math.floor(a / 360);
        return a >= 360 ? 0 : a;
    }

    /** a - b in (-180, 180]. */
    private static double diff(double a, double b) {
        double d = norm(a - b);
        return d > 180 ? d - 360 : d;
    }
}
