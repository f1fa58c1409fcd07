package MitaZa;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.midlet.MIDlet;

import unnamed.az;
import unnamed.bh;
import unnamed.bo;
import unnamed.bt;
import unnamed.bx;

public class MitaZa_2 extends MIDlet implements unnamed.z {

    /**
     * Main form
     */
    private static unnamed.aj mainForm;
    /**
     * <p>Input field for place</p>
     */
    private unnamed.ap placeField;
    /**
     * <p>Coordinates and time zone of the place</p>
     */
    private unnamed.ai coordsField;
    /**
     * <p>Input field for date</p><p>dd/mm/yyyy
     */
    private unnamed.ap dateField;
    /**
     * <p>Input field for time</p><p>hh:mm
     */
    private unnamed.ap timeField;
    private static final bt exitCommand = new bt("Exit", 1);
    private static final bt okCommand = new bt("OK", 2);
    private static final bt latitudeDataCommand = new bt("Latitude.. Data", 3);
    private static final bt registerCommand = new bt("Register", 4);
    private static final bt aboutCommand = new bt("About", 6);
    private static final bt searchPlaceCommand = new bt("Search Place", 7);
    private static final bt setDefaultPlaceCommand = new bt("Set Default Place", 8);
    private static final bt keyboardCommand = new bt("Keyboard", 9);
    private AstroCalc chart = null;
    private double longitude;
    private double latitude;
    /**
     * Time zone offset in hours plus 12
     */
    private double timeOffset;
    /**
     * Telugu font
     */
    private bx teluguFont;
    
    private boolean registered = false;

