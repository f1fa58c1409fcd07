/*
 * List cell renderer that shows one place as four stacked labels. A single panel instance serves
 * every row: getCellRendererComponent overwrites the label texts and returns the panel itself. A
 * separate styled label is handed out as the focus highlight.
 */
package MitaZa;

import unnamed.Font;

/**
 * Panel for showing place info
 */
final class PlaceInfoPanel extends unnamed.Container implements unnamed.ListCellRenderer {

    private unnamed.Label nameLabel = new unnamed.Label("");
    private unnamed.Label latitudeLabel = new unnamed.Label("");
    private unnamed.Label longitudeLabel = new unnamed.Label("");
    private unnamed.Label zoneLabel = new unnamed.Label("");
    private unnamed.Label focusLabel = new unnamed.Label("");

    public PlaceInfoPanel(PlaceSearch search) {
        setLayout(new unnamed.BorderLayout());
        unnamed.Container lines = new unnamed.Container(new unnamed.BoxLayout(1));

        // A background transparency of zero makes the labels' own backgrounds fully transparent.
        nameLabel.getStyle().setBgTransparency(0);
        latitudeLabel.getStyle().setBgTransparency(0);
        longitudeLabel.getStyle().setBgTransparency(0);
        zoneLabel.getStyle().setBgTransparency(0);

        lines.addComponent(nameLabel);
        lines.addComponent(latitudeLabel);
        lines.addComponent(longitudeLabel);
        lines.addComponent(zoneLabel);

        addComponent("Center", lines);
        // Only the focus label gets an opaque-ish background, colour and font, so the highlight is
        // the one styled element.
        focusLabel.getStyle().setBgTransparency(100);

        focusLabel.getStyle()
                .setBgColor(200);

        focusLabel.getStyle().setFont(
                Font.createSystemFont(0, 1, 0));
    }

    public final unnamed.Widget getCellRendererComponent(unnamed.List list,
            Object value, int index, boolean isSelected) {
        // Each list item must be an AstroUtils place, or this cast fails. The index and isSelected
        // arguments do not change the output.
        AstroUtils place = (AstroUtils) value;

        nameLabel.setText(place.getName());
        latitudeLabel.setText(place.getLatitude());
        longitudeLabel.setText(place.getLongitude());
        zoneLabel.setText(place.getTimeZone());

        return this;
    }

    public final unnamed.Widget getFocusComponent() {
        return focusLabel;
    }
}
