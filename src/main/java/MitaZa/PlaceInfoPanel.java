package MitaZa;

import unnamed.bx;

/**
 * Panel for showing place info
 */
final class PlaceInfoPanel extends unnamed.d implements unnamed.as {

    private unnamed.ai nameLabel = new unnamed.ai("");
    private unnamed.ai regionLabel = new unnamed.ai("");
    private unnamed.ai countryLabel = new unnamed.ai("");
    private unnamed.ai coordinatesLabel = new unnamed.ai("");
    private unnamed.ai detailsContainer = new unnamed.ai("");

    public PlaceInfoPanel(AppContext ctx) {
        a(new unnamed.ak());
        unnamed.d lines = new unnamed.d(new unnamed.ar(1));

        nameLabel.a_14().e(0);
        regionLabel.a_14().e(0);
        countryLabel.a_14().e(0);
        coordinatesLabel.a_14().e(0);

        lines.a_19(nameLabel);
        lines.a_19(regionLabel);
        lines.a_19(countryLabel);
        lines.a_19(coordinatesLabel);

        a((Object) "Center", (unnamed.p) lines);
        detailsContainer.a_14().e(100);

        detailsContainer.a_14()
                .a(200);

        detailsContainer.a_14().a(
                bx.a(0, 1, 0));
    }

    public final unnamed.p a(unnamed.af list,
            Object value, int index, boolean isSelected) {
        AstroUtils place = (AstroUtils) value;

        nameLabel.d(place.getName());
        regionLabel.d(place.getRegion());
        countryLabel.d(place.getCountry());
        coordinatesLabel.d(place.getCoordinates());

        return this;
    }

    public final unnamed.p a_() {
        return detailsContainer;
    }
}
