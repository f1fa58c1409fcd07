package MitaZa;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Image;

import unnamed.Font;

/**
 * SKELETON: the chart engine; every body is to be written.
 */
public final class AstroCalc {

    public String title;
    public double papam;

    public AstroCalc(double latitude, double longitude, double zone, Date date) {
    }

    public static double sunLongitude(Calendar when, double zone) {
        return 0;
    }

    public static double[] planetLongitudes(Calendar when, double zone) {
        return new double[9];
    }

    public static String[][] chartFor(PanchangaInfo panchanga, double moon) {
        return new String[0][];
    }

    public String[][] firstChart() {
        return new String[0][];
    }

    public String[][] getView() {
        return new String[0][];
    }

    public String[][] bhavaList() {
        return new String[0][];
    }

    public String[][] dasaChart() {
        return new String[0][];
    }

    public String[][] shadbala() {
        return new String[0][];
    }

    public String[][] aspectChart() {
        return new String[0][];
    }

    public String[][] status() {
        return new String[0][];
    }

    public String[][] distanceChart(PanchangaInfo panchanga, Date date) {
        return new String[0][];
    }

    public static String[][] starMatch(boolean male, double star, double moon) {
        return new String[0][];
    }

    public String describe(Date date) {
        return "";
    }

    public Image bhavaView(int width, int height, int kind, String name, Font font, String title) {
        return Image.createImage(width, height);
    }
}
