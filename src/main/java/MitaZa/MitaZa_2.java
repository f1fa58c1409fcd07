/*
 * MIDlet that builds the main input form at start-up and handles its commands in one switch keyed
 * on command ids. The user enters a date, a time and a place; the place's coordinates and zone
 * live together in one comma-separated label text. OK validates the input, stores latitude,
 * longitude and zone offset in fields, and opens a chart form whose actions all receive this
 * MIDlet and the same Calendar. Those actions read the stored values and the cached chart through
 * the static accessors at the end, and each accepted OK clears the cache so that it is rebuilt
 * from the new input. The other commands open forms for stored place records, registration, the
 * about text and place search, save the default place, or toggle the virtual keyboard.
 */
package MitaZa;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.Command;
import unnamed.Font;
import unnamed.ResultView;
import unnamed.TableLayout;

public class MitaZa_2 extends MIDlet implements unnamed.CommandListener {

    /**
     * Main form
     */
    private static unnamed.Form mainForm;
    /**
     * <p>Input field for place</p>
     */
    private unnamed.TextInput placeField;
    /**
     * <p>Coordinates and time zone of the place</p>
     */
    private unnamed.Label coordsField;
    /**
     * <p>Input field for date</p><p>dd/mm/yyyy
     */
    private unnamed.TextInput dateField;
    /**
     * <p>Input field for time</p><p>hh:mm
     */
    private unnamed.TextInput timeField;
    /**
     * Ids 1 to 4 and 6 to 9 are the case labels in actionPerformed, so any new command needs a
     * matching case there.
     */
    private static final Command exitCommand = new Command("Exit", 1);
    private static final Command okCommand = new Command("OK", 2);
    private static final Command latitudeDataCommand = new Command("Latitude.. Data", 3);
    private static final Command registerCommand = new Command("Register", 4);
    private static final Command aboutCommand = new Command("About", 6);
    private static final Command searchPlaceCommand = new Command("Search Place", 7);
    private static final Command setDefaultPlaceCommand = new Command("Set Default Place", 8);
    private static final Command keyboardCommand = new Command("Keyboard", 9);
    /**
     * Cache built lazily by chart actions such as BhavaPositionAction from latitude, longitude and
     * timeOffset, and reset to null on each accepted OK.
     */
    private AstroCalc chart = null;
    /**
     * Parsed from the first two comma-separated parts of coordsField; the value stays 0.0 until an
     * OK gets past validation.
     */
    private double latitude;
    private double longitude;
    /**
     * Time zone offset in hours plus 12
     */
    private double timeOffset;
    /**
     * Telugu font
     */
    private Font teluguFont;
    
    /**
     * Recomputed on every OK from the stored registration or, failing that, the default-place
     * check; only an unregistered run is limited to the year 2012.
     */
    private boolean registered = false;

