/*
 * Fourteen public String fields and no methods; each starts as null until a caller sets it.
 */
package MitaZa;

public final class PanchangaInfo {

    public String nakshatraLabel, nakshatra, pada, nakshatraMinute;
    public String rashiLabel, rashi, rashiMinute;
    public String halfLabel, half, halfMinute;
    public String yogaLabel, yoga, yogaMinute;
    public String weekday;
}