    public void startApp() {
        unnamed.l.a(this);
        try {
            unnamed.ah theme = unnamed.ah.a("/LWUITtheme.res");
            unnamed.m.a().a(theme.a_5(theme.a_2()[0]));
            teluguFont = theme.a_4("Telugu");
        } catch (IOException ex) {

            ex.printStackTrace();
        }

        AstroUtils.setup(false);

        coordsField = new unnamed.ai("8.31N,77.00E,+5.30");
        placeField = new unnamed.ap("Trivandrum*");
        dateField = new StateField();
        dateField.e("123");
        dateField.o(10);
        dateField.f(true);
        //a time of 0 means the current time
        long time = 0L;
        Calendar today = Calendar.getInstance();
        if (time > 0L) {
            today.setTime(new Date(time));
        }
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        dateField.d((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/"
                + (year < 10 ? "0" : "") + year);
        timeField = new StateField();
        timeField.e("123");
        timeField.f(true);
        timeField.o(5);
        Calendar now = Calendar.getInstance();
        if (time > 0L) {
            now.setTime(new Date(time));
        }
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        timeField.d((hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute);
        dateField.c(0);
        timeField.c(0);
        bo mainLayout = new bo(4, 2);
        unnamed.d northPanel = new unnamed.d(mainLayout);
        az gbcon;
        (gbcon = bo.a_9()).a(75);
        northPanel.a(gbcon, new unnamed.ai("Date"));
        northPanel.a_19(dateField);
        northPanel.a_19(new unnamed.ai("Time"));
        northPanel.a_19(timeField);
        northPanel.a_19(new unnamed.ai("Place"));
        northPanel.a_19(placeField);
        northPanel.a_19(new unnamed.ax(MitaZa_2.searchPlaceCommand));
        northPanel.a_19(new unnamed.ax(MitaZa_2.okCommand));

        unnamed.d centerPanel = new unnamed.d(new unnamed.ar(2));
        
        coordsField.c(4);
        centerPanel.a_19(coordsField);

        mainForm = new unnamed.aj("Prophet Telugu 2012");
        mainForm.a(new unnamed.ak());
        mainForm.a((Object) "North", (unnamed.p) northPanel);
        mainForm.a((Object) "Center", (unnamed.p) centerPanel);
        //To set default place
        String[] dflt;
        if ((dflt = AstroUtils.readFields(2, false)) != null) {
            placeField.d(dflt[0]);
            coordsField.d(dflt[1] + "," + dflt[2] + "," + dflt[3]);
        }

        mainForm.x();

        mainForm.f(MitaZa_2.exitCommand);
        mainForm.f(MitaZa_2.keyboardCommand);
        mainForm.f(MitaZa_2.aboutCommand);
        mainForm.f(MitaZa_2.registerCommand);
        mainForm.f(MitaZa_2.latitudeDataCommand);
        mainForm.f(MitaZa_2.setDefaultPlaceCommand);
        mainForm.f(MitaZa_2.okCommand);
        dateField.q_3();

        mainForm.a(this);
        mainForm.a(unnamed.ag.b(0, true, 500));
        mainForm.b(unnamed.ag.b(0, false, 500));


    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void actionPerformed$2ff5a6f5(CommandEvent evt) {
        switch (evt.getCommand().a()) {
            case 1://exit
                notifyDestroyed();
                break;
            case 2://Generate report          
               
                registered = AstroUtils.checkRegistration();

                if (registered == false) {
                    registered = AstroUtils.checkActivation();
                }
               
                String[] dmy = AstroUtils.split(dateField.d_4(), "/");
                String[] hm = AstroUtils.split(timeField.d_4(), ":");
                //Calendar needs months to start at zero
                int dd = Integer.parseInt(dmy[0]);
                int MM = Integer.parseInt(dmy[1]) - 1;
                int yy = Integer.parseInt(dmy[2]);
                //Validate date

                boolean valid;
                if (valid = (yy > 0 && yy <= 9999)) {
                    if (valid = (MM >= 0 && MM <= 11)) {
                        if (valid = (dd > 0)) {
                            int y = yy;
                            int M = MM;
                            int[] mdays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
                            //leap years have 29 days in February
                            if ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) {
                                mdays[1]++;
                            }
                            valid = (dd <= mdays[M]);
                        }
                    }
                }

                if (!valid) {
                    new unnamed.am();
                    unnamed.am.a("Invalid date", "Date should be in the format dd/mm/yyyy", "OK", null);
                    return;
                }

                int hh = Integer.parseInt(hm[0]);
                int mm = Integer.parseInt(hm[1]);

                //validate time
                if (hh < 0 || hh > 23 || mm < 0 || mm > 59) {
                    new unnamed.am();
                    unnamed.am.a("Invalid Time", "Time should be in the format hh:mm", "OK", null);
                    return;
                }

                if (registered == false && yy != 2012) {
                    new unnamed.am();
                    unnamed.am.a("Unregistered!!!", "This software is not rgistered. Please register this software.\nUnregistered software can accept Year 2012 only.",
                            "OK",
                            null);                   
                    return;
                }

                chart = null;
                System.gc();

                //Start a chart from all input values
                Calendar gmt = Calendar.getInstance();
                gmt.set(Calendar.DAY_OF_MONTH, dd);
                gmt.set(Calendar.MONTH, MM);
                gmt.set(Calendar.YEAR, yy);
                gmt.set(Calendar.HOUR_OF_DAY, hh);
                gmt.set(Calendar.MINUTE, mm);
                gmt.set(Calendar.SECOND, 0);
                //done date and time

                //Parse coordinates and time zone
                String[] eaw;
                longitude = AstroUtils.parseCoordinate((eaw = AstroUtils.split(coordsField.d_4(), ","))[0]);
                latitude = AstroUtils.parseCoordinate(eaw[1]);
                String sh = eaw[2];
                //Time zone is given as h.mm
                int hrs = sh.indexOf('.');
                double hr;

                timeOffset = 12 + (Math.abs(hr = Double.parseDouble(sh.substring(0, hrs))) + Double.parseDouble(sh.substring(hrs + 1)) / 60) * ((hr < 0) ? -1 : 1);

                if (registered == false && yy != 2012) {
                    break;
                }
                double calculated = AstroCalc.calculate(gmt, timeOffset);
                double[] houses = AstroCalc.calculateHouses(gmt, timeOffset);

                unnamed.aj frm = new unnamed.aj();
                frm.d(AstroUtils.formatDate(gmt.getTime()));
                frm.f(true);
                frm.a(new unnamed.ak());
                frm.a((Object) "Center",
                        (unnamed.p) new bh(AstroCalc.render(
                        AstroUtils.adjustToDate(AstroUtils.adjust(calculated, houses[0]), gmt.getTime()),
                        AstroUtils.normalize(houses[0]))));

                frm.f(new ReturnToMainAction(this, "Back"));
                frm.f(new DasaChartAction(this, "Prasnaspudam", frm, gmt));
                frm.f(new ShadbalaAction(this, "Ashtavargam", frm, gmt));
                frm.f(new AspectChartAction(this, "Shadvarga", frm, gmt));
                frm.f(new NorthChartAction(this, "Star Match", gmt, frm));
                frm.f(new StatusAction(this, "Papa Value", frm, gmt));
                frm.f(new BhavaPositionAction(this, "Bhava Position", frm, gmt));
                frm.f(new BhavaListAction(this, "Dasa Bhukthi", frm, gmt));
                frm.f(new ChartMenuAction(this, "Rasi Charts >>", gmt, frm, calculated, houses));
                frm.f(new FirstChartAction(this, "Position", frm, gmt));
                frm.f(new DistanceChartAction(this, "Panchangam", frm, gmt, calculated, houses));
                frm.f(new ShowCenterAction(this, "Day", frm, gmt));
                frm.x();

                break;
            case 3://to take user data
                String[] uparams = AstroUtils.readFields(2, false);
                unnamed.ai user0 = new unnamed.ai("1/" + uparams[5]);
                unnamed.ap u0 = new unnamed.ap(uparams[0]);
                unnamed.ap u1 = new unnamed.ap(uparams[1]);
                unnamed.ap u2 = new unnamed.ap(uparams[2]);
                unnamed.ap u3 = new unnamed.ap(uparams[3]);
                bo layout4 = new bo(7, 2);
                unnamed.aj frm3 = new unnamed.aj("User data");
                frm3.a(layout4);
                
                az gb5;
                (gb5 = bo.a_9()).a(75);
                frm3.a(gb5, u0);
                frm3.a_19(u1);
                frm3.a_19(u2);
                frm3.a_19(u3);
                frm3.a_19(user0);
                frm3.a_19(new unnamed.ax(new SaveRecordAction(this, "Select", u0, u1, u2, u3)));
                frm3.a_19(new unnamed.ax(new SelectRecordAction(this, "<Previous", user0, u0, u1, u2, u3)));
              
                frm3.a_19(new unnamed.ax(new SplitLabelAction(this, "Next>", user0, u0, u1, u2, u3)));
                frm3.a_19(new unnamed.ax(new FindRecordAction(this, "Search", u0, user0, u1, u2, u3)));
                frm3.a_19(new unnamed.ax(new DeleteRecordAction(this, "Delete", user0, u0, u1, u2, u3)));
                frm3.a_19(new unnamed.ax(new BuildQueryAction(this, "Save/Add", u0, u1, u2, u3)));
                frm3.a_19(new unnamed.ax(new InitializeAction(this, "Initialize")));
                frm3.f(new RefreshAction(this, "Back"));
                frm3.f(new HelpAction(this, "Help"));               
                frm3.x();

                break;
            case 4://For registering
                String mobileId;
                if ((mobileId = (AstroUtils.getMobileId())) == null) {
                    unnamed.am.a("Can't Register!!",
                            "Your Mobile can't display the Mobile ID needed for registration. Hence, please send your mobile phone along with your payment to BRIGHTLINE for the registration of PROPHET-MOBILE. **Without registration you can generate astrological reports of the year 2012**",
                            "OK", null);
                    return;
                }
                unnamed.aj frm4 = new unnamed.aj("Register MobileProphet");
                frm4.f(false);
                frm4.a(new unnamed.ar(2));
                frm4.a_19(new unnamed.ai("Mobile ID"));
                unnamed.ap actv;
                (actv = new unnamed.ap()).d(mobileId);
                actv.a(false);
                frm4.a_19(actv);
                frm4.a_19(new unnamed.ai("Actvation Code"));
                unnamed.ap code;
                (code = new unnamed.ap(AstroUtils.getActivationSeed())).e("123");
                frm4.a_19(code);
                unnamed.ax valid2;
                (valid2 = new unnamed.ax(new ValidateAction(this, "Register", code))).c(4);
                frm4.a_19(valid2);

                frm4.f(new BackAction(this, "Back"));
                frm4.f(new RegisterActivationAction(this, "Register", code)); // Activation
                frm4.f(new RegisterHelpAction(this, "Help"));

                frm4.x();
                break;
            case 6://About
                unnamed.aj frm5 = new unnamed.aj("About");
                frm5.f(false);
                frm5.a(new unnamed.ak());
                unnamed.u f;
                (f = new unnamed.u("MobileProphet2012\nVersion 1.0\nIndain Astrology software, \n\u00a9Brightline, 12 Example Lane, Sampletown-000000, INDIA\n" +
                        "Tel.(+00)(000)0000000, 0000000000,\n" +
                        "www.brightline.example." +
                        "\nBy J.Doe\nDedicated to the memory of my father A. Doe and mother M.Doe")).a(false);
                frm5.a((Object) "Center", (unnamed.p) f);

                frm5.f(new AboutOkAction(this, "OK"));
                frm5.x();

                break;
            case 7://Seek place from database                
                unnamed.aj cf = new unnamed.aj();
                AppContext latSearch = new AppContext();
                cf.a(new unnamed.ak());
                cf.f(false);
                cf.a((Object) "Center", (unnamed.p) latSearch.search((placeField.d_4())));
                cf.f(new ResetAndReturnAction(this, "Cancel", cf));
                SaveSelectionAction start = new SaveSelectionAction(this, "Select", latSearch, cf);
                cf.f(start);
                cf.a(start);
                if (latSearch.count > 1) {
                    cf.x();
                    cf.d(placeField.d_4() + ":" + latSearch.count + " Nos");
                } else if (latSearch.count == 1) {
                    AstroUtils seek = (AstroUtils) latSearch.selected();
                    placeField.d(seek.getName());
                    coordsField.d(seek.getRegion() + ',' + seek.getCountry() + ',' + seek.getCoordinates());
                    cf.a__4();
                } else {
                    new unnamed.am();
                    unnamed.am.a("Not found", "Place start with {" + placeField.d_4() + "} not found", "OK", null);
                }               
                break;
            case 8://Set default place
                String record;
                AstroUtils.saveSelection((record = placeField.d_4() + '?' + coordsField.d_4().replace(',', '?')).getBytes());
                break;
            case 9://Toggle keyboard
                
                if (unnamed.l.a_10() != null) {
                    unnamed.l.a().a((unnamed.n) null);
                    keyboardCommand.a("On Keyboard");
                } else {
                    unnamed.l.a().a((unnamed.n) new unnamed.al());
                    keyboardCommand.a("Off Keyboard");
                }
                break;
            default:
                break;

        }
    }

    /**
     * required for referencing the mainForm
     * @return the mainForm Form
     */
    static unnamed.aj getMainForm() {
        return mainForm;
    }

    /**
     * required for referencing the place textfield
     * @param midlet the MitaZa_2 running!
     * @return the place textfield
     */
    static unnamed.ap getPlaceField(MitaZa_2 midlet) {
        return midlet.placeField;
    }

    /**
     * required for referencing the coordinates label
     * @param midlet the MitaZa_2 running!
     * @return the coordinates
     */
    static unnamed.ai getCoordsField(MitaZa_2 midlet) {
        return midlet.coordsField;
    }

    /**
     * @param midlet the MitaZa_2 running!
     * @return the current chart, or null if none was built yet
     */
    static AstroCalc getChart(MitaZa_2 midlet) {
        return midlet.chart;
    }

    /**
     * @param midlet the MitaZa_2 running!
     * @param chart the new chart
     * @return the chart that was set
     */
    static AstroCalc setChart(MitaZa_2 midlet, AstroCalc chart) {
        return midlet.chart = chart;
    }

    /**
     * @param midlet the MitaZa_2 running!
     * @return Longitude
     */
    static double getLongitude(MitaZa_2 midlet) {
        return midlet.longitude;
    }

    /**
     * @param midlet the MitaZa_2 running!
     * @return Latitude
     */
    static double getLatitude(MitaZa_2 midlet) {
        return midlet.latitude;
    }

    /**
     * @param midlet the MitaZa_2 running!
     * @return Time zone offset in hours plus 12
     */
    static double getTimeOffset(MitaZa_2 midlet) {
        return midlet.timeOffset;
    }

    /**
     * Telugu font. need to draw telugu text
     * @param midlet the MitaZa_2 running!
     * @return the Telugu font
     */
    static bx getTeluguFont(MitaZa_2 midlet) {
        return midlet.teluguFont;
    }
}
