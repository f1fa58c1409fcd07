/*
 * Eight public int fields and no methods; each starts at zero.
 */
package MitaZa;

public final class NakshatraInfo {

    public int nakshatra, pada, nakshatraMinute, rashi, rashiMinute, half, yoga, yogaMinute;
}
