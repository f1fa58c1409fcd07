package MitaZa;

import unnamed.bh;
import unnamed.bk;

/**
 * Shows the star match chart
 */
final class StarMatchAction implements unnamed.z {

    private final bk source;
    private final unnamed.i planet;
    private final double[] values;
    private final NorthChartAction owner;

    StarMatchAction(NorthChartAction parent, bk view,
            unnamed.i planet, double[] common) {
        this.owner = parent;
        source = view;
        this.planet = planet;
        values = common;
    }

    public final void actionPerformed$2ff5a6f5(CommandEvent evt) {
        NorthChartAction.getFrame(owner).a((Object) "Center",
                (unnamed.p) new bh(unnamed.b.a((source).y(),
                planet.t_3() * 3.33 + 1.66, values[0])));
        NorthChartAction.getFrame(owner).d("Star Match");
        NorthChartAction.getFrame(owner).o_2();
    }
}
