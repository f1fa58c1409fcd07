package MitaZa;

/**
 * Plain mutable holder. Every field starts at zero or false, and callers set the public fields
 * directly.
 */
public final class ConvertedDate
{

	public int first;
	public int second;
	public int third;
	public boolean firstEnabled;
	public int count;
	public boolean secondEnabled;
	public int left;
	public int top;
	public int width;
	public int height;

	public ConvertedDate()
	{
		first = 0;
		second = 0;
		third = 0;
		firstEnabled = false;
		count = 0;
		secondEnabled = false;
		left = 0;
		top = 0;
		width = 0;
		height = 0;
	}
}
