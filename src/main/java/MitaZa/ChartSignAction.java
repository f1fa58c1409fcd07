package MitaZa;

import unnamed.bt;

final class ChartSignAction extends bt {

    private final unnamed.ai resultLabel;
    private final int firstValue;
    private final int secondValue;
    private final String suffix;
    private final ChartMenuAction owner;

    ChartSignAction(ChartMenuAction parent, String label, unnamed.ai result,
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
                MitaZa_2.getChart(ChartMenuAction.getOwner(owner)).format(
                firstValue, secondValue,
                3,
                "xqsFy\u00f2LiaRP",
                 MitaZa_2.getTeluguFont(ChartMenuAction.getOwner(owner)), suffix));
    }
}
