package MitaZa;

import unnamed.Font;

/**
 * Panel for showing place info
 */
final class PlaceInfoPanel extends unnamed.Container implements unnamed.ListCellRenderer {

    private unnamed.Label nameLabel = new unnamed.Label("");
    private unnamed.Label regionLabel = new unnamed.Label("");
    private unnamed.Label countryLabel = new unnamed.Label("");
    private unnamed.Label coordinatesLabel = new unnamed.Label("");
    private unnamed.Label detailsContainer = new unnamed.Label("");

    public PlaceInfoPanel(PlaceSearch ctx) {
        setLayout(new unnamed.BorderLayout());
        unnamed.Container lines = new unnamed.Container(new unnamed.BoxLayout(1));

        nameLabel.getStyle().setBgTransparency(0);
        regionLabel.getStyle().setBgTransparency(0);
        countryLabel.getStyle().setBgTransparency(0);
        coordinatesLabel.getStyle().setBgTransparency(0);

        lines.addComponent(nameLabel);
        lines.addComponent(regionLabel);
        lines.addComponent(countryLabel);
        lines.addComponent(coordinatesLabel);

        addComponent((Object) "Center", (unnamed.Widget) lines);
        detailsContainer.getStyle().setBgTransparency(100);

        detailsContainer.getStyle()
                .setBgColor(200);

        detailsContainer.getStyle().setFont(
                Font.createSystemFont(0, 1, 0));
    }

    public final unnamed.Widget getCellRendererComponent(unnamed.List list,
            Object value, int index, boolean isSelected) {
        AstroUtils place = (AstroUtils) value;

        nameLabel.setText(place.getName());
        regionLabel.setText(place.getLatitude());
        countryLabel.setText(place.getLongitude());
        coordinatesLabel.setText(place.getTimeZone());

        return this;
    }

    public final unnamed.Widget getFocusComponent() {
        return detailsContainer;
    }
}
