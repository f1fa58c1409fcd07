package MitaZa;

/**
 * A moment converted to the solar calendar, as AstroCalc.describe fills it. Every field starts
 * at zero or false, and callers set the public fields directly.
 */
public final class ConvertedDate
{

	public int year;
	public int month;
	public int day;
	public boolean uttarayana;
	public int kaliDays;
	public boolean daytime;
	public int ghati;
	public int vighati;
	public int weekday;
	public int ritu;

	public ConvertedDate()
	{
		year = 0;
		month = 0;
		day = 0;
		uttarayana = false;
		kaliDays = 0;
		daytime = false;
		ghati = 0;
		vighati = 0;
		weekday = 0;
		ritu = 0;
	}
}
