package MitaZa;

import java.util.Calendar;

import unnamed.bh;
import unnamed.bt;

/**
 * Shows bhavaposition chart
 */
final class BhavaPositionAction extends bt {

    private final unnamed.aj page;
    private final Calendar calendar;
    private final MitaZa_2 app;

    BhavaPositionAction(MitaZa_2 app, String label, unnamed.aj page,
            Calendar calendar) {
        super(label);
        this.app = app;
        this.page = page;
        this.calendar = calendar;
    }

    public final void actionPerformed$2ff5a6f5(CommandEvent evt) {
        page.a__4();
        if (MitaZa_2.getChart(app) == null) {
            MitaZa_2.setChart(
                    app,

                    new AstroCalc(MitaZa_2.getLongitude(app),
                    MitaZa_2.getLatitude(app),
                    MitaZa_2.getTimeOffset(app), calendar.getTime()));
        }
        page.a((Object) "Center", (unnamed.p) new bh(MitaZa_2.getChart(app).getView()));
        page.d(MitaZa_2.getChart(app).text);
    }
}
