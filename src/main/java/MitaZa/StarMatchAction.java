/*
 * Listener that renders a star match into the frame of its StarMatchFormAction. It uses the gender
 * checkbox, the selected star and the first stored longitude.
 */
package MitaZa;

import unnamed.CheckBox;
import unnamed.ResultView;

/**
 * Shows the star match chart
 */
final class StarMatchAction implements unnamed.CommandListener {

    private final CheckBox maleBox;
    private final unnamed.ComboBox starList;
    private final double[] planets;
    private final StarMatchFormAction owner;

    StarMatchAction(StarMatchFormAction parent, CheckBox box,
            unnamed.ComboBox starList, double[] longitudes) {
        this.owner = parent;
        maleBox = box;
        this.starList = starList;
        planets = longitudes;
    }

    public final void actionPerformed(CommandEvent evt) {
        // The star index maps linearly: index 0 gives 1.66 and index 2 gives 8.32. revalidate then
        // lays out the newly added component.
        StarMatchFormAction.getFrame(owner).addComponent("Center",
                new ResultView(AstroCalc.starMatch(maleBox.isSelected(),
                starList.getSelectedIndex() * 3.33 + 1.66, planets[0])));
        StarMatchFormAction.getFrame(owner).setTitle("Star Match");
        StarMatchFormAction.getFrame(owner).revalidate();
    }
}
