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
    private final NorthChartAction owner;

    StarMatchAction(NorthChartAction parent, CheckBox view,
            unnamed.ComboBox planet, double[] common) {
        this.owner = parent;
        source = view;
        this.planet = planet;
        values = common;
    }

    public final void actionPerformed(CommandEvent evt) {
        NorthChartAction.getFrame(owner).addComponent((Object) "Center",
                (unnamed.Widget) new ResultView(AstroCalc.starMatch((source).isSelected(),
                planet.getSelectedIndex() * 3.33 + 1.66, values[0])));
        NorthChartAction.getFrame(owner).setTitle("Star Match");
        NorthChartAction.getFrame(owner).revalidate();
    }
}
