/*
 * Redraws a label's image with the shared chart's bhavaView output, passing 3, a fixed label
 * string and the app's Telugu font. Width, height and title are fixed when the command is built,
 * so every press draws the same size. The chart is reached through the chart menu action's app.
 */
package MitaZa;

import unnamed.Command;

final class SapthamsaAction extends Command {

    private final unnamed.Label chartLabel;
    private final int width;
    private final int height;
    private final String title;
    private final ChartMenuAction owner;

    SapthamsaAction(ChartMenuAction parent, String label, unnamed.Label view,
            int width, int height, String chartTitle) {
        super(label);
        this.owner = parent;
        chartLabel = view;
        this.width = width;
        this.height = height;
        title = chartTitle;
    }

    /**
     * Unlike the result commands, this never builds a chart itself, so a chart must already be
     * cached on the app.
     */
    public final void actionPerformed(CommandEvent evt) {
        chartLabel.setIcon(
                MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(
                width, height,
                3,
                "xqsFy\u00f2LiaRP",
                 MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), title));
    }
}
