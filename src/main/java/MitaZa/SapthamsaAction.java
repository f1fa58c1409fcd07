package MitaZa;

import unnamed.Command;

final class SapthamsaAction extends Command {

    private final unnamed.Label resultLabel;
    private final int firstValue;
    private final int secondValue;
    private final String suffix;
    private final ChartMenuAction owner;

    SapthamsaAction(ChartMenuAction parent, String label, unnamed.Label result,
            int first, int second, String iden) {
        super(label);
        this.owner = parent;
        resultLabel = result;
        firstValue = first;
        secondValue = second;
        suffix = iden;
    }

    public final void actionPerformed(CommandEvent evt) {
        resultLabel.setIcon(
                MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(
                firstValue, secondValue,
                3,
                "xqsFy\u00f2LiaRP",
                 MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), suffix));
    }
}
