/*
 * Plain mutable holder of a name, an index and day, month and year counts.
 */
package MitaZa;

public final class DateTimeFields {

    public int index, remainingDays, years, months, days;
    public String name;
}
