package MitaZa;

public final class DateTimeFields {

    public int year, month, day, hour, minute;
    public String label;
}
