package MitaZa;

import unnamed.CheckBox;
import unnamed.ResultView;

/**
 * Shows the star match chart
 */
final class StarMatchAction implements unnamed.CommandListener {

    private final CheckBox source;
    private final unnamed.ComboBox planet;
    private final double[] values;
    private final StarMatchFormAction owner;

    StarMatchAction(StarMatchFormAction parent, CheckBox view,
            unnamed.ComboBox planet, double[] common) {
        this.owner = parent;
        source = view;
        this.planet = planet;
        values = common;
    }

    public final void actionPerformed(CommandEvent evt) {
        StarMatchFormAction.getFrame(owner).addComponent((Object) "Center",
                (unnamed.Widget) new ResultView(AstroCalc.starMatch((source).isSelected(),
                planet.getSelectedIndex() * 3.33 + 1.66, values[0])));
        StarMatchFormAction.getFrame(owner).setTitle("Star Match");
        StarMatchFormAction.getFrame(owner).revalidate();
    }
}
