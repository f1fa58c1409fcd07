package MitaZa;

import unnamed.Command;

final class DasamsaAction extends Command {

    private final unnamed.Label resultLabel;
    private final int firstValue;
    private final int secondValue;
    private final String suffix;
    private final ChartMenuAction owner;

    DasamsaAction(ChartMenuAction parent, String label, unnamed.Label result,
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
                MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).bhavaView(firstValue,
                secondValue, 5,
                "\u00b5R\u00b6aRP\u00aa\u00absWLiaRP",
                 MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), suffix));
    }
}
