package MitaZa;

import unnamed.bt;

final class ChartValueAction extends bt {

    private final unnamed.ai resultLabel;
    private final int firstValue;
    private final int secondValue;
    private final String suffix;
    private final ChartMenuAction owner;

    ChartValueAction(ChartMenuAction parent, String label, unnamed.ai result,
            int first, int second, String iden) {
        super(label);
        this.owner = parent;
        resultLabel = result;
        firstValue = first;
        secondValue = second;
        suffix = iden;
    }

    public final void actionPerformed$2ff5a6f5(CommandEvent evt) {
        resultLabel.a(
                MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).format(firstValue,
                secondValue, 5,
                "\u00b5R\u00b6aRP\u00aa\u00absWLiaRP",
                 MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), suffix));
    }
}
