package MitaZa;

public final class ConversionResult {

    public String modeText, countText, dateText, periodText, detailText, weekdayText;
}
