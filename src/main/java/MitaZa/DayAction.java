/*
 * Fills a form with a chart's text description of one fixed date, creating the owner's shared
 * chart on first use and reusing it afterwards.
 */
package MitaZa;

import java.util.Calendar;

import unnamed.Command;
import unnamed.Form;
import unnamed.TextLabel;

final class DayAction extends Command {
	private final MitaZa_2 owner;

	private final Form frame;

	private final Calendar date;

	DayAction(final MitaZa_2 owner, final String name, final Form frame, final Calendar date) {
		super(name);
		this.owner = owner;
		this.frame = frame;
		this.date = date;
	}

	@Override
	public final void actionPerformed(final CommandEvent evt) {
		frame.removeAll();

		// The chart is built only while the owner has none, so later runs reuse it with its first
		// location and date and change only the date being described.
		if (MitaZa_2.getChart(owner) == null) {
			MitaZa_2.setChart(owner, new AstroCalc(MitaZa_2.getLatitude(owner), MitaZa_2.getLongitude(owner), MitaZa_2
					.getTimeOffset(owner), date.getTime()));
		}

		frame.addComponent("Center", new TextLabel(MitaZa_2.getChart(owner).describe(date.getTime())));
		frame.setTitle(MitaZa_2.getChart(owner).title);

	}
}
