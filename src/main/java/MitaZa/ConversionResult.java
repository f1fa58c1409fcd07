/*
 * Six public String fields and no methods; each starts as null.
 */
package MitaZa;

public final class ConversionResult {

    public String ayanaText, kaliDaysText, dateText, rituText, ghatiText, weekdayText;
}
