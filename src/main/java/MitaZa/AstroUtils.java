/*
 * Static helpers for an astrological calendar on a Java ME device: angle and day arithmetic, sign
 * numbers for divisional charts, nakshatra, rashi and yoga indices and the display strings built
 * from them, date and time text, and access to on-device record stores. computeNakshatra turns a
 * sun and a planet longitude into a NakshatraInfo, and buildPanchanga maps that object onto
 * PanchangaInfo strings through fixed tables. Location records are '?'-separated strings of the
 * form name?lat?lon?zone; split breaks them into tokens and parseCoordinate reads the coordinates.
 * initLocationStore creates "LatLonRS", and the other location methods open it without creating
 * it. isRegistered and registerKey derive the same expected key from deviceCode.
 */
package MitaZa;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.bluetooth.LocalDevice;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * An instance holds one place's name, coordinates and zone as plain strings; every other member is
 * static and uses no instance state.
 */
public class AstroUtils {
    private String name;
    private String latitude;
    private String longitude;
    private String timeZone;

    /**
     * The owner argument is not stored; only the four strings are kept, as given.
     */
    public AstroUtils(PlaceSearch owner, String name, String latitude, String longitude, String timeZone) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getName() {
        return name;
    }

    /**
     * Leaves every field null, so each getter returns null until a value is set elsewhere.
     */
    public AstroUtils() {
    }

    /**
     * reads the registration key store
     *
     * @return the stored key or "?" for an error
     */
    static String readRegistration() {
        // The store is opened with create set to false, so a missing "ProphetReg" store throws
        // RecordStoreException and the method answers "?"; record 1 is decoded with the platform's
        // default charset.
        try {
            RecordStore rs = RecordStore.openRecordStore("ProphetReg", false);
            byte data[] = rs.getRecord(1);
            String key = new String(data);
            rs.closeRecordStore();
            return key;
        } catch (RecordStoreException rse) {
            return "?";
        }
    }

    public static long julianDay(Calendar dt) {
        // get julian day for gregorian date
        int YEAR = dt.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 for January through 12 for
        // December.
        int MONTH = dt.get(Calendar.MONTH) + 1;
        int DAY = dt.get(Calendar.DATE);

        long x = 0L;

        // January and February are counted as months 13 and 14 of the previous year, so a leap day
        // falls at the end of the counted year and the month term below stays regular.
        if (MONTH < 3) {
            MONTH += 12;
            YEAR -= 1;
        }

        int zn = YEAR / 100;

        // Counts days on one fixed scale, so subtracting two results gives the days between the
        // dates. For 1 Jan 2000: MONTH becomes 13 and YEAR 1999, zn is 19, and x = 729635 + 499 +
        // 428 + 2 - 19 + 4 + 1 = 730550; 2 Jan 2000 gives 730551, and 28 Feb and 1 Mar 2001 give
        // 730974 and 730975.
        x = YEAR * 365 + YEAR / 4 + (long) (30.6f * (MONTH + 1)) + 2L - zn + zn / 4 + DAY;

        return x;
    }

    /*
     * converts from doubel value of degrees to a string
     * indicating degrees minutes and seconds
     */
    public static String formatDms(double degrees) {
        // Whole turns are removed first, then the whole degrees, minutes and seconds are each
        // truncated, with no zero padding. For 10.25: d is 10, mins is 15, sec is 0, giving
        // "10:15:0".
        int turns = (int) (degrees / 360);
        degrees = degrees - turns * 360;

        double d = (long) degrees;

        int intd = (int) d;

        double mins = 60 * (degrees - d);

        int intmin = (int) mins;

        double sec = 60 * (mins - intmin);

        int intsec = (int) sec;

        String ret = Integer.toString(intd);

        ret += ":";
        ret += Integer.toString(intmin);
        ret += ":";
        ret += Integer.toString(intsec);

        return ret;
    }