    public void startApp() {
        unnamed.UiManager.init(this);
        try {
            // If the resource cannot be read, the exception is only printed: no theme is applied
            // and teluguFont stays null, which getTeluguFont then returns.
            unnamed.Resources theme = unnamed.Resources.open("/LWUITtheme.res");
            unnamed.ThemeManager.getInstance().setThemeProps(theme.getTheme(theme.getThemeResourceNames()[0]));
            teluguFont = theme.getFont("Telugu");
        } catch (IOException ex) {

            ex.printStackTrace();
        }

        AstroUtils.initLocationStore(false);

        // Built-in place used when the store has no default. Its text follows the same
        // latitude,longitude,zone comma layout that OK splits.
        coordsField = new unnamed.Label("8.31N,77.00E,+5.30");
        placeField = new unnamed.TextInput("Trivandrum*");
        dateField = new NumericField();
        dateField.setInputMode("123");
        // Ten characters fit dd/mm/yyyy exactly.
        dateField.setMaxSize(10);
        dateField.setOverwriteMode(true);
        //a time of 0 means the current time
        long time = 0L;
        Calendar today = Calendar.getInstance();
        if (time > 0L) {
            today.setTime(new Date(time));
        }
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Pads day, month and year to at least two digits, so 5 March 2012 gives 05/03/2012; month
        // was shifted by one above because Calendar counts January as 0.
        dateField.setText((day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/"
                + (year < 10 ? "0" : "") + year);
        timeField = new NumericField();
        timeField.setInputMode("123");
        timeField.setOverwriteMode(true);
        // Five characters fit hh:mm.
        timeField.setMaxSize(5);
        Calendar now = Calendar.getInstance();
        if (time > 0L) {
            now.setTime(new Date(time));
        }
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        // For example, 9:07 becomes 09:07, which OK splits on the colon.
        timeField.setText((hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute);
        dateField.setConstraints(TextField.ANY);
        timeField.setConstraints(TextField.ANY);
        // Four rows of two cells, filled by the eight components added next: three label and field
        // pairs, then the Search Place and OK buttons.
        TableLayout mainLayout = new TableLayout(4, 2);
        unnamed.Container northPanel = new unnamed.Container(mainLayout);
        TableLayout.Constraint wideColumn;
        (wideColumn = TableLayout.createConstraint()).setWidthPercentage(75);
        // The width constraint is attached only to this first cell.
        northPanel.addComponent(wideColumn, new unnamed.Label("Date"));
        northPanel.addComponent(dateField);
        northPanel.addComponent(new unnamed.Label("Time"));
        northPanel.addComponent(timeField);
        northPanel.addComponent(new unnamed.Label("Place"));
        northPanel.addComponent(placeField);
        northPanel.addComponent(new unnamed.Button(MitaZa_2.searchPlaceCommand));
        northPanel.addComponent(new unnamed.Button(MitaZa_2.okCommand));

        unnamed.Container centerPanel = new unnamed.Container(new unnamed.BoxLayout(2));
        
        coordsField.setAlignment(4);
        centerPanel.addComponent(coordsField);

        mainForm = new unnamed.Form("Prophet Telugu 2012");
        mainForm.setLayout(new unnamed.BorderLayout());
        mainForm.addComponent("North", northPanel);
        mainForm.addComponent("Center", centerPanel);
        //To set default place
        String[] defaultPlace;
        // A stored default place overrides the built-in one. Entries 0 to 3 are name, latitude,
        // longitude and zone, rejoined with commas so OK can split them again.
        if ((defaultPlace = AstroUtils.findLocation(2, false)) != null) {
            placeField.setText(defaultPlace[0]);
            coordsField.setText(defaultPlace[1] + "," + defaultPlace[2] + "," + defaultPlace[3]);
        }

        mainForm.show();

        mainForm.addCommand(MitaZa_2.exitCommand);
        mainForm.addCommand(MitaZa_2.keyboardCommand);
        mainForm.addCommand(MitaZa_2.aboutCommand);
        mainForm.addCommand(MitaZa_2.registerCommand);
        mainForm.addCommand(MitaZa_2.latitudeDataCommand);
        mainForm.addCommand(MitaZa_2.setDefaultPlaceCommand);
        mainForm.addCommand(MitaZa_2.okCommand);
        dateField.requestFocus();

        // From here on every command on the main form reaches actionPerformed, which dispatches on
        // the command id.
        mainForm.addCommandListener(this);
        mainForm.setTransitionInAnimator(unnamed.Transitions.createSlide(0, true, 500));
        mainForm.setTransitionOutAnimator(unnamed.Transitions.createSlide(0, false, 500));


    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void actionPerformed(CommandEvent evt) {
        switch (evt.getCommand().getId()) {
            case 1://exit
                notifyDestroyed();
                break;
            case 2://Generate report          
               
                // Either a stored registration or the default-place check counts as registered.
                registered = AstroUtils.isRegistered();

                if (registered == false) {
                    registered = AstroUtils.isMyPlaceDefault();
                }
               
                // The texts must split into three and two numeric parts. Integer.parseInt throws
                // NumberFormatException on non-digit text such as an empty part, and nothing here
                // catches it.
                String[] dmy = AstroUtils.split(dateField.getText(), "/");
                String[] hm = AstroUtils.split(timeField.getText(), ":");
                //Calendar needs months to start at zero
                int dd = Integer.parseInt(dmy[0]);
                int MM = Integer.parseInt(dmy[1]) - 1;
                int yy = Integer.parseInt(dmy[2]);
                //Validate date

                boolean valid;
                // The nested checks stop at the first failing rule and leave valid false; the
                // rules are a year from 1 to 9999, a month index from 0 to 11, and a day of at
                // least 1 that fits within the month.
                if (valid = (yy > 0 && yy <= 9999)) {
                    if (valid = (MM >= 0 && MM <= 11)) {
                        if (valid = (dd > 0)) {
                            int[] mdays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
                            //leap years have 29 days in February
                            if ((yy % 4 == 0 && yy % 100 != 0) || yy % 400 == 0) {
                                mdays[1]++;
                            }
                            // For example, 29/02/2000 passes because 2000 is divisible by 400,
                            // while 29/02/1900 fails: 1900 is divisible by 100 but not by 400, so
                            // February keeps 28 days.
                            valid = (dd <= mdays[MM]);
                        }
                    }
                }

                if (!valid) {
                    unnamed.MessageDialog.show("Invalid date", "Date should be in the format dd/mm/yyyy", "OK", null);
                    return;
                }

                // The time is parsed only after the date passes, so a bad date is always reported
                // first.
                int hh = Integer.parseInt(hm[0]);
                int mm = Integer.parseInt(hm[1]);

                //validate time
                if (hh < 0 || hh > 23 || mm < 0 || mm > 59) {
                    unnamed.MessageDialog.show("Invalid Time", "Time should be in the format hh:mm", "OK", null);
                    return;
                }

                // This comes after the format checks, so an unregistered user still sees format
                // errors first; any year other than 2012 stops here.
                if (registered == false && yy != 2012) {
                    unnamed.MessageDialog.show("Unregistered!!!", "This software is not rgistered. Please register this software.\nUnregistered software can accept Year 2012 only.",
                            "OK",
                            null);                   
                    return;
                }

                // Dropping the cached chart makes lazily building actions, such as
                // BhavaPositionAction, rebuild it from this input. System.gc only requests a
                // collection.
                chart = null;
                System.gc();

                //Start a chart from all input values
                Calendar moment = Calendar.getInstance();
                // Fields not set here, such as milliseconds, keep their values from the current
                // time.
                moment.set(Calendar.DAY_OF_MONTH, dd);
                moment.set(Calendar.MONTH, MM);
                moment.set(Calendar.YEAR, yy);
                moment.set(Calendar.HOUR_OF_DAY, hh);
                moment.set(Calendar.MINUTE, mm);
                moment.set(Calendar.SECOND, 0);
                //done date and time

                //Parse coordinates and time zone
                String[] coords;
                // coordsField must hold latitude, longitude and zone separated by commas, as
                // written by startApp, the default place and the place search.
                latitude = AstroUtils.parseCoordinate((coords = AstroUtils.split(coordsField.getText(), ","))[0]);
                longitude = AstroUtils.parseCoordinate(coords[1]);
                String zone = coords[2];
                //Time zone is given as h.mm
                int dot = zone.indexOf('.');
                double hours;

                // The sign of the hour part also applies to the minutes: '+5.30' gives 12 + (5 +
                // 30/60) = 17.5, and '-3.30' gives 12 - 3.5 = 8.5. A zone with no dot makes
                // indexOf return -1, and substring then throws.
                timeOffset = 12 + (Math.abs(hours = Double.parseDouble(zone.substring(0, dot))) + Double.parseDouble(zone.substring(dot + 1)) / 60) * ((hours < 0) ? -1 : 1);

                if (registered == false && yy != 2012) {
                    break;
                }
                // These longitudes are computed once, used for the summary below, and passed as
                // the same arrays to the Rasi chart and Panchangam actions.
                double sun = AstroCalc.sunLongitude(moment, timeOffset);
                double[] planets = AstroCalc.planetLongitudes(moment, timeOffset);

                unnamed.Form chartForm = new unnamed.Form();
                chartForm.setTitle(AstroUtils.formatDateTime(moment.getTime()));
                chartForm.setScrollable(true);
                chartForm.setLayout(new unnamed.BorderLayout());
                // planets[0] is used twice: as the second input to computeNakshatra and, after
                // normalising, as the chart's longitude argument.
                chartForm.addComponent("Center",
                        new ResultView(AstroCalc.chartFor(
                        AstroUtils.buildPanchanga(AstroUtils.computeNakshatra(sun, planets[0]), moment.getTime()),
                        AstroUtils.normalizeDegrees(planets[0]))));

                // Every action shares chartForm and the one moment Calendar, so an action that
                // changes the Calendar would affect the others.
                chartForm.addCommand(new ReturnToMainAction(this, "Back"));
                chartForm.addCommand(new PrasnaspudamAction(this, "Prasnaspudam", chartForm, moment));
                chartForm.addCommand(new AshtavargamAction(this, "Ashtavargam", chartForm, moment));
                chartForm.addCommand(new ShadvargaAction(this, "Shadvarga", chartForm, moment));
                chartForm.addCommand(new StarMatchFormAction(this, "Star Match", moment, chartForm));
                chartForm.addCommand(new PapaValueAction(this, "Papa Value", chartForm, moment));
                chartForm.addCommand(new BhavaPositionAction(this, "Bhava Position", chartForm, moment));
                chartForm.addCommand(new DasaBhukthiAction(this, "Dasa Bhukthi", chartForm, moment));
                chartForm.addCommand(new ChartMenuAction(this, "Rasi Charts >>", moment, chartForm, sun, planets));
                chartForm.addCommand(new PositionAction(this, "Position", chartForm, moment));
                chartForm.addCommand(new PanchangamAction(this, "Panchangam", chartForm, moment, sun, planets));
                chartForm.addCommand(new DayAction(this, "Day", chartForm, moment));
                chartForm.show();

                break;
            case 3://to take user data
                String[] firstPlace = AstroUtils.findLocation(2, false);
                if (firstPlace == null) { // an empty store: blank inputs for Save/Add
                    firstPlace = new String[] {"", "", "", "", "", "0"};
                }
                // Element 5 is shown after '1/', so a store reporting 12 gives 1/12; the blank
                // fallback gives 1/0.
                unnamed.Label positionLabel = new unnamed.Label("1/" + firstPlace[5]);
                unnamed.TextInput nameField = new unnamed.TextInput(firstPlace[0]);
                unnamed.TextInput latitudeField = new unnamed.TextInput(firstPlace[1]);
                unnamed.TextInput longitudeField = new unnamed.TextInput(firstPlace[2]);
                unnamed.TextInput zoneField = new unnamed.TextInput(firstPlace[3]);
                TableLayout userLayout = new TableLayout(7, 2);
                unnamed.Form userForm = new unnamed.Form("User data");
                userForm.setLayout(userLayout);
                
                TableLayout.Constraint wideColumn;
                (wideColumn = TableLayout.createConstraint()).setWidthPercentage(75);
                userForm.addComponent(wideColumn, nameField);
                userForm.addComponent(latitudeField);
                userForm.addComponent(longitudeField);
                userForm.addComponent(zoneField);
                userForm.addComponent(positionLabel);
                // The select, navigation, search, delete and save buttons all act on the same four
                // text inputs, and the navigation, search and delete buttons also share the
                // position label.
                userForm.addComponent(new unnamed.Button(new SelectPlaceAction(this, "Select", nameField, latitudeField, longitudeField, zoneField)));
                userForm.addComponent(new unnamed.Button(new PreviousPlaceAction(this, "<Previous", positionLabel, nameField, latitudeField, longitudeField, zoneField)));
              
                userForm.addComponent(new unnamed.Button(new NextPlaceAction(this, "Next>", positionLabel, nameField, latitudeField, longitudeField, zoneField)));
                userForm.addComponent(new unnamed.Button(new FindRecordAction(this, "Search", nameField, positionLabel, latitudeField, longitudeField, zoneField)));
                userForm.addComponent(new unnamed.Button(new DeleteRecordAction(this, "Delete", positionLabel, nameField, latitudeField, longitudeField, zoneField)));
                userForm.addComponent(new unnamed.Button(new SavePlaceAction(this, "Save/Add", nameField, latitudeField, longitudeField, zoneField)));
                userForm.addComponent(new unnamed.Button(new InitializeAction(this, "Initialize")));
                userForm.addCommand(new UserDataBackAction(this, "Back"));
                userForm.addCommand(new HelpAction(this, "Help"));               
                userForm.show();

                break;
            case 4://For registering
                String mobileId;
                // Without a device code there is no id to show on the form, so this case ends with
                // a message.
                if ((mobileId = (AstroUtils.deviceCode())) == null) {
                    unnamed.MessageDialog.show("Can't Register!!",
                            "Your Mobile can't display the Mobile ID needed for registration. Hence, please send your mobile phone along with your payment to BRIGHTLINE for the registration of PROPHET-MOBILE. **Without registration you can generate astrological reports of the year 2012**",
                            "OK", null);
                    return;
                }
                unnamed.Form registerForm = new unnamed.Form("Register MobileProphet");
                registerForm.setScrollable(false);
                registerForm.setLayout(new unnamed.BoxLayout(2));
                registerForm.addComponent(new unnamed.Label("Mobile ID"));
                unnamed.TextInput mobileIdField;
                (mobileIdField = new unnamed.TextInput()).setText(mobileId);
                mobileIdField.setEditable(false);
                registerForm.addComponent(mobileIdField);
                registerForm.addComponent(new unnamed.Label("Actvation Code"));
                unnamed.TextInput code;
                (code = new unnamed.TextInput(AstroUtils.readRegistration())).setInputMode("123");
                registerForm.addComponent(code);
                unnamed.Button registerButton;
                (registerButton = new unnamed.Button(new ValidateAction(this, "Register", code))).setAlignment(4);
                registerForm.addComponent(registerButton);

                registerForm.addCommand(new BackAction(this, "Back"));
                registerForm.addCommand(new RegisterActivationAction(this, "Register", code)); // Activation
                registerForm.addCommand(new RegisterHelpAction(this, "Help"));

                registerForm.show();
                break;
            case 6://About
                unnamed.Form aboutForm = new unnamed.Form("About");
                aboutForm.setScrollable(false);
                aboutForm.setLayout(new unnamed.BorderLayout());
                // Read-only text filling the centre of the form; its OK command goes back to the
                // main form through AboutOkAction.
                unnamed.TextLabel aboutText;
                (aboutText = new unnamed.TextLabel("MobileProphet2012\nVersion 1.0\nIndain Astrology software, \n\u00a9Brightline, 12 Example Lane, Sampletown-000000, INDIA\n" +
                        "Tel.(+00)(000)0000000, 0000000000,\n" +
                        "www.brightline.example." +
                        "\nBy J.Doe\nDedicated to the memory of my father A. Doe and mother M.Doe")).setEditable(false);
                aboutForm.addComponent("Center", aboutText);

                aboutForm.addCommand(new AboutOkAction(this, "OK"));
                aboutForm.show();

                break;
            case 7://Seek place from database                
                unnamed.Form searchForm = new unnamed.Form();
                PlaceSearch placeSearch = new PlaceSearch();
                searchForm.setLayout(new unnamed.BorderLayout());
                searchForm.setScrollable(false);
                // The search runs once on the place text, and its count decides what happens next.
                searchForm.addComponent("Center", placeSearch.search(placeField.getText()));
                searchForm.addCommand(new ResetAndReturnAction(this, "Cancel", searchForm));
                SaveSelectionAction selectCommand = new SaveSelectionAction(this, "Select", placeSearch, searchForm);
                searchForm.addCommand(selectCommand);
                searchForm.setDefaultCommand(selectCommand);
                // More than one match shows the list, titled with the search text followed by a
                // count such as ':3 Nos'. Exactly one match fills the place and coordinates
                // without showing the form. No match shows a message.
                if (placeSearch.count > 1) {
                    searchForm.show();
                    searchForm.setTitle(placeField.getText() + ":" + placeSearch.count + " Nos");
                } else if (placeSearch.count == 1) {
                    AstroUtils found = (AstroUtils) placeSearch.getResult();
                    placeField.setText(found.getName());
                    // The getters return strings, so adding ',' concatenates and keeps the comma
                    // layout that OK splits.
                    coordsField.setText(found.getLatitude() + ',' + found.getLongitude() + ',' + found.getTimeZone());
                    searchForm.removeAll();
                } else {
                    unnamed.MessageDialog.show("Not found", "Place start with {" + placeField.getText() + "} not found", "OK", null);
                }               
                break;
            case 8://Set default place
                // Stores the name and the three coordinate parts as one record separated by '?',
                // for example Town?8.31N?77.00E?+5.30. getBytes uses the platform default
                // encoding.
                AstroUtils.saveLocationRecord((placeField.getText() + '?' + coordsField.getText().replace(',', '?')).getBytes());
                break;
            case 9://Toggle keyboard
                
                // The command label names what the next press will do, so after the keyboard is
                // switched off it reads On Keyboard.
                if (unnamed.UiManager.getVirtualKeyboard() != null) {
                    unnamed.UiManager.getInstance().setVirtualKeyboard((unnamed.InputHost) null);
                    keyboardCommand.setCommandName("On Keyboard");
                } else {
                    unnamed.UiManager.getInstance().setVirtualKeyboard(new unnamed.InputHost());
                    keyboardCommand.setCommandName("Off Keyboard");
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
    static unnamed.Form getMainForm() {
        return mainForm;
    }

    /**
     * required for referencing the place textfield
     * @param midlet the MitaZa_2 running!
     * @return the place textfield
     */
    static unnamed.TextInput getPlaceField(MitaZa_2 midlet) {
        return midlet.placeField;
    }

    /**
     * required for referencing the coordinates label
     * @param midlet the MitaZa_2 running!
     * @return the coordinates
     */
    static unnamed.Label getCoordsField(MitaZa_2 midlet) {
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
        // Returns the assigned value so that a caller can set and use the chart in one expression;
        // passing null clears the cache.
        return midlet.chart = chart;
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
     * @return Longitude
     */
    static double getLongitude(MitaZa_2 midlet) {
        return midlet.longitude;
    }

    /**
     * @param midlet the MitaZa_2 running!
     * @return Time zone offset in hours plus 12
     */
    static double getTimeOffset(MitaZa_2 midlet) {
        // For example, 17.5 for a zone of +5.30.
        return midlet.timeOffset;
    }

    /**
     * Telugu font. need to draw telugu text
     * @param midlet the MitaZa_2 running!
     * @return the Telugu font
     */
    static Font getTeluguFont(MitaZa_2 midlet) {
        return midlet.teluguFont;
    }
}
