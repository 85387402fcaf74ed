/*
 * Robolectric tests of the roadside screens. They cover the home screen's request image, which
 * needs a location grant and a fix, and the request screen, which lists past requests, stores a
 * new one and dials the assistance number. They also cover a past request's detail and survey, and
 * the averages of the survey answers. soccorsHome logs a driver in and opens the roadside home
 * screen, request plants a fix and opens the request screen, and fix answers that screen's own
 * location request with a simulated GPS update. The @Before method turns both providers on. The
 * taller screen set in @Config lets more list rows be laid out for the row helpers.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evnerio.MyFleetDemo.elenco_riparazioni.SurveyQuestionActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.SurveyScoreActivity;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsHome;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsoDetailActivity;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsoStradaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Roadside assistance: the request with its fix and call, the history with detail and survey, and the quality averages. */
@Config(qualifiers = "w400dp-h1000dp")
public class RoadsideTest extends FleetTestCase {

    /**
     * Shared by every driver this class logs in.
     */
    private static final String PASSWORD = "Flotta2026";
    private LocationManager mLocationManager;

    @Before
    public void locationOn() {
        mLocationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(mLocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(mLocationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @Test
    public void requestTakesAFixSendsItReloadsTheHistoryAndDials() throws Exception {
        SoccorsHome home = soccorsHome("mario.rossi", "EK338WE");
        // No grant yet: the tap asks for the location permissions and goes no further.
        click(home, R.id.imgRichiediSoccorso);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The home screen asks for location with request code 1003, both permissions in one
        // request.
        assertEquals(1003, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant, answered as the system does, goes on to the fix and the request screen without a second tap.
        shadowOf(mLocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(43.0987, 12.3892));
        grantAsked(home);
        settle();
        assertEquals(SoccorsoStradaleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Clearing the fix leaves location on but without a fix for the next tap.
        shadowOf(mLocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);

        // Granted, location on but no fix: the screen's message, and no request screen.
        click(home, R.id.imgRichiediSoccorso);
        assertEquals("Non è possibile trovare la tua posizione attuale.", alertMessage());
        assertNull(shadowOf(home).getNextStartedActivity());

        SoccorsoStradaleActivity stradale = request(home, 43.0987, 12.3892);
        assertEquals("Richiedi soccorso", text(stradale, R.id.txtHeader));
        // Latitude and longitude are shown joined by a slash, as planted.
        assertEquals("43.0987/12.3892", text(stradale, R.id.txtCoordinate));
        assertEquals("45 minuti", text(stradale, R.id.txtTempo));
        assertEquals("Gruppo B", text(stradale, R.id.txtGruppo));
        // The driver's three past requests, each formatted dd-MM-yyyy HH:mm.
        assertEquals(Arrays.asList("14-03-2026 07:45", "02-07-2026 22:10", "28-11-2026 16:20"), dates(stradale));
        assertTrue(stradale.findViewById(R.id.btnRichiedi).isEnabled());

        click(stradale, R.id.btnRichiedi);
        settle();
        // Index 3 is the fourth row, after the three existing requests.
        Map<String, String> stored = service.table("Soccorso").get(3);
        assertEquals("CTR-1001", stored.get("CODICECONTRATTO"));
        assertEquals("43.0987", stored.get("LATITUDE"));
        assertEquals("12.3892", stored.get("LONGITUDE"));
        // DATASOCCORSO is parsed with a numeric zone offset and must lie within 60 000 ms of now.
        Date sent = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(stored.get("DATASOCCORSO"));
        assertTrue(Math.abs(sent.getTime() - System.currentTimeMillis()) < 60000);
        assertEquals("Richiesta memorizzata.", alertMessage());
        // The new request is appended to the list in the same display format.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(sent), dates(stradale).get(3));
        Intent call = shadowOf(stradale).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // After storing, the screen dials the assistance number; CALL_PHONE was granted above.
        assertEquals("tel:800123456", call.getDataString());

        // An expired contract keeps Richiedi off though it has a number; a contract without a number too.
        for (String[] driver : new String[][]{{"giulia.verdi", "FB123CD", "60 minuti"}, {"anna.neri", "GH456JK", "45 minuti"}}) {
            SoccorsoStradaleActivity other = request(soccorsHome(driver[0], driver[1]), 43.0987, 12.3892);
            assertEquals(driver[2], text(other, R.id.txtTempo));
            assertFalse(driver[0], other.findViewById(R.id.btnRichiedi).isEnabled());
            assertEquals(0.5f, other.findViewById(R.id.btnRichiedi).getAlpha(), 0);
        }

        // Leaving the screen stops the location updates its taps asked for.
        int listening = shadowOf(mLocationManager).getLocationUpdateListeners().size();
        ActivityController<SoccorsHome> again = Robolectric.buildActivity(SoccorsHome.class, home.getIntent()).setup();
        click(again.get(), R.id.imgRichiediSoccorso);
        click(again.get(), R.id.imgRichiediSoccorso);
        again.destroy();
        assertEquals(listening, shadowOf(mLocationManager).getLocationUpdateListeners().size());
    }

    @Test
    public void historyRowOpensItsDetailWhoseSurveyIsStoredAndCallsTheRequestScreenAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SoccorsoStradaleActivity stradale = request(soccorsHome("mario.rossi", "EK338WE"), 43.0987, 12.3892);
        // The requests the driver rated are blue, the other red.
        int blue = ContextCompat.getColor(stradale, R.color.dark_blue);
        // Rows are coloured by whether the driver answered the request's survey: two answered, one
        // not.
        assertEquals(Arrays.asList(blue, blue, Color.RED), dateColours(stradale));

        SoccorsoDetailActivity rated = detail(stradale, 0);
        assertEquals("43.1107", text(rated, R.id.txtCentroServizi));
        assertEquals("12.3908", text(rated, R.id.txtLocalita));
        assertEquals("14-03-2026 07:45", text(rated, R.id.txtProvincia));
        assertEquals("CTR-1001", text(rated, R.id.txtIndirizzo));
        assertEquals(4.3f, ((RatingBar) rated.findViewById(R.id.ratingBar)).getRating(), 0.001f);
        // A single survey: the stars stay hidden.
        assertEquals(View.GONE, rated.findViewById(R.id.ratingBar).getVisibility());
        // The survey button is green for a rated request and red for the unrated one.
        assertEquals(Color.GREEN, ((TextView) rated.findViewById(R.id.btnValutazione)).getCurrentTextColor());

        SoccorsoDetailActivity unrated = detail(stradale, 2);
        assertEquals("28-11-2026 16:20", text(unrated, R.id.txtProvincia));
        assertEquals(Color.RED, ((TextView) unrated.findViewById(R.id.btnValutazione)).getCurrentTextColor());
        click(unrated, R.id.btnValutazione);
        Intent asked = shadowOf(unrated).getNextStartedActivity();
        assertEquals(SurveyQuestionActivity.class.getName(), asked.getComponent().getClassName());
        // The survey screen gets the request's id 1503, survey type 5 and ISVERIFY 0.
        assertEquals(1503, asked.getIntExtra("idriparazione", 0));
        assertEquals(5, asked.getIntExtra("surveytype", 0));
        assertEquals(0, asked.getIntExtra("ISVERIFY", -1));
        SurveyQuestionActivity survey = Robolectric.buildActivity(SurveyQuestionActivity.class, asked).setup().get();
        settle();
        ListView questions = survey.findViewById(R.id.surveyList);
        List<String> texts = new ArrayList<>();
        for (View row : children(questions)) texts.add(((TextView) row.findViewById(R.id.txtQuesSurveyChildServey)).getText().toString());
        assertEquals(Arrays.asList("Quanto è stato rapido l'intervento?", "Come valuta la cortesia dell'operatore?",
                "Come valuta la soluzione del problema?"), texts);
        rate(questions, 0, 5);
        rate(questions, 1, 4);
        rate(questions, 2, 3);
        // Tapping linearLogout sends the answers; they are stored and the screen finishes.
        click(survey, R.id.linearLogout);
        settle();

        List<String> answers = new ArrayList<>();
        for (Map<String, String> row : service.table("UserSurvey")) {
            if ("1503".equals(row.get("RIPARAZIONEID")) && "101".equals(row.get("IDUSER"))) answers.add(row.get("IDSURVEYQUESTION") + "=" + row.get("ANSWER"));
        }
        // Question ids 8, 9 and 10 receive the ratings 5, 4 and 3 in row order.
        assertEquals(Arrays.asList("8=5", "9=4", "10=3"), answers);
        assertTrue(survey.isFinishing());
        Intent again = shadowOf(survey).getNextStartedActivity();
        assertEquals(SoccorsoStradaleActivity.class.getName(), again.getComponent().getClassName());
        // The request screen is started again with CALL set to true.
        assertTrue(again.getBooleanExtra("CALL", false));
        // Opened again, it shows the request just rated as rated.
        ActivityController<SoccorsoStradaleActivity> backed = Robolectric.buildActivity(SoccorsoStradaleActivity.class, again).setup();
        SoccorsoStradaleActivity back = backed.get();
        // The reopened screen takes its own fix before its list is checked, as in request.
        fix(43.0987, 12.3892);
        assertEquals(Arrays.asList(blue, blue, blue), dateColours(back));
        // Richiedi asks for the call permission; denied, the screen only says so and never dials, even later.
        click(back, R.id.btnRichiedi);
        settle();
        Intent ask = shadowOf(back).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        ShadowActivity.PermissionsRequest phone = shadowOf(back).getLastRequestedPermission();
        // The call permission uses request code 1014, with CALL_PHONE alone.
        assertEquals(1014, phone.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(phone.requestedPermissions));
        // Answered as the system does, through the result of the request it started, which also ends the request.
        shadowOf(back).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", phone.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // Six seconds covers any delayed dial, so the null below means no call at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(back).getNextStartedActivity());
        assertEquals("Permesso di chiamata negato.", ShadowToast.getTextOfLatestToast());
        // Richiedi again, granted, dials once; coming back to the screen reloads the list but does not dial again.
        click(back, R.id.btnRichiedi);
        settle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(back).getNextStartedActivity().getAction());
        grantAsked(back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Granted, exactly one call is started; the null after it rules out a second.
        assertEquals(Intent.ACTION_CALL, shadowOf(back).getNextStartedActivity().getAction());
        assertNull(shadowOf(back).getNextStartedActivity());
        // Pausing and resuming reloads the list, which must not dial again.
        backed.pause().resume();
        settle();
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void qualityShowsTheOverallRatingAndOpensThePerQuestionAverages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SoccorsoStradaleActivity stradale = request(soccorsHome("mario.rossi", "EK338WE"), 43.0987, 12.3892);
        // Six answers to the two rated requests: 4, 5, 4 and 3, 4, 4.
        assertEquals("(4.00)", text(stradale, R.id.txtRating));
        assertEquals(4f, ((RatingBar) stradale.findViewById(R.id.ratingBar)).getRating(), 0.01f);

        click(stradale, R.id.btnQualita);
        Intent intent = shadowOf(stradale).getNextStartedActivity();
        assertEquals(SurveyScoreActivity.class.getName(), intent.getComponent().getClassName());
        SurveyScoreActivity score = Robolectric.buildActivity(SurveyScoreActivity.class, intent).setup().get();
        List<String> rows = new ArrayList<>();
        for (View row : children(score.findViewById(R.id.listViewSurveyScore))) {
            rows.add(((TextView) row.findViewById(R.id.txtChildSurveyScore)).getText() + " "
                    + ((RatingBar) row.findViewById(R.id.ratingBarChildSurveyScore)).getRating());
        }
        // Per question, 4 and 3 average 3.5, then 5 and 4 average 4.5, then 4 and 4 average 4.0.
        assertEquals(Arrays.asList("Quanto è stato rapido l'intervento? 3.5", "Come valuta la cortesia dell'operatore? 4.5",
                "Come valuta la soluzione del problema? 4.0"), rows);
    }

    /** Logs the driver in with the plate and taps Home's roadside tile: the screen it opens. */
    private SoccorsHome soccorsHome(String user, String plate) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login(user, PASSWORD, plate)).setup().get();
        settle();
        RecyclerView grid = home.findViewById(R.id.recyclerViewHome);
        for (View tile : children(grid)) {
            // Every tile is checked, and only the one labelled Soccorso stradale is clicked.
            if (((TextView) tile.findViewById(R.id.txtmanu)).getText().toString().equals("Soccorso stradale")) tile.performClick();
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SoccorsHome.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SoccorsHome.class, intent).setup().get();
    }

    /** With the fix known, taps the request image and opens the request screen, which takes its own fix. */
    private SoccorsoStradaleActivity request(SoccorsHome home, double lat, double lng) throws Exception {
        // The planted fix lets the home screen pass its no-fix check and open the request screen.
        shadowOf(mLocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(lat, lng));
        click(home, R.id.imgRichiediSoccorso);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SoccorsoStradaleActivity.class.getName(), intent.getComponent().getClassName());
        SoccorsoStradaleActivity stradale = Robolectric.buildActivity(SoccorsoStradaleActivity.class, intent).setup().get();
        // The same coordinates answer the request screen's own location request.
        fix(lat, lng);
        return stradale;
    }

    /** The GPS answers the screen's request for a fix; the calls it starts are then answered. */
    private void fix(double lat, double lng) throws Exception {
        // simulateLocation delivers the fix to the listeners registered with the manager; settle
        // follows before the test reads the screen.
        shadowOf(mLocationManager).simulateLocation(location(lat, lng));
        settle();
    }

    private static Location location(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private SoccorsoDetailActivity detail(SoccorsoStradaleActivity stradale, int position) {
        // Clicks the history row at that position through the list's shadow, which calls the
        // list's item-click listener.
        shadowOf((ListView) stradale.findViewById(R.id.listSoccorso)).performItemClick(position);
        Intent intent = shadowOf(stradale).getNextStartedActivity();
        assertEquals(SoccorsoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SoccorsoDetailActivity.class, intent).setup().get();
    }

    private static List<String> dates(SoccorsoStradaleActivity stradale) {
        List<String> dates = new ArrayList<>();
        // Reads the date text of each history row that children returns.
        for (View row : children(stradale.findViewById(R.id.listSoccorso))) {
            dates.add(((TextView) row.findViewById(R.id.txtDateChildSoccorso)).getText().toString());
        }
        return dates;
    }

    private static List<Integer> dateColours(SoccorsoStradaleActivity stradale) {
        List<Integer> colours = new ArrayList<>();
        for (View row : children(stradale.findViewById(R.id.listSoccorso))) {
            colours.add(((TextView) row.findViewById(R.id.txtDateChildSoccorso)).getCurrentTextColor());
        }
        return colours;
    }
}