    /**
     * returns true if given an angle check if angle is between two
     * other angles [dangle < check < bangle]
     */
    public static boolean isBetween(double dcheck, double dangle, double bangle) {
        // normalized degrees
        double check = normalizeDegrees(dcheck);
        // All three angles are brought into 0..360 first, so the test works the same for inputs
        // given as negative or multi-turn values.
        double dNorm = normalizeDegrees(dangle);
        double bNorm = normalizeDegrees(bangle);

        // When the start is below the end the range is a plain interval with both ends included;
        // otherwise it wraps through 0. For check 10, dangle 350, bangle 20: 350 is not below 20,
        // and 10 is outside [20, 350], so the result is true. Equal bounds also take the wrapping
        // branch, where only the bound itself is outside.
        if (dNorm < bNorm) {   // a quadrant
            if ((check >= dNorm) && (check <= bNorm)) {
                return true;
            } else {
                return false;
            }
        } else {
            if ((check <= dNorm) && (check >= bNorm)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Results lie in 0..360 inclusive. A negative value has a whole number of turns added, one
     * more than fit in its size: -30 gives 360 * (0 + 1) = 360 added, so 330. A value above 360
     * loses its whole turns: 750 gives 750 - 720 = 30. Exactly 360 is returned unchanged.
     */
    public static double normalizeDegrees(double degrees) {
        double tempx = 0;

        double diff = degrees;
        if (diff < 0) {
            diff = Math.abs(diff);
            tempx = diff / 360.0;
            tempx = 360 * ((int) tempx + 1);

            diff = degrees + tempx;

            return diff;
        }

        if (diff > 360.0) {
            tempx = diff / 360.0;
            tempx = 360 * ((int) tempx);
            diff -= tempx;
        }
        return diff;
    }

    /**
     * The digits after the dot are minutes, not a decimal fraction: "17.26N" is 17 + 26/60 =
     * 17.4333, and "117.58W" is -(117 + 58/60) = -117.9667. The input must hold a dot and then one
     * of N, S, E or W, or substring throws.
     */
    static double parseCoordinate(String coord) {
// coordinates look like 17.26N or 117.58W
        String ret = null;

        // Letters are tried in the order N, S, E, W; an index of 0 or -1 both count as not found,
        // so a letter must come after some digits.
        int dotidx = coord.indexOf('.');
        int dirIdx = coord.indexOf('N');
        if (dirIdx <= 0) {
            dirIdx = coord.indexOf('S');
        }
        if (dirIdx <= 0) {
            dirIdx = coord.indexOf('E');
        }
        if (dirIdx <= 0) {
            dirIdx = coord.indexOf('W');
        }

        // get whole numbers
        ret = coord.substring(0, dotidx);
        double dret = Double.parseDouble(ret);

        // get fractional part
        String fractpart = coord.substring(dotidx + 1, dirIdx);
        double tmpf = Double.parseDouble(fractpart);

        dret += tmpf / 60.0;

        // South and west become negative, so latitudes and longitudes share one signed scale.
        if (Character.toUpperCase(coord.charAt(dirIdx)) == 'S' ||
                Character.toUpperCase(coord.charAt(dirIdx)) == 'W') {
            dret = -dret;
        }

        return dret;
    }

    /*
     * places a longitude in the cycle of the nine dasa periods, which repeats
     * every 120 degrees.
     *
     * returns a DateTimeFields object with the period index, its name
     * and the time left in the period
     */
    public static DateTimeFields toDateFields(double longitude) {
        // The longitude must be non-negative, so that the index below stays in 0..8 for the
        // lookups in LORDS and dasaYears.
        DateTimeFields ret = new DateTimeFields();

        // LORDS is indexed in step with dasaYears: entry i names the period whose length is
        // dasaYears[i].
        String LORDS[] = {
            "ZNP[", "aRPV", "LRi", "\u00bfR\u00c1", "NRPV", "LS", "gRiV", "aRP", "\u00ca\u00c1V"
        };

        // The fraction of the current 120-degree cycle is scaled to 0..9; the whole part is the
        // period index and the fraction is how far the period has run. For 100 degrees: 100/120 =
        // 0.8333, so savg is 7.5.
        double savg = 9 * (longitude / 120.0 - (long) (longitude / 120.0));

        // The nine lengths add up to 120 years, one full cycle.
        int[] dasaYears = {7, 20, 6, 10, 7, 18, 16, 19, 17};

        double period = savg;
        double psa = (period - (long) period);

        ret.index = (int) period;
        ret.name = LORDS[ret.index];

        // The unelapsed share of the period is converted to years. Continuing 100 degrees: index
        // 7, psa 0.5, 19 years, so sa is 9.5, remainingDays is (int)(9.5 * 365.25) = 3469 and
        // years is 9.
        double sa = (1 - psa) * dasaYears[ret.index];
        ret.remainingDays = (int) (sa * 365.25);
        ret.years = (int) sa;

        // Leftover years become 30.5-day months, and the leftover month fraction becomes days. For
        // sa of 9.5: 0.5 * 365 / 30.5 = 5.98, so months is 5.
        double m3 = (sa - (long) sa) * 365 / 30.5;

        ret.months = (int) m3;
        ret.days = (int) ((m3 - (long) m3) * 30.5);

        return ret;
    }

    /*
     * returns a string representation of the degree value of an angle
     * in nakshatra format.
     */
    public static String formatNakshatraLabel(double degreesOfArc) {
        // Twenty-seven names in order; the same table is used by nakshatraName.
        final String[] NAKSHATRAS = {
            "@aRP*\u00acs", "\u00cb\u00b3\u00cf\u00c1LRi\u00df\u00d3\u00e1", "NRPX\u00bc\u00bd\u00f2NRP",
            "L][z\u00a4\u00a6\u00a6\u00a6\u00acs", "\u00aa\u00absVXgRibPLRi", "ALRiV\u00fa\u00b5R",
            "xmso\u00a9\u00absLRi*xqsV", "xmsoxtsQ\u00f9\u00adsV", "AZa\u00fdP[xtsQ", "\u00aa\u00absV\u00c5\u00c1",
            "xmso\u00ca\u00c1\u00f7", "D\u00bbR\u00bd\u00f2LRi", "x\u00a4\u00a6\u00a6\u00a6xqs\u00f2",
            "\u00c0\u00c1\u00bbR\u00bd\u00f2", "ry*\u00bc\u00bd", "\u00adsaS\u00c5\u00c1",
            "@\u00a9\u00absWLS\u00b5\u00b3R", "\u00db\u00c7\u00c1[\u00f9xt\u00edsQ", "\u00aa\u00absVW\u00cc\u00c1",
            "xmspLS*uy\u00b2\u00b3R", "D\u00bbR\u00bd\u00f2LSuy\u00b2\u00b3R",
            "\u00faaRP\u00aa\u00abs\u00df\u00e1Li", "\u00b5\u00b3R\u00b6\u00acsxt\u00edsQ",
            "aRP\u00bbR\u00bd\u00d5\u00b3\u00c1xtsQLi", "xmspLS*\u00cb\u00b3\u00d8\u00fa\u00b5R",
            "D\u00bbR\u00bd\u00f2LS\u00cb\u00b3\u00d8\u00fa\u00b5R", "lLi[\u00aa\u00abs\u00bc\u00bd"
        };

        // Multiplying by 3/40 divides the circle into 27 parts of 13 degrees 20 minutes; the
        // fraction times 4 picks the quarter, shown as 1 to 4. For 100 degrees: 7.5 gives index 7
        // and pada 2 + 1 = 3. Input must be in 0..360 so the index stays in 0..26.
        final int index = (int) (degreesOfArc * 3 / 40);
        int padaNum = (int) ((degreesOfArc * 3 / 40 - (long) (degreesOfArc * 3 / 40)) * 4);

        return NAKSHATRAS[index] + "," + Integer.toString(1 + padaNum);
    }

  /**
   * create divisions for a chart from a given sidereal longitude.
   *
   * @param longitude is the sidereal longitude
   *
   * @return sign numbers (1 to 12) for the divisions in the order
   * D1, D2, D3, D7, D9, D10, D12, D16; the last entry is the
   * D30 value 3, 4, 5, 6 or 7
   */
  public static int []computeDivisions(double longitude) {
      // sign is the zero-based sign (0..11) and inSign is the degree within it (0..30). Worked
      // trace for 100 degrees: sign 3 and inSign 10, so divs[0] is 4.
      final int divs[] = new int[9];
      final int sign = (int) (longitude / 30.0);
      final double inSign = longitude - sign * 30;
      final double signFraction = longitude / 30.0 - (long) (longitude / 30.0);
      int value;

      // rasi
      divs[0] = sign + 1;

      // hora, 15 degree halves
      int half = (int) (inSign / 15.0);
      // An even sign index gives 1 for its first 15 degrees and 2 for the rest; an odd index
      // reverses this. For 100 degrees, index 3 and half 0 give 2.
      divs[1] = sign % 2 == 0 ? (half == 0 ? 1 : 2) : (half == 0 ? 2 : 1);

      // drekkana, 10 degree thirds
      int drekkana = sign;
      // The three 10-degree thirds map to the sign itself, the fifth sign from it and the ninth
      // sign from it. For 100 degrees, inSign 10 adds 5, so drekkana is 8.
      if (inSign >= 0.0 && inSign < 10.0) {
          drekkana++;
      } else if (inSign >= 10.0 && inSign < 20.0) {
          drekkana += 5;
      } else {
          drekkana += 9;
      }
      // x - 12 * (x / 12) is x mod 12 for non-negative x; a 0 is turned into 12 so that every
      // entry stays in 1..12. The same step closes each division below.
      value = drekkana - 12 * (drekkana / 12);
      divs[2] = value == 0 ? 12 : value;

      // Counts sevenths of 30 degrees from 0 over the whole circle and wraps onto the twelve
      // signs. For 100 degrees: (int)(23.33) + 1 = 24, and 24 mod 12 is 0, so divs[3] is 12.
      int saptamsa = (int) (longitude * 7.0 / 30.0) + 1;
      value = saptamsa - 12 * (saptamsa / 12);
      divs[3] = value == 0 ? 12 : value;

      // Same pattern with ninths: 100 degrees gives 30 + 1 = 31, and 31 mod 12 is 7.
      int navamsa = (int) (longitude * 9.0 / 30.0) + 1;
      value = navamsa - 12 * (navamsa / 12);
      divs[4] = value == 0 ? 12 : value;

      // part is which tenth of the sign (0..9) the longitude is in. Even sign indexes count from
      // the sign itself, odd ones from the ninth sign. For 100 degrees: part 3 and odd index 3
      // give 3 + 3 + 9 = 15, so divs[5] is 3.
      int part = (int) (10.0 * signFraction);
      int dasamsa;
      if (sign % 2 == 0) {
          dasamsa = sign + part + 1;
      } else {
          dasamsa = sign + part + 9;
      }
      value = dasamsa - 12 * (dasamsa / 12);
      divs[5] = value == 0 ? 12 : value;

      // Twelfths of the sign are counted on from the sign index itself, so the first twelfth of
      // the sign with index 3 gives 4.
      int dwadasamsa = sign + ((int) (12.0 * signFraction) + 1);
      value = dwadasamsa - 12 * (dwadasamsa / 12);
      divs[6] = value == 0 ? 12 : value;

      // Sixteenths of 30 degrees counted over the whole circle: 100 degrees gives (int)(53.33) + 1
      // = 54, and 54 mod 12 is 6.
      int shodasamsa = (int) (longitude * 16.0 / 30.0) + 1;
      value = shodasamsa - 12 * (shodasamsa / 12);
      divs[7] = value == 0 ? 12 : value;

      // trimsamsa by whole degree within the sign
      int degree = (int) longitude - sign * 30;
      // The whole degree within the sign (0..29) picks the value; even and odd sign indexes use
      // mirrored range tables. The default of 0 is reached only when the degree falls outside
      // 0..29.
      int trimsamsa;
      if (sign % 2 == 0) {
          switch (degree) {
              case 0: case 1: case 2: case 3: case 4:
                  trimsamsa = 3;
                  break;
              case 5: case 6: case 7: case 8: case 9:
                  trimsamsa = 7;
                  break;
              case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                  trimsamsa = 5;
                  break;
              case 18: case 19: case 20: case 21: case 22: case 23: case 24:
                  trimsamsa = 4;
                  break;
              case 25: case 26: case 27: case 28: case 29:
                  trimsamsa = 6;
                  break;
              default:
                  trimsamsa = 0;
                  break;
          }
      } else {
          // For 100 degrees the degree is 10 and the index is odd, so this table gives 4.
          switch (degree) {
              case 0: case 1: case 2: case 3: case 4:
                  trimsamsa = 6;
                  break;
              case 5: case 6: case 7: case 8: case 9: case 10: case 11:
                  trimsamsa = 4;
                  break;
              case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
                  trimsamsa = 5;
                  break;
              case 20: case 21: case 22: case 23: case 24:
                  trimsamsa = 7;
                  break;
              case 25: case 26: case 27: case 28: case 29:
                  trimsamsa = 3;
                  break;
              default:
                  trimsamsa = 0;
                  break;
          }
      }
      // Unlike the other entries this is 3..7, not a sign number 1..12.
      divs[8] = trimsamsa;

      return divs;
  }

    /*
     * computes nakshatra, rashi and yoga values from the
     * sun longitude and a planet longitude
     *
     * @param sun the sun longitude
     * @param planetLon the planet longitude
     */
    public static NakshatraInfo computeNakshatra(double sun, double planetLon) {
        final int RASHIPATTERN[] = {
            2, 1, 0, 1, 2, 1, 2, 2, 0, 0, 1, 1, 2,
            0, 2, 0, 2, 0, 0, 1, 1, 2, 0, 0, 1, 1, 2
        };

        final int MILITARYPATTERN[] = {
            1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0,
            0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0
        };

        // Every field is derived from the two longitudes alone; sun and planetLon are expected in
        // 0..360.
        NakshatraInfo ret = new NakshatraInfo();

        // The same 13-degree-20-minute parts as formatNakshatraLabel. For planet 100: nakshatra 7,
        // pada 3, and nakshatraMinute (int)(0.5 * 60) + 1 = 31, a 1..60 position within the
        // nakshatra.
        ret.nakshatra = (int) (planetLon * 3 / 40);
        ret.pada = ((int) ((planetLon * 3 / 40 - (long) (planetLon * 3 / 40)) * 4)) + 1;
        ret.nakshatraMinute = (int) ((planetLon * 3 / 40 - (long) (planetLon * 3 / 40)) * 60) + 1;

        // rashi indices
        double rashibhoga = planetLon - sun;
        // The planet's distance ahead of the sun is wrapped into 0..360, so it can be divided into
        // 30 parts of 12 degrees, giving rashi 0..29. For sun 40 and planet 10: -30 becomes 330,
        // so rashi is 27.
        if (rashibhoga < 0) {
            rashibhoga += 360;
        }

        // The cast applies before the division, which gives the same floor for a non-negative
        // value.
        ret.rashi = (int) rashibhoga / 12;

        // rashiminute
        ret.rashiMinute = (int) ((rashibhoga / 12.0 - (long) (rashibhoga / 12.0)) * 60) + 1;

        // military half
        if (rashibhoga / 12.0 - (long) (rashibhoga / 12.0) <  .5) {
            // The first six degrees of each 12-degree part are half 1 and the rest half 2; 330
            // gives a fraction of 0.5, so half is 2 and rashiMinute is 31.
            ret.half = 1;
        } else {
            ret.half = 2;
        }

        // yoga
        double sumoflongs = sun + planetLon;
        // The sum of the two longitudes can reach 720, so the scaled value can run past 27.
        double yogaval = sumoflongs * 3 / 40;
        // The minute is taken before the wrap; subtracting a whole 27 does not change the
        // fraction. For sun 200 and planet 250: 450 * 3/40 = 33.75, so yogaMinute is 46.
        ret.yogaMinute = (int) ((yogaval - (long) yogaval) * 60) + 1;
        // One subtraction is enough because a sum below 720 scales to below 54.
        if (yogaval > 27) {
            yogaval -= 27;
        }
        // Continuing the example, 33.75 - 27 = 6.75, so yoga is 6.
        ret.yoga = (int) yogaval;

        return ret;
    }

    /*
     * fills in panchanga values into an info object for display
     *
     * @param ninfo the nakshatra & rashi values
     * @param cal the date and time for display
     *
     * @return string values for the pancanga
     */
    public static PanchangaInfo buildPanchanga(NakshatraInfo ninfo, Date cal) {
        // Thirty entries, indexed directly by rashi 0..29, used when half is 1.
        final String FIRSTHALFTEXT[] = {
            "NTPLixqsV\u00f2 xmnsV\u00f5", "\u00cb\u00d8\u00cc\u00c1\u00aa\u00abs",
            "\\\u00be\u00bb\u00bd\u00bc\u00bd\u00cc\u00c1", "\u00aa\u00abs\u00df\u00d3\u00e1\u00db\u00c7\u00c1",
            "\u00ca\u00c1\u00aa\u00abs", "N_\u00cc\u00c1\u00aa\u00abs", "gRiLRi", "\u00adszt\u00edsQ",
            "\u00cb\u00d8\u00cc\u00c1\u00aa\u00abs", "\\\u00be\u00bb\u00bd\u00bc\u00bd\u00cc\u00c1",
            "\u00aa\u00abs\u00df\u00d3\u00e1\u00db\u00c7\u00c1", "\u00ca\u00c1\u00aa\u00abs",
            "N_\u00cc\u00c1\u00aa\u00abs", "gRiLRi", "\u00adszt\u00edsQ", "\u00cb\u00d8\u00cc\u00c1\u00aa\u00abs",
            "\\\u00be\u00bb\u00bd\u00bc\u00bd\u00cc\u00c1", "\u00aa\u00abs\u00df\u00d3\u00e1\u00db\u00c7\u00c1",
            "\u00ca\u00c1\u00aa\u00abs", "N_\u00cc\u00c1\u00aa\u00abs", "gRiLRi", "\u00adszt\u00edsQ",
            "\u00cb\u00d8\u00cc\u00c1\u00aa\u00abs", "\\\u00be\u00bb\u00bd\u00bc\u00bd\u00cc\u00c1",
            "\u00aa\u00abs\u00df\u00d3\u00e1\u00db\u00c7\u00c1", "\u00ca\u00c1\u00aa\u00abs",
            "N_\u00cc\u00c1\u00aa\u00abs", "gRiLRi", "\u00adszt\u00edsQ",
            "\u00bfR\u00c1\u00bbR\u00bdVuy\u00f6\u00b5R"
        };

        // Thirty entries, indexed by rashi 0..29, used when half is 2.
        final String SECONDHALFTEXT[] = {
            "\u00ca\u00c1\u00aa\u00abs", "N_\u00cc\u00c1\u00aa\u00abs", "gRiLRi", "\u00adszt\u00edsQ",
            "\u00cb\u00d8\u00cc\u00c1\u00aa\u00abs", "\\\u00be\u00bb\u00bd\u00bc\u00bd\u00cc\u00c1",
            "\u00aa\u00abs\u00df\u00d3\u00e1\u00db\u00c7\u00c1", "\u00ca\u00c1\u00aa\u00abs",
            "N_\u00cc\u00c1\u00aa\u00abs", "gRiLRi", "\u00adszt\u00edsQ", "\u00cb\u00d8\u00cc\u00c1\u00aa\u00abs",
            "\\\u00be\u00bb\u00bd\u00bc\u00bd\u00cc\u00c1", "\u00aa\u00abs\u00df\u00d3\u00e1\u00db\u00c7\u00c1",
            "\u00ca\u00c1\u00aa\u00abs", "N_\u00cc\u00c1\u00aa\u00abs", "gRiLRi", "\u00adszt\u00edsQ",
            "\u00cb\u00d8\u00cc\u00c1\u00aa\u00abs", "\\\u00be\u00bb\u00bd\u00bc\u00bd\u00cc\u00c1",
            "\u00aa\u00abs\u00df\u00d3\u00e1\u00db\u00c7\u00c1", "\u00ca\u00c1\u00aa\u00abs ",
            "N_\u00cc\u00c1\u00aa\u00abs", "gRiLRi", "\u00adszt\u00edsQ", "\u00cb\u00d8\u00cc\u00c1\u00aa\u00abs",
            "\\\u00be\u00bb\u00bd\u00bc\u00bd\u00cc\u00c1", "\u00aa\u00abs\u00df\u00d3\u00e1\u00db\u00c7\u00c1",
            "aRPNRPV", "\u00a9ygRi"
        };

        // Fourteen texts shared by both halves of the 30-part rashi cycle: parts 0..13 use them as
        // they stand and parts 15..28 use them again, shifted by 15.
        final String RASHITEXT[] = {
            "\u00faxms\u00b4R\u00b6\u00aa\u00absV Fy\u00b5R\u00b6",
            "\u00b5j\u00b6*\u00bcd\u00bd\u00b8R\u00b6V", "\u00fa\u00bc\u00bd\u00bcd\u00bd\u00b8R\u00b6V",
            "\u00bfR\u00c1\u00bbR\u00bdVL\u00f3Ri", "xmsLi\u00bfR\u00c1\u00adsV", "xtsQzt\u00edsQ",
            "xqsxms\u00f2\u00adsV", "@xt\u00edsQ\u00adsV", "\u00a9\u00abs\u00aa\u00abs\u00adsV",
            "\u00b5R\u00b6aRP\u00adsV", "GNS\u00b5R\u00b6bP", "\u00b5y*\u00b5R\u00b6bP",
            "\u00fa\u00bbR\u00bd\u00b9\u00b8\u00b6W\u00b5R\u00b6bP", "\u00bfR\u00c1\u00bbR\u00bdVL\u00f4RibP"
        };

        // Twenty-seven entries indexed by the yoga value from computeNakshatra.
        final String YOGATEXT[] = {
            "\u00acsxtsQ\u00e4Li\u00cb\u00b3\u00cf\u00c1", "{ms\u00bc\u00bd",
            "A\u00b8RVVuy\u00f8\u00a9\u00b1s ", "r\u00a2\u00cb\u00b3\u00d8gRi\u00f9  ",
            "a][\u00cb\u00b3\u00cf\u00c1\u00a9\u00abs", "@\u00bc\u00bdgRiLi\u00b2R", "xqsVNRPLRi\u00f8",
            "\u00b5\u00b3R\u00b6X\u00bc\u00bd", "aRPW\u00cc\u00c1", "gRiLi\u00b2R",
            "\u00aa\u00absX\u00b5\u00f4\u00f0j", "\u00fa\u00b5\u00b3R\u00b6V\u00aa\u00abs",
            "\u00aay\u00f9xmnsW\u00bbR\u00bd", "x\u00a4\u00a6\u00a6\u00a6LRi+\u00df\u00e1",
            "\u00aa\u00abs\u00fa\u00c7\u00c1", "zqs\u00b5\u00f4\u00f0j",
            "\u00aa\u00abs\u00f9\u00bcd\u00bdFy\u00bbR\u00bd", "\u00aa\u00absLki\u00b8RW\u00a9\u00b1s",
            "xmsLjixmnsV", "bP\u00aa\u00abs", "zqs\u00b5\u00f4\u00f0R", "ry\u00b5\u00b3R\u00b6\u00f9",
            "aRPV\u00cb\u00b3\u00cf\u00c1", "aRPVN\u00fdRP", "\u00fa\u00ca\u00c1x\u00a4\u00a6\u00a6\u00a6\u00f8",
            "HLi\u00fa\u00b5R", "\\\u00ae\u00aas\u00b5\u00b3R\u00b6X\u00bc\u00bd"
        };
        // Seven weekday texts starting from Sunday, matching the zero-based index built below.
        final String VARACATEXT[] = {
            "A\u00b5j\u00b6\u00aayLRiLi", "r\u00a1\u00aa\u00absV\u00aayLRiLi",
            "\u00aa\u00absVLigRi\u00ce\u00cf\u00c1\u00aayLRiLi", "\u00ca\u00c1V\u00b5\u00b3R\u00b6\u00aayLRiLi",
            "gRiVLRiV\u00aayLRiLi", "aRPV\u00faNRP\u00aayLRiLi", "aRP\u00acs\u00aayLRiLi"
        };

        Calendar cc = Calendar.getInstance();
        cc.setTime(cal);
        // Calendar.SUNDAY is 1, so subtracting one gives 0 for Sunday through 6 for Saturday.
        int cdow = cc.get(Calendar.DAY_OF_WEEK) - 1;  // weekday

        // The label fields are fixed texts, and the value fields are looked up or formatted from
        // ninfo.
        PanchangaInfo ret = new PanchangaInfo();

        // assign the date label
        ret.nakshatraLabel = "\u00a9\u00absORPQQ\u00fa\u00bbR\u00bdLi";

        // Uses the shared 27-name table, so ninfo.nakshatra must be in 0..26.
        ret.nakshatra = nakshatraName(ninfo.nakshatra);

        ret.pada = Integer.toString(ninfo.pada);

        ret.rashiLabel = "\u00bc\u00bd\u00b5\u00b3j";

        // rashi
        if (ninfo.rashi < 14) {
            // Parts 0..13 get the table text plus one suffix.
            ret.rashi = RASHITEXT[ninfo.rashi] + ",aRPVN\u00fdRP xmsORPQ\n";
        } else if (ninfo.rashi == 14) {
            // Parts 14 and 29 have texts of their own.
            ret.rashi = "xmspL\u00f1ji\u00aa\u00absV";
        } else if (ninfo.rashi == 29) {
            ret.rashi = "@\u00aa\u00absW\u00aayxqs\u00f9";
        } else {
            // Parts 15..28 map back onto table entries 0..13 with a different suffix; for rashi 27
            // that is entry 12.
            ret.rashi = RASHITEXT[ninfo.rashi - 15] + ",NRPXxt\u00f1sQ xmsORPQLi";
        }

        ret.halfLabel = "NRPLRi\u00df\u00e1";

        // Both half tables have one entry per rashi part, so the same index works for either.
        if (ninfo.half == 1) {
            ret.half = FIRSTHALFTEXT[ninfo.rashi];
        } else {
            ret.half = SECONDHALFTEXT[ninfo.rashi];
        }

        ret.yogaLabel = "\u00acs\u00bbR\u00bd\u00f9 \u00b9\u00b8\u00b6WgRi";

        ret.yoga = YOGATEXT[ninfo.yoga];

        // cdow comes from the date passed in, not from ninfo.
        ret.weekday = VARACATEXT[cdow];

        ret.nakshatraMinute = Integer.toString(ninfo.nakshatraMinute);

        ret.rashiMinute = Integer.toString(ninfo.rashiMinute);

        // A half spans half a rashi part, so the minute within the half is the rashi minute
        // doubled and wrapped by 60: rashiMinute 31 gives 62, which becomes 2, and 30 stays 60.
        int nmin = ninfo.rashiMinute * 2;

        if (nmin > 60) {
            nmin = nmin - 60;
        }

        ret.halfMinute = Integer.toString(nmin);

        ret.yogaMinute = Integer.toString(ninfo.yogaMinute);

        return ret;
    }

    /*
     * returns a formatted date and time string
     */
    public static String formatDateTime(Date date) {
        // Read in the default time zone of Calendar.getInstance.
        Calendar when = Calendar.getInstance();
        when.setTime(date);

        // Output is D/M/YYYY h:m AM|PM with no zero padding on any field.
        int hour = when.get(Calendar.HOUR_OF_DAY);

        StringBuffer buff = new StringBuffer();

        String ampm = "AM";

        buff.append(Integer.toString(when.get(Calendar.DAY_OF_MONTH)));
        buff.append("/");
        buff.append(Integer.toString(when.get(Calendar.MONTH) + 1));
        buff.append("/");
        buff.append(Integer.toString(when.get(Calendar.YEAR)));

        buff.append(" ");

        // Hour 0 is shown as 12 AM, 12 as 12 PM, and 13..23 lose 12 and are PM; 13:07 becomes "1:7
        // PM" and 00:05 becomes "12:5 AM".
        if (hour < 13) {
            if (hour == 0) {
                buff.append(Integer.toString(12));
            } else {
                buff.append(Integer.toString(hour));
                if (hour == 12) {
                    ampm = "PM";
                }
            }
        } else {
            buff.append(Integer.toString(hour - 12));
            ampm = "PM";
        }

        buff.append(":");
        buff.append(Integer.toString(when.get(Calendar.MINUTE)));
        buff.append(" ");

        buff.append(ampm);

        return buff.toString();
    }

    /*
     * gets a formatted 12 hr time string from a date
     *
     * @param when the date/time value to output
     */
    public static String formatTime(Calendar when, boolean noLeadingZeroes) {
        // Same 12-hour conversion as formatDateTime, without the AM/PM marker or padding: 18:30
        // gives "6:30".
        int hour = when.get(Calendar.HOUR_OF_DAY);

        StringBuffer buff = new StringBuffer();

        if (hour < 13) {
            if (hour == 0) {
                buff.append(Integer.toString(12));
            } else {
                buff.append(Integer.toString(hour));
            }
        } else {
            buff.append(Integer.toString(hour - 12));
        }

        buff.append(":");
        buff.append(Integer.toString(when.get(Calendar.MINUTE)));

        return buff.toString();
    }

    /*
     * returns the total number of days passed till a given gregorian date
     *
     * @param when the date we are interested in
     */
    public static int dayOfYear(Calendar when) {
        // Day counts for each month; February is raised to 29 below in leap years.
        int monthDaysLeap[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int year = when.get(Calendar.YEAR);

        // leap year check
        if (year % 4 == 0) {
            // Every year divisible by 4 counts as a leap year, with no century exception.
            monthDaysLeap[1] = 29;
        }

        int totalDays = 0;
        // Days in all whole years before this one, with one extra day for every fourth year.
        totalDays = 365 * (year - 1) + (year - 1) / 4;

        // Calendar.MONTH is zero-based, so the loop adds only the months already finished.
        for (int i = 0; i < when.get(Calendar.MONTH); i++) {
            totalDays += monthDaysLeap[i];
        }

        // The result counts days from the start of year 1: 1 Jan 2000 gives 365 * 1999 + 499 + 0 +
        // 1 = 730135.
        totalDays += when.get(Calendar.DAY_OF_MONTH);

        return totalDays;
    }

    /*
     * converts a number of days to a date.
     *
     * @param days to add to the base date of jan 1 1
     *
     * @return a formatted date string.
     */
    public static String formatDateFromDays(int days) {
        // Reverses a day count on the scale of dayOfYear, using 365.25-day years.
        int monthDaysLeap[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // year here is the number of whole years already passed, so it is zero-based until it is
        // raised below.
        int year = (int) (days / 365.25);

        // Days left inside the current year after the whole years are removed.
        int normalizedDays = days - (int) (365.25 * year);

        // year is zero-based here, so the leap test uses year + 1.
        if ((year + 1) % 4 == 0) {
            monthDaysLeap[1] = 29; // leap year
        }

        int month = 0;
        int day = 0;

        // Whole months are removed while the remainder is larger than the month, leaving a 1-based
        // day and a zero-based month.
        while (month < 12) {
            if (normalizedDays <= monthDaysLeap[month]) {
                break;
            }
            normalizedDays -= monthDaysLeap[month];
            ++month; // get months difference
        }

        // The increments turn the zero-based month and year into 1-based ones. For 40: year 0,
        // remainder 40, January removes 31 to leave 9, so month becomes 2 and year 1, giving
        // "9/2/1".
        if (normalizedDays > 0) {
            month++;
            year++;
        }

        day = normalizedDays;

        return new StringBuffer().append(Integer.toString(day)).append("/").append(Integer.toString(month)).append("/").append(Integer.toString(year)).toString();
    }


  /**
   * returns a formatted string representation of a days value
   * showing the number of days passed as the difference between two
   * dates. this is in the form of year:month:day
   *
   * @param days the number of days
   *
   * @return a formatted difference
   */
  public static String formatDuration(int days) {
      // Uses 365.25-day years and 30.5-day months, with each part truncated. For 400: YEAR 1,
      // MONTH (int)(34.75 / 30.5) = 1, DAY (int)(4.25) = 4, giving "1:1:4".
      final int YEAR = (int)(days / 365.25);
      final int MONTH = (int) ((days - YEAR * 365.25) / 30.5);
      final int DAY = (int) (days - YEAR * 365.25 - MONTH * 30.5);

      return new StringBuffer().append(Integer.toString(YEAR)).append(":")
              .append(Integer.toString(MONTH)).append(":")
              .append(Integer.toString(DAY)).toString();
      }

  /**
   * returns a double value that will interpolate a degree value
   * between two fixed degrees in the zodiac
   *
   * @param low is the low degree.
   * @param high is the high degree.
   * @param thirds is the number of thirds of the interval to add to low.
   * 
   * @return the interpolated degree value.
   */
  public static double interpolateDegrees(double low, double high, int thirds) {
          // The span is measured forward from low to high, wrapping through 0 when high is
          // smaller.
          double diff = high - low;

          if (diff < 0) {
                  diff = 360 + diff;
                  }

          // thirds is scaled in double arithmetic, so 1 gives one third of the span and 3 gives
          // the whole span.
          diff = low + diff * thirds / 3;

          // For low 350, high 20 and thirds 1: the span is -330 + 360 = 30, and 350 + 10 = 360 is
          // wrapped to 0.
          if (diff >= 360) {
                  diff -= 360;
      }

          return diff;
  }

    /*
     * splits a string based on a delimiter and returns an array
     * of substrings.
     *
     * @param src is the string to be split
     * @param tok is the delimiter
     */
    public static String[] split(String src, String tok) {
        int startIdx = 0;
        String[] ret = null;

        // A null source gives null rather than an empty array.
        if (src == null) {
            return ret;
        }

        int length = src.length();

        // create a vector
        Vector dvector = new Vector();

        // A source without the delimiter comes back as a one-element array, which for an empty
        // source is one empty string.
        if (src.indexOf(tok) == -1) {
            dvector.addElement(src);
        } else {
            // loop through the text
            for (int i = 0; i < length; i++) {
                // Checks each position where a full delimiter still fits; every match closes the
                // piece since the last match, so two delimiters in a row give an empty piece:
                // "A??B" gives A, empty, B.
                if (i + tok.length() <= length) {
                    if (src.substring(i, i + tok.length()).equals(tok)) {
                        String insub = src.substring(startIdx, i);
                        dvector.addElement(insub);
                        startIdx = i + tok.length();
                    }
                }
            }

            // A trailing delimiter adds no empty last piece: "A?" gives just "A", while "A?1?2"
            // gives A, 1, 2.
            if (!src.endsWith(tok)) {
                dvector.addElement(src.substring(startIdx, length));
            }
        }

        // set value
        ret = new String[dvector.size()];
        // The Vector holds Strings, so toString returns each piece.
        for (int i = 0; i < dvector.size(); i++) {
            ret[i] = dvector.elementAt(i).toString();
        }

        return ret;
    }

    /*
     * returns the lord text for a sign index from 1 to 12,
     * or "--" for any other value.
     */
    public static String getLordName(int sign) {
        // Signs are numbered 1..12; some pairs of signs share one text: 1 and 8, 2 and 7, 3 and 6,
        // 9 and 12, 10 and 11.
        switch (sign) {
            case 1:
            case 8:
                return "NRPV";

            case 2:
            case 7:
                return "aRPV";

            case 3:
            case 6:
                return "\u00ca\u00c1V";

            case 4:
                return "\u00bfR\u00c1";

            case 5:
                return "LRi";

            case 9:
            case 12:
                return "gRiV";

            case 10:
            case 11:
                return "aRP";
                
            default :
                return "--";
        }
    }

    /*
     * interpolates time given a start and end time
     */
    static Calendar interpolateTime(Calendar stime, Calendar etime) {
        // Each time becomes seconds since midnight from hour and minute only; any seconds field is
        // dropped.
        int sDayS = stime.get(Calendar.HOUR_OF_DAY) * 3600 + stime.get(Calendar.MINUTE) * 60;
        int eDayS = etime.get(Calendar.HOUR_OF_DAY) * 3600 + etime.get(Calendar.MINUTE) * 60;

        int dDiff = eDayS - sDayS;

        // The result lies three fifths of the way from start to end; the multiply comes before the
        // integer divide. From 06:00 to 18:00: 43200 * 3 / 5 = 25920 seconds, so 13:12. An end
        // earlier on the clock than the start gives a negative span and a time before stime.
        dDiff = dDiff * 3 / 5;

        return addSeconds(stime, dDiff);
    }

    /*
     * creates a conversion results object from a converted
     * date structure.
     */
    static ConversionResult toConversionResult(ConvertedDate dc) {

        // Twelve month texts indexed by dc.month - 1, so dc.month is 1-based.
        String[] FORMATMONTHS = {
            "zqsLix\u00a4\u00a6\u00a6\u00a6\u00aa\u00absVV", "NRP\u00a9\u00abs\u00f9",
            "\u00bbR\u00bdV\u00cc\u00c1", "\u00aa\u00absXbP\u00e8NRPLi", "\u00b5\u00b3R\u00b6\u00a9\u00absxqsV=",
            "\u00aa\u00absVNRPLRiLi", "NRPVLi\u00cb\u00b3\u00cf\u00c1Li", "\u00addsV\u00a9\u00absLi",
            "\u00ae\u00aas[VxtsQLi  ", "\u00aa\u00absXxtsQ\u00cb\u00b3\u00cf\u00c1",
            "\u00adsV\u00b5\u00b3R\u00b6V\u00a9\u00absLi", "NRPLS\u00e4\u00c8\u00c1NRP\u00aa\u00absVV"
        };

        // Six texts indexed by dc.ritu - 1, so ritu runs 1..6.
        String[] FORMATRITUS = {
            "\u00aa\u00absxqsLi\u00bbR\u00bd", "\u00fagkixtsQ\u00f8", "\u00aa\u00absL<Ri", "aRPLRi\u00b5`",
            "}\u00a4\u00a6\u00a6\u00a6\u00aa\u00absVLi\u00bbR\u00bd", "bPbPLRi"
        };

        // Seven weekday texts indexed by dc.weekday - 1, so weekday runs 1..7.
        String[] FORMATDOWS = {
            "A\u00b5j\u00b6\u00aayLRiLi", "r\u00a1\u00aa\u00absV\u00aayLRiLi",
            "\u00aa\u00absVLigRi\u00ce\u00cf\u00c1\u00aayLRiLi", "\u00ca\u00c1V\u00b5\u00b3R\u00b6\u00aayLRiLi",
            "gRiVLRiV\u00aayLRiLi", "aRPV\u00faNRP\u00aayLRiLi", "aRP\u00acs\u00aayLRiLi"
        };


        ConversionResult ret = new ConversionResult();

        // uttarayana picks between two fixed texts.
        ret.ayanaText = (dc.uttarayana) ? "D\u00bbR\u00bd\u00f2LS\u00b8R\u00b6V\u00a9\u00abs"
                : "\u00b5R\u00b6OTPQ\u00df\u00d8\u00b8R\u00b6V\u00a9\u00abs";

        ret.kaliDaysText = Integer.toString(dc.kaliDays);

        // Day, month text and year are joined with dashes.
        ret.dateText = Integer.toString(dc.day) + "-" + FORMATMONTHS[dc.month - 1] + "-" + Integer.toString(dc.year);

        ret.rituText = FORMATRITUS[dc.ritu - 1];

        // The prefix depends on daytime; the ghati and vighati numbers, each with its unit text,
        // are appended next.
        ret.ghatiText = (dc.daytime)
                ? "xqsWLS\u00f9xqs\u00f2\u00aa\u00absV\u00b8R\u00b6W\u00a9\u00absLi\u00bbR\u00bdLRiLi"
                : "xqsWL][\u00f9\u00b5R\u00b6\u00b8R\u00b6W\u00a9\u00absLi\u00bbR\u00bdLRiLi";

        ret.ghatiText = ret.ghatiText + Integer.toString(dc.ghati) + "\u00a9y\u00c9\u00d3\u00c1NRP"
                + Integer.toString(dc.vighati) + "\u00ads\u00a9y\u00c9\u00d3\u00c1NRP";

        ret.weekdayText = FORMATDOWS[dc.weekday - 1];

        return ret;

    }

    /**
     * Writes bfile over record 1 of "LatLonRS", the first record seeded by initLocationStore; the
     * store must already exist. Returns 1 on success and 0 when the store cannot be opened or
     * written.
     */
    static int saveLocationRecord(byte[] bfile) {
        try {
            RecordStore rs = RecordStore.openRecordStore("LatLonRS", false);
            rs.getNextRecordID();
            rs.setRecord(1, bfile, 0, bfile.length);
            rs.closeRecordStore();
            return 1;
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
            return 0;
        }
    }

    /*
     * searches the location database.
     */
    static String[] findLocation(int index, boolean next) {
        // Record IDs in use run from 1 to one below getNextRecordID; IDs freed by deletion stay in
        // that range.
        int nrecords = 0;

        RecordStore rs = null;

        try {
            // If the store cannot be opened, nrecords stays 0, the loop is skipped and the method
            // returns null.
            rs = RecordStore.openRecordStore("LatLonRS", false);

            nrecords = rs.getNextRecordID();

        } catch (RecordStoreException rse) {
        }

        // Tries at most one step per possible ID, so a full lap that finds no record still ends.
        for (int i = 1; i < nrecords; i++) {
            try {
                // Steps forward or back from the given ID with wrap-around: forward from 5 in a
                // store whose next ID is 6 goes to 1, and back from 1 goes to 5.
                if (next) {
                    index++;
                    if (index >= nrecords) {
                        index = 1;
                    }
                } else {
                    index--;
                    if (index <= 0) {
                        index = nrecords - 1 ;
                    }
                }

                // A deleted ID throws InvalidRecordIDException, which is caught below so the
                // search moves one more step.
                byte[] brecord = rs.getRecord(index);
                String records = new String(brecord);

                // The record's ID and the current record count are appended as two extra tokens.
                // "Dubai?25.18N?55.18E?+4.0" at ID 4 of 5 becomes Dubai, 25.18N, 55.18E, +4.0, 4,
                // 5.
                records += "?" + index + "?" + rs.getNumRecords();

                String[] tokens = split(records, "?");

                // The store is closed before a found record is returned; the close after the loop
                // covers the path where nothing is found.
                rs.closeRecordStore();

                return tokens;

            } catch (InvalidRecordIDException irie) {
                // ignore this, continue searching the next record
            } catch (RecordStoreException rse) {
            }
        }

        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (RecordStoreException rse) {
        }

        return null;
    }

    /**
     * Returns the raw record strings, not split and without IDs, whose text starts with prefix
     * ignoring case; as names come first this matches on the name. An empty prefix matches every
     * record, and an unopenable store gives an empty array.
     */
    static String[] searchLocations(String prefix) {
        int nrecords = 0;
        RecordStore rs = null;
        Vector resultV = new Vector();
        String[] results = null;

        try {
            rs = RecordStore.openRecordStore("LatLonRS", false);
            nrecords = rs.getNextRecordID();
        } catch (RecordStoreException rse) {
        }

        for (int i = 1; i < nrecords; i++) {
            try {
                byte[] brecord = rs.getRecord(i);
                String records = new String(brecord);

                // case-insensitive search
                if (records.toUpperCase().startsWith(prefix.toUpperCase())) {
                    resultV.addElement(records);
                }
            } catch (InvalidRecordIDException irie) {
                // ignore this, continue searching the next record
            } catch (RecordStoreException rse) {
            }
        }

        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (RecordStoreNotOpenException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }

        // convert the vector to a string array
        results = new String[resultV.size()];
        for (int i = 0; i < resultV.size(); i++) {
            results[i] = resultV.elementAt(i).toString();
        }

        return results;
    }

    /**
     * mode 0 returns the tokens of the first record whose name starts with rname, mode 1 deletes
     * the first exact name match, mode 2 replaces the exact match with bfile or adds bfile as a
     * new record, and mode 3 deletes every record. Only a mode 0 hit returns tokens; every other
     * path returns null.
     */
    static String[] handleLocationRecord(String rname, int mode, byte[] bfile) {
        String SEP = "?";
        int nrecords = 0;

        RecordStore rs = null;

        try {
            rs = RecordStore.openRecordStore("LatLonRS", false);

            nrecords = rs.getNextRecordID();

        } catch (RecordStoreException rse) {
        }

        for (int i = 1; i < nrecords; i++) {
            try {
                // In mode 3 each ID is deleted without being read; IDs already gone throw and are
                // skipped.
                if (mode == 3) {
                    // delete all records
                    rs.deleteRecord(i);
                    continue;
                }

                byte[] brecord = rs.getRecord(i);
                String records = new String(brecord);

                // Tokens get the same ID and count suffix as in findLocation.
                records += SEP + i + SEP + rs.getNumRecords();

                String[] tokens = split(records, SEP);

                // check to see if this name is in there
                if (tokens[0].toUpperCase().startsWith(rname.toUpperCase())) {
                    // The prefix check comes before the exact-name checks, so in mode 0 "HY" finds
                    // "HYDERABAD".
                    if (mode == 0) { // return
                        rs.closeRecordStore();
                        return tokens;
                    }
                }

                // Delete and replace need the whole name to match, ignoring case.
                if (tokens[0].equalsIgnoreCase(rname)) {
                    if (mode == 1) {
                        // try to delete
                        rs.deleteRecord(i);
                        rs.closeRecordStore();
                        return null;
                    } else if (mode == 2) {
                        // replace
                        if (bfile != null) {
                            // A match at ID 1 is left unchanged and the loop goes on, so unless a
                            // later ID matches, bfile is added as a new record after the loop.
                            if (i != 1) { // prevent change to the default record
                                rs.setRecord(i, bfile, 0, bfile.length);
                                rs.closeRecordStore();
                                return null; // return success
                            }
                        }
                    }
                }
            } catch (InvalidRecordIDException irie) {
                // ignore this, continue searching the next record
            } catch (RecordStoreException rse) {
            }
        }

        // add new record
        try {
            // Reached in mode 2 only when no replacement returned early, and then bfile is stored
            // as a new record.
            if (mode == 2 && bfile != null) {
                rs.addRecord(bfile, 0, bfile.length);
            }
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (RecordStoreException rse) {
        }

        return null;
    }

    /**
     * newData true removes the whole store first, so the defaults are written again; otherwise
     * existing records are kept.
     */
    static void initLocationStore(boolean newData) {
        RecordStore rs = null;

        if (newData) {
            try {
                RecordStore.deleteRecordStore("LatLonRS");
            } catch (RecordStoreException e) {
                e.printStackTrace();
            }
        }

        try {
            // Opened with create true, so this is the one place where "LatLonRS" comes into being.
            rs = RecordStore.openRecordStore("LatLonRS", true);

            // fill an empty store with default data
            if (rs.getNumRecords() == 0) {
                // Defaults go into an empty store only; in a fresh store they become IDs 1..5, in
                // this order. Each uses the name?lat?lon?zone layout, with coordinates in the
                // degrees.minutes-and-direction form that parseCoordinate reads.
                byte[] bfile = "HYDERABAD?17.26N?78.27E?+5.30".getBytes();
                rs.addRecord(bfile, 0, bfile.length);

                bfile = "BOMBAY?18.58N?72.50E?+5.30".getBytes();
                rs.addRecord(bfile, 0, bfile.length);

                bfile = "Abu Dhabi?24.28N?54.22E?+4.0".getBytes();
                rs.addRecord(bfile, 0, bfile.length);

                bfile = "Dubai?25.18N?55.18E?+4.0".getBytes();
                rs.addRecord(bfile, 0, bfile.length);

                bfile = "CALIFORNIA?35.68N?117.58W?-8.00".getBytes();
                rs.addRecord(bfile, 0, bfile.length);
            }
        } catch (RecordStoreException rse) {
        } finally {
            try {
                rs.closeRecordStore();
            } catch (RecordStoreException e) {
            }
        }
    }

    /**
     * Returns null when the Bluetooth stack cannot supply an address, since any exception ends the
     * method early.
     */
    static String deviceCode() {
        // try to get the bluetooth address for the device
        String address = null;

        try {
            LocalDevice ldevice = LocalDevice.getLocalDevice();
            address = ldevice.getBluetoothAddress();
        } catch (Exception e) {
            return null; // bluetooth not available
        }
        // turn hex letters into digits
        char[] addresschar = address.toCharArray();
        for (int i = 0; i < addresschar.length; i++) {
            // The hex digits become decimal digits: '0'..'9' stay, 'A'..'F' drop 17 and 'a'..'f'
            // drop 49 so both become '0'..'5', and any other character becomes '0'. 'F' (70)
            // becomes '5' (53).
            if (addresschar[i] > '/' && addresschar[i] < ':') {
                // no change its a digit
            } else if (addresschar[i] > '@' && addresschar[i] < 'G') {
                // alphabet
                addresschar[i] -= 17;
            } else if (addresschar[i] > '`' && addresschar[i] < 'g') {
                addresschar[i] -= 49;
            } else {
                addresschar[i] = '0';
            }
        }

        address = String.valueOf(addresschar);

        // keep the last 8 digits of the string
        if (address.length() < 10) {
            // Addresses shorter than 10 characters give null; otherwise only the last 8 digits are
            // kept.
            return null;
        }

        address = address.substring(address.length() - 8);

        return address;
    }

    /**
     * Writes one of two fixed place strings as record 1 of "MyPhoneData1": the one with the
     * trailing "." when small279 is true, the other when false. An empty store gets an added
     * record, which becomes record 1, and otherwise record 1 is overwritten.
     */
    static void saveMyPlace(boolean small279) {
        RecordStore rs = null;
        byte[] bfile = "MyPlace1?8.31N?77.00E?+5.30?.".getBytes();

        if (small279 == false) {
            bfile = "MyPlace?8.31N?77.10E?+5.30?".getBytes();
        }

        try {
            rs = RecordStore.openRecordStore("MyPhoneData1", true);

            // first record is default data
            if (rs.getNumRecords() == 0) {
                rs.addRecord(bfile, 0, bfile.length);
            } else {
                // replace existing record
                rs.setRecord(1, bfile, 0, bfile.length);
            }
        } catch (RecordStoreException rse) {
        } finally {
            try {
                rs.closeRecordStore();
            } catch (RecordStoreException e) {
            }
        }
    }

    /**
     * True only when record 1 holds exactly the string saveMyPlace writes for small279 true; a
     * missing store or record gives false.
     */
    static boolean isMyPlaceDefault() {
        int errno = 0;
        try {
            RecordStore rs = RecordStore.openRecordStore("MyPhoneData1", false);
            byte data[] = rs.getRecord(1);
            String test = new String(data);
            rs.closeRecordStore();

            if (test.compareTo("MyPlace1?8.31N?77.00E?+5.30?.") == 0) {
                return true;
            }
        } catch (RecordStoreException rse) {
        }

        return false;
    }

    /**
     * The stored key must match a value derived from this device's Bluetooth address, so a key
     * saved on one device fails on another with a different address. A missing store or no address
     * gives false.
     */
    static boolean isRegistered() {
        // get registration key from record store
        String regkey = null;

        try {
            RecordStore rs = RecordStore.openRecordStore("ProphetReg", false);
            byte data[] = rs.getRecord(1);
            regkey = new String(data);
            rs.closeRecordStore();
        } catch (RecordStoreException rse) {
            return false;
        }


        // try to read the bluetooth address info
        String address = deviceCode();
        if (address == null) {
            return false;
        }

        // get registration key
        address = address.substring(address.length() - 6);
        char[] bcharvalue = address.toCharArray();
        char[] revchar = new char[6];
        for (int i = 0; i < 6; i++) {
            revchar[i] = bcharvalue[5 - i];
        }

        String bvalue = new String(revchar);
        long l = Long.parseLong(bvalue);
        l += 3;
        l *= 6;
        l += 987;

        if (regkey.compareTo(Long.toString(l)) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the same derivation as isRegistered and stores regkey only when it matches. Once the
     * key matches, the result is true whether or not the write to "ProphetReg" succeeds.
     */
    static boolean registerKey(String regkey) {
        // try to read the bluetooth address info
        String address = deviceCode();
        if (address == null) {
            return false;
        }

        // get registration key
        address = address.substring(address.length() - 6);
        char[] bcharvalue = address.toCharArray();
        char[] revchar = new char[6];
        for (int i = 0; i < 6; i++) {
            revchar[i] = bcharvalue[5 - i];
        }

        String bvalue = new String(revchar);
        long l = Long.parseLong(bvalue);
        l += 3;
        l *= 6;
        l += 987;

        if (regkey.compareTo(Long.toString(l)) != 0) {
            return false;
        }


        // save the record to the record store
        RecordStore rs = null;
        byte[] bfile = regkey.getBytes();

        try {
            // Created on demand; the key is added as record 1, or record 1 is overwritten if it
            // already exists.
            rs = RecordStore.openRecordStore("ProphetReg", true);

            // first record is default data
            if (rs.getNumRecords() == 0) {
                rs.addRecord(bfile, 0, bfile.length);
            } else {
                // replace existing record
                rs.setRecord(1, bfile, 0, bfile.length);
            }
        } catch (RecordStoreException rse) {
        } finally {
            try {
                rs.closeRecordStore();
            } catch (RecordStoreException e) {
            }
        }
        return true;
    }

    /**
     * Returns a new Calendar in the default time zone and leaves when unchanged; negative counts
     * move backwards, so -60 gives one minute earlier.
     */
    public static Calendar addSeconds(Calendar when, long nseconds) {
        Calendar aC = Calendar.getInstance();

        Date adate = new Date(when.getTime().getTime() + nseconds * 1000L);
        aC.setTime(adate);

        return aC;
    }

    /* returns the index number of the rashi for the given date and time.
     */
    public static int signIndex(Calendar when, double zone) {

        // Same arithmetic as the rashi index in computeNakshatra, using the first entry of
        // AstroCalc.planetLongitudes as the planet longitude; the result is 0..29.
        double sun = AstroCalc.sunLongitude(when, zone);

        double[] planets = AstroCalc.planetLongitudes(when, zone);

        double rashibhoga = planets[0] - sun;

        if (rashibhoga < 0) {
            rashibhoga += 360;
        }

        return (int) rashibhoga / 12;

    }

    /* returns 1 or 2 for the half of the rashi for the given date and time.
     */
    public static int halfSign(Calendar when, double zone) {

        // Same test as the half in computeNakshatra: the first six degrees of each 12-degree part
        // give 1.
        double sun = AstroCalc.sunLongitude(when, zone);

        double[] planets = AstroCalc.planetLongitudes(when, zone);

        double rashibhoga = planets[0] - sun;

        if (rashibhoga < 0) {
            rashibhoga += 360;
        }

        // military half
        if (rashibhoga / 12.0 - (long) (rashibhoga / 12.0) <  .5) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Despite the name, this returns the sum-based value that computeNakshatra stores as yoga, not
     * the nakshatra index.
     */
    public static int nakshatraIndex(Calendar when, double zone) {
        double sun = AstroCalc.sunLongitude(when, zone);

        double[] planets = AstroCalc.planetLongitudes(when, zone);

        double yogaval = (planets[0] + sun) * 3 / 40;

        if (yogaval > 27) {
            yogaval -= 27;
        }

        return (int) yogaval;
    }

    /**
     * Same index and pada arithmetic as formatNakshatraLabel, separated by ':' instead of ','; 100
     * degrees gives entry 7 and pada 3.
     */
    public static String formatNakshatraPada(double longitude, boolean useDecimals) {
        final int index = (int) (longitude * 3 / 40);
        int padaNum = (int) ((longitude * 3 / 40 - (long) (longitude * 3 / 40)) * 4);

        return nakshatraName(index) + ":" + Integer.toString(1 + padaNum);
    }

    /**
     * Holds 27 names, so index must be in 0..26; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String nakshatraName(int index) {
        final String[] NAKSHATRAS = {
            "@aRP*\u00acs", "\u00cb\u00b3\u00cf\u00c1LRi\u00df\u00d3\u00e1", "NRPX\u00bc\u00bd\u00f2NRP",
            "L][z\u00a4\u00a6\u00a6\u00a6\u00acs", "\u00aa\u00absVXgRibPLRi", "ALRiV\u00fa\u00b5R",
            "xmso\u00a9\u00absLRi*xqsV", "xmsoxtsQ\u00f9\u00adsV", "AZa\u00fdP[xtsQ", "\u00aa\u00absV\u00c5\u00c1",
            "xmso\u00ca\u00c1\u00f7", "D\u00bbR\u00bd\u00f2LRi", "x\u00a4\u00a6\u00a6\u00a6xqs\u00f2",
            "\u00c0\u00c1\u00bbR\u00bd\u00f2", "ry*\u00bc\u00bd", "\u00adsaS\u00c5\u00c1",
            "@\u00a9\u00absWLS\u00b5\u00b3R", "\u00db\u00c7\u00c1[\u00f9xt\u00edsQ", "\u00aa\u00absVW\u00cc\u00c1",
            "xmspLS*uy\u00b2\u00b3R", "D\u00bbR\u00bd\u00f2LSuy\u00b2\u00b3R",
            "\u00faaRP\u00aa\u00abs\u00df\u00e1Li", "\u00b5\u00b3R\u00b6\u00acsxt\u00edsQ",
            "aRP\u00bbR\u00bd\u00d5\u00b3\u00c1xtsQLi", "xmspLS*\u00cb\u00b3\u00d8\u00fa\u00b5R",
            "D\u00bbR\u00bd\u00f2LS\u00cb\u00b3\u00d8\u00fa\u00b5R", "lLi[\u00aa\u00abs\u00bc\u00bd"
        };

        return NAKSHATRAS[index];
    }


}
