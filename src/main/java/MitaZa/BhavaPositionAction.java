/*
 * Command that fills the shared chart form with the bhava position result. It first builds the
 * app's AstroCalc from the stored latitude, longitude and zone offset and this calendar's time,
 * and caches it through setChart, but only when no chart is cached yet.
 */
package MitaZa;

import java.util.Calendar;

import unnamed.Command;
import unnamed.ResultView;

/**
 * Shows bhavaposition chart
 */
final class BhavaPositionAction extends Command {

    private final unnamed.Form page;
    private final Calendar calendar;
    private final MitaZa_2 app;

    BhavaPositionAction(MitaZa_2 app, String label, unnamed.Form page,
            Calendar calendar) {
        super(label);
        this.app = app;
        this.page = page;
        this.calendar = calendar;
    }

    public final void actionPerformed(CommandEvent evt) {
        // Clears whatever another chart action last placed on the same form.
        page.removeAll();
        // MitaZa_2 resets the cache to null on every accepted OK, so the first action run after a
        // new report rebuilds the chart from the new input.
        if (MitaZa_2.getChart(app) == null) {
            MitaZa_2.setChart(
                    app,

                    new AstroCalc(MitaZa_2.getLatitude(app),
                    MitaZa_2.getLongitude(app),
                    MitaZa_2.getTimeOffset(app), calendar.getTime()));
        }
        page.addComponent("Center", new ResultView(MitaZa_2.getChart(app).bhavaPosition()));
        page.setTitle(MitaZa_2.getChart(app).title);
    }
}
