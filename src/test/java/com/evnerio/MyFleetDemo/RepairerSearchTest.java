/*
 * Robolectric tests that drive the repairer search: login, the maintenance menu, the search
 * screen, the map of centres it opens, a centre's detail with its quality screens, and the
 * appointment form. They check started intents, marker snippets, alert texts and the rows read
 * from and written to the tables of service. The helpers chain in order: openSearch reaches the
 * search screen; search ticks types, sets the radius, plants a GPS fix and taps Ricerca; openMap
 * builds the map from the intent that yields; openDetail clicks a marker's info window to build
 * the detail screen. The @Before method grants location and phone permissions and fetches the
 * LocationManager whose shadow the tests steer. Single tests deny some of these grants to reach
 * the other branches.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SeekBar;

import com.evnerio.MyFleetDemo.data.CentriFilterData;
import com.evnerio.MyFleetDemo.manutenzione.ManutenzioneHome;
import com.evnerio.MyFleetDemo.ricerca_riparatore.AppuntamentoActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.CentriServiziActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.CentroDetailActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.IndiceQualitaActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.ShowOnMapActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.SurveyScoreActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import fleet.FleetService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Maintenance: repairer search, the map, centre detail with its ratings, and the appointment request. */
public class RepairerSearchTest extends FleetTestCase {

    /**
     * The application's location manager. Its shadow sets provider states and last known fixes and
     * counts registered update listeners.
     */
    private LocationManager mLocationManager;

    @Before
    public void grantPermissions() {
        // Granted before each test so searches and calls skip the prompt. Tests that need the
        // prompt deny them again, and the map test calls this method once more to restore them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        mLocationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void searchSendsTheTickedTypesAndRadiusAndOpensTheMap() throws Exception {
        CentriServiziActivity search = openSearch();
        assertEquals("Ricerca riparatore", text(search, R.id.txtHeader));

        // Location off: the settings alert, whose yes opens the location settings.
        providers(false);
        click(search, R.id.btnRicerca);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("La localizzazione non è attiva. Vuoi aprire le impostazioni?", shadowOf(settings).getMessage());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(search).getNextStartedActivity().getAction());

        // Location on without a fix: the screen's message, and no map.
        providers(true);
        click(search, R.id.btnRicerca);
        settle();
        assertEquals("Non è possibile trovare la tua posizione attuale.", alertMessage());
        // No fix was planted, so nothing was started and the queue of started activities is empty.
        assertNull(shadowOf(search).getNextStartedActivity());

        // Location not granted yet: Ricerca asks for it, and the grant alone sends the search.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The helper still plants a fix and taps Ricerca, but with location denied the first
        // intent started is the permission request, not the map.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, search(search, 10, "Carrozzeria").getAction());
        // Answering the request with a grant is enough; the map intent that follows needs no
        // second tap.
        grantAsked(search);
        settle();
        Intent map = shadowOf(search).getNextStartedActivity();
        assertEquals(ShowOnMapActivity.class.getName(), map.getComponent().getClassName());
        // Each type is quoted and the list is joined with commas, ASP first and then the type
        // ticked here.
        assertEquals("'ASP','Carrozzeria'", map.getStringExtra("strfilter"));
        assertEquals(10, map.getIntExtra("distance", -1));
        // The planted fix 43.035651 reaches the map rounded to two decimals, 43.04; the delta of 0
        // demands that exact value.
        assertEquals(43.04, map.getDoubleExtra("LAT", 0), 0);
        List<String> found = new ArrayList<>();
        for (Object centre : (List<?>) map.getSerializableExtra("latLngArraylist")) {
            found.add(((CentriFilterData) centre).getName());
        }
        // Within 10 km only the near ASP centre and body shop; the 10.7 and 38.9 km ones stay out.
        assertEquals(Arrays.asList("Autoassistenza Torgiano", "Carrozzeria Bastia"), found);

        // Nothing within 1 km: the map gets no centres, not the previous search's, and shows only the location.
        Intent none = search(search, 1);
        // No type is ticked this time. The list extra is empty rather than carrying the 10 km
        // search's centres.
        assertTrue(((List<?>) none.getSerializableExtra("latLngArraylist")).isEmpty());
        // Only the current-location marker is left, with id 0 after the colon.
        assertEquals(Arrays.asList("Current Location:0"), snippets(Robolectric.buildActivity(ShowOnMapActivity.class, none).setup().get()));

        // Leaving the screen stops the location updates its searches asked for.
        int listening = shadowOf(mLocationManager).getLocationUpdateListeners().size();
        // A second instance is built from the first screen's intent so that the controller can end
        // its lifecycle.
        ActivityController<CentriServiziActivity> again = Robolectric.buildActivity(CentriServiziActivity.class, search.getIntent()).setup();
        search(again.get(), 10);
        search(again.get(), 10);
        again.destroy();
        assertEquals(listening, shadowOf(mLocationManager).getLocationUpdateListeners().size());
    }

    @Test
    public void mapMarkersFollowEachAnswerAndTheInfoWindowOpensTheCentre() throws Exception {
        ShowOnMapActivity map = openMap("Carrozzeria");
        // Each snippet is a centre's name and id joined by a colon, with the current location
        // first as id 0.
        assertEquals(Arrays.asList("Current Location:0", "Autoassistenza Torgiano:2", "Carrozzeria Bastia:3"), snippets(map));
        // Location not granted: the same map still shows the centres, only without the my-location layer.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(Arrays.asList("Current Location:0", "Autoassistenza Torgiano:2", "Carrozzeria Bastia:3"),
                snippets(Robolectric.buildActivity(ShowOnMapActivity.class, map.getIntent()).setup().get()));
        // Restores the grants of the @Before method for the clicks that follow.
        grantPermissions();

        // Tutti widens the markers from ids 2 and 3 to ids 1 through 4; area selection then
        // returns to the two centres of the radius search.
        click(map, R.id.btnMapTutti);
        settle();
        assertEquals(Arrays.asList("Current Location:0", "Centro Servizi MyFleet Perugia:1", "Autoassistenza Torgiano:2",
                "Carrozzeria Bastia:3", "Carrozzeria Spoleto:4"), snippets(map));

        click(map, R.id.btnMapAreaSelection);
        settle();
        assertEquals(Arrays.asList("Current Location:0", "Autoassistenza Torgiano:2", "Carrozzeria Bastia:3"), snippets(map));

        // A body shop opens within the radius: refresh asks again and its marker shows.
        Map<String, String> opened = new LinkedHashMap<>();
        opened.put("ID", "11");
        opened.put("FORNITORI", "Carrozzeria Ponte San Giovanni");
        opened.put("TIPOLOGIAFORNITORE", "CARROZZERIA");
        opened.put("LATITUDE", "43.0900");
        opened.put("LONGITUDE", "12.4400");
        opened.put("IDFORNITORENLT", "1");
        service.table("Fornitori").add(opened);
        click(map, R.id.imgRefresh);
        settle();
        assertEquals(Arrays.asList("Current Location:0", "Autoassistenza Torgiano:2", "Carrozzeria Bastia:3",
                "Carrozzeria Ponte San Giovanni:11"), snippets(map));

        GoogleMap googleMap = googleMap(map);
        // Index 2 is the marker whose snippet ends in 3, because the current location takes index
        // 0.
        Marker bastia = googleMap.getMarkers().get(2);
        // The info window shows the centre's type as title and its name as snippet text.
        View window = googleMap.getInfoWindowAdapter().getInfoContents(bastia);
        assertEquals("CARROZZERIA", text(window, R.id.balloon_item_title));
        assertEquals("Carrozzeria Bastia", text(window, R.id.balloon_item_snippet));
        googleMap.getOnInfoWindowClickListener().onInfoWindowClick(bastia);
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(CentroDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the clicked marker's centre id, 3, as ID.
        assertEquals(3, detail.getIntExtra("ID", 0));

        // Opened at Spoleto, the area search is made around Spoleto.
        ShowOnMapActivity spoleto = Robolectric.buildActivity(ShowOnMapActivity.class,
                new Intent(map.getIntent()).putExtra("LAT", 42.74).putExtra("LON", 12.74)).setup().get();
        click(spoleto, R.id.btnMapAreaSelection);
        settle();
        assertEquals(Arrays.asList("Current Location:0", "Carrozzeria Spoleto:4"), snippets(spoleto));
    }

    @Test
    public void centreDetailShowsTheCentreItsIntentsAndItsRatings() throws Exception {
        // All three types are ticked so that the centres with ids 5 and 7 both have markers for
        // openDetail.
        ShowOnMapActivity map = openMap("Carrozzeria", "Officina", "Gommisti");
        CentroDetailActivity detail = openDetail(map, "Autofficina Rossi:5");
        assertEquals("Autofficina Rossi", text(detail, R.id.editFornitori));
        assertEquals("0759711234", text(detail, R.id.editPhoneNo));
        assertEquals("Via Tiberina 101 06053 Deruta PG", text(detail, R.id.editIndirizzo));
        // Six repair surveys of this workshop, 18 answers averaging 76 / 18.
        assertEquals("(4.22 / 6)", text(detail, R.id.txtRating));
        // The 0.1 delta accepts the bar holding 4.22 or a value rounded near it.
        assertEquals(4.2, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.1);

        TelephonyManager telephony = (TelephonyManager) detail.getSystemService(Context.TELEPHONY_SERVICE);
        // PHONE_TYPE_NONE makes the device unable to call, which the screen reports in an alert
        // instead of dialling.
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        click(detail, R.id.btnCall);
        assertEquals("Il dispositivo non può chiamare.", alertMessage());
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        click(detail, R.id.btnCall);
        // With a GSM phone type and CALL_PHONE granted in @Before, the call goes out at once with
        // this toast.
        assertEquals("Permesso di chiamata concesso.", ShadowToast.getTextOfLatestToast());
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0759711234", call.getDataString());
        // Call permission refused: the denial message, and no call placed, not even 5 s later.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        click(detail, R.id.btnCall);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        // Answers the screen's permission request directly, denying every permission it asked for,
        // in the same order.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Six seconds of main-looper time outlasts the 5 s delay, so any delayed call would
        // already have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("Permesso di chiamata negato.", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.btnPercorso);
        // The start point is the planted fix rounded to two decimals; the destination is the
        // centre's stored position.
        assertEquals("http://maps.google.com/maps?saddr=43.04,12.49&daddr=42.9826,12.4184",
                shadowOf(detail).getNextStartedActivity().getDataString());

        assertTrue(detail.findViewById(R.id.btnAppuntemento).isEnabled());
        click(detail, R.id.btnAppuntemento);
        Intent appointment = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppuntamentoActivity.class.getName(), appointment.getComponent().getClassName());
        assertEquals("Via Tiberina 101", appointment.getStringExtra("INDIRIZZO"));
        // The form receives the centre's street and the CentroDetail tag as from_class.
        assertEquals("CentroDetail", appointment.getStringExtra("from_class"));

        click(detail, R.id.btnQualita);
        IndiceQualitaActivity quality = Robolectric.buildActivity(IndiceQualitaActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // One row per service type, repairs and tyres together first. The two types without
        // surveys here show 0.0 / 0.
        assertEquals(Arrays.asList("Riparazione - Gomme (4.22 / 6)", "Ritiro Nuovo (0.0 / 0)", "Restituzione Vettura (0.0 / 0)"),
                rows(quality, R.id.listView, R.id.txtTypeChildQuality, R.id.txtRatingChildQuality));

        click(quality, R.id.btnStatistica);
        SurveyScoreActivity score = Robolectric.buildActivity(SurveyScoreActivity.class,
                shadowOf(quality).getNextStartedActivity()).setup().get();
        settle();
        ListView questions = score.findViewById(R.id.listViewSurveyScore);
        assertEquals(Arrays.asList("Come valuta la cortesia del personale?", "I lavori sono stati completati nei tempi previsti?",
                "Come valuta la qualità complessiva della riparazione?"), rows(score, R.id.listViewSurveyScore, R.id.txtChildSurveyScore));
        // Per-question averages over the six surveys, checked within 0.05, so 4.33 also accepts
        // the exact 26 / 6 = 4.333….
        assertEquals(4.33, ((RatingBar) questions.getChildAt(0).findViewById(R.id.ratingBarChildSurveyScore)).getRating(), 0.05);
        assertEquals(4.0, ((RatingBar) questions.getChildAt(1).findViewById(R.id.ratingBarChildSurveyScore)).getRating(), 0.05);

        // A tyre centre rated by its tyre surveys alone: 12 answers averaging 52 / 12.
        assertEquals("(4.33 / 6)", text(openDetail(map, "Gommista Assisi:7"), R.id.txtRating));

        // A centre without a valid e-mail takes no appointment.
        click(map, R.id.btnMapTutti);
        settle();
        CentroDetailActivity spoleto = openDetail(map, "Carrozzeria Spoleto:4");
        assertEquals("Carrozzeria Spoleto", text(spoleto, R.id.editFornitori));
        assertFalse(spoleto.findViewById(R.id.btnAppuntemento).isEnabled());

        // Without its car-return answers, Perugia is rated for new-car pickups alone: 4 answers averaging 17 / 4.
        service.table("UserSurvey").removeIf(answer -> answer.get("RIPARAZIONEID").equals("1491"));
        assertEquals("(4.25 / 2)", text(openDetail(map, "Centro Servizi MyFleet Perugia:1"), R.id.txtRating));
    }

    @Test
    public void centreDetailMergesRepairAndTyreRatingsAndBearsAMissingPositionOrCentre() throws Exception {
        // The added tyre change and its two answers of 5 form one tyre survey. The expected 4.61
        // is the mean of the two averages, (4.222 + 5) / 2, while the counts add, 6 + 1. Pooling
        // all answers would give 86 / 20 = 4.3 instead.
        ShowOnMapActivity map = openMap("Officina");
        // Autofficina Rossi also changed a tyre, rated 5 and 5: repairs (4.22 over 6) and tyres (5 over 1) give 4.61 over 7.
        service.table("CambioGomma").add(FleetService.row("IDCAMBIOGOMMA", "1297", "CODICECONTRATTO", "CTR-1001", "FORNITORI", "Autofficina Rossi"));
        for (String question : new String[]{"11", "12"}) {
            // The answer ids are built as 911 and 912 from the question ids, so the two new
            // answers stay distinct.
            service.table("UserSurvey").add(FleetService.row("IDUSERSURVEY", "9" + question, "RIPARAZIONEID", "1297",
                    "IDUSER", "101", "IDSURVEYQUESTION", question, "ANSWER", "5"));
        }
        CentroDetailActivity detail = openDetail(map, "Autofficina Rossi:5");
        assertEquals("(4.61 / 7)", text(detail, R.id.txtRating));
        click(detail, R.id.btnQualita);
        IndiceQualitaActivity quality = Robolectric.buildActivity(IndiceQualitaActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The first row of the quality list carries the same merged figure.
        assertEquals("Riparazione - Gomme (4.61 / 7)", rows(quality, R.id.listView, R.id.txtTypeChildQuality, R.id.txtRatingChildQuality).get(0));

        // A centre without a position: the route is refused, not sent to 0,0.
        Map<String, String> rossi = service.table("Fornitori").get(4);
        rossi.remove("LATITUDE");
        rossi.remove("LONGITUDE");
        click(openDetail(map, "Autofficina Rossi:5"), R.id.btnPercorso);
        assertEquals("Non è possibile effettuare la localizzazione.", alertMessage());

        // A centre the service no longer knows: the message, the screen is not left blocked, and its buttons open nothing.
        service.table("Fornitori").remove(rossi);
        CentroDetailActivity gone = openDetail(map, "Autofficina Rossi:5");
        assertEquals("Nessun dato", alertMessage());
        // The progress indicator must be gone once the error is shown.
        assertFalse(progressShowing(gone));
        // Each of the three buttons is tapped; none of them may start an activity.
        for (int button : new int[]{R.id.btnAppuntemento, R.id.btnPercorso, R.id.btnQualita}) click(gone, button);
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void appointmentRequestChecksTheFormAndGoesOut() throws Exception {
        // Reaching the form through the detail screen gives it the centre's name, id and street.
        CentroDetailActivity detail = openDetail(openMap("Officina"), "Autofficina Rossi:5");
        click(detail, R.id.btnAppuntemento);
        AppuntamentoActivity form = Robolectric.buildActivity(AppuntamentoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Autofficina Rossi", text(form, R.id.editCentroServizi));

        // An empty form fails first on the name; once name and phone are set, it fails on the
        // first proposed date.
        click(form, R.id.btnInviaApp);
        assertEquals("Il nome non può essere vuoto: inserisci il nome.", alertMessage());
        ((EditText) form.findViewById(R.id.editNominativo)).setText("Mario Rossi");
        ((EditText) form.findViewById(R.id.editTelefone)).setText("3331234567");
        click(form, R.id.btnInviaApp);
        assertEquals("La data proposta 1 non può essere vuota: seleziona la prima data.", alertMessage());

        // The picker opens on today: a past day, then a past hour of today, are refused.
        DatePickerDialog date = touchDate(form);
        // The picker opens on today. These values are the base for the past and future dates
        // picked below.
        int year = date.getDatePicker().getYear(), month = date.getDatePicker().getMonth(), day = date.getDatePicker().getDayOfMonth();
        pickDate(date, year - 1, month, day);
        assertEquals("Seleziona la data di oggi o una data futura.", alertMessage());
        pickDate(touchDate(form), year, month, day);
        pickTime(0, 0);
        assertEquals("Seleziona l'ora attuale o un'ora futura.", alertMessage());

        // A tagliando must be before 12:00.
        click(form, R.id.checkTagliandoMec);
        pickDate(touchDate(form), year + 1, month, day);
        pickTime(14, 0);
        assertEquals("La tipologia dell'appuntamento deve avvenire prima delle ore 12:00.", alertMessage());
        // The refused slot leaves the first date field empty.
        assertEquals("", text(form, R.id.editAddress1));
        pickDate(touchDate(form), year + 1, month, day);
        pickTime(9, 30);
        // The accepted slot fills the field, which ends with the chosen year and 09:30.
        assertTrue(text(form, R.id.editAddress1).endsWith("-" + (year + 1) + " 09:30"));

        ((EditText) form.findViewById(R.id.editNote)).setText("Tagliando dei 50.000 km");
        // The table size before sending is the index of the new row.
        int before = service.table("Appointment").size();
        click(form, R.id.btnInviaApp);
        settle();
        assertEquals("L'appuntamento è stato inviato correttamente.", alertMessage());
        // The success alert's positive button closes the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());

        List<Map<String, String>> stored = service.table("Appointment");
        assertEquals(before + 1, stored.size());
        Map<String, String> row = stored.get(before);
        assertEquals("Mario Rossi", row.get("NAME"));
        assertEquals("3331234567", row.get("CONTACTNO"));
        // The stored date carries a zone offset; the regex accepts +0100 or +0200, and the
        // assertion message shows the actual value on failure.
        assertTrue(row.get("PROPOSEDDATE1"), row.get("PROPOSEDDATE1").matches((year + 1) + "-\\d\\d-\\d\\dT09:30:00\\+0[12]00"));
        // Only the first date was proposed, so the second is stored as an empty string.
        assertEquals("", row.get("PROPOSEDDATE2"));
        assertEquals("101", row.get("IDUSER"));
        assertEquals("Autofficina Rossi", row.get("FORNITORI"));
        assertEquals("5", row.get("IDFORNITORI"));
        assertEquals("Via Tiberina 101", row.get("INDIRIZZO"));
        // Checkbox states are stored as the strings true and false.
        assertEquals("true", row.get("TAGLIANDO"));
        assertEquals("false", row.get("MECCANICARIPARAZIONE"));
        assertEquals("Tagliando dei 50.000 km", row.get("REASON"));
        // A new appointment is stored with status 0.
        assertEquals("0", row.get("STATUS"));
    }

    /** Logs mario.rossi in with his plate, opens the maintenance tile and its search entry. */
    private CentriServiziActivity openSearch() throws Exception {
        // Logs the fixture driver in with a plate and waits on settle before reading Home's tile
        // grid.
        Activity home = Robolectric.buildActivity(HomeActivity.class, login("mario.rossi", "Flotta2026", "EK338WE")).setup().get();
        settle();
        View tile = find(home.findViewById(R.id.recyclerViewHome), "Manutenzione");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ManutenzioneHome.class.getName(), next.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(ManutenzioneHome.class, next).setup().get();
        click(menu, R.id.linearRicerca);
        return Robolectric.buildActivity(CentriServiziActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** Ticks the types besides Centri, sets the radius, takes a fix and searches: the intent started. */
    private Intent search(CentriServiziActivity search, int km, String... types) throws Exception {
        ListView list = search.findViewById(R.id.listView);
        for (String type : types) {
            // Each type is ticked by clicking the list row found by its text.
            find(list, type).performClick();
        }
        ((SeekBar) search.findViewById(R.id.kmSeek)).setProgress(km);
        // The label beside the bar must show the same kilometres that were set.
        assertEquals(String.valueOf(km), text(search, R.id.seekText));
        // Providers are enabled and a fresh GPS fix is planted before every tap, so each search
        // starts from the same point whatever the test set before.
        providers(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.035651);
        fix.setLongitude(12.488844);
        fix.setTime(System.currentTimeMillis());
        shadowOf(mLocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        click(search, R.id.btnRicerca);
        settle();
        // Returns whatever the tap started: the map, or the permission request when location is
        // denied.
        return shadowOf(search).getNextStartedActivity();
    }

    private ShowOnMapActivity openMap(String... types) throws Exception {
        // Every map starts from a new login and a 10 km search.
        ShowOnMapActivity map = Robolectric.buildActivity(ShowOnMapActivity.class, search(openSearch(), 10, types)).setup().get();
        settle();
        return map;
    }

    private CentroDetailActivity openDetail(ShowOnMapActivity map, String snippet) throws Exception {
        GoogleMap googleMap = googleMap(map);
        for (Marker marker : googleMap.getMarkers()) {
            // The marker is found by its name:id snippet. If none matches, no click happens and no
            // detail intent is queued.
            if (marker.getSnippet().equals(snippet)) googleMap.getOnInfoWindowClickListener().onInfoWindowClick(marker);
        }
        CentroDetailActivity detail = Robolectric.buildActivity(CentroDetailActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        settle();
        return detail;
    }

    private void providers(boolean enabled) {
        shadowOf(mLocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadowOf(mLocationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
    }

    /** The map of the map fragment the screen has in place. */
    private static GoogleMap googleMap(ShowOnMapActivity map) {
        // A one-element array lets the lambda hand the map out.
        final GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> ready[0] = googleMap);
        // Set only if getMapAsync calls back before returning; otherwise this returns null.
        return ready[0];
    }

    private static List<String> snippets(ShowOnMapActivity map) {
        List<String> out = new ArrayList<>();
        for (Marker marker : googleMap(map).getMarkers()) out.add(marker.getSnippet());
        return out;
    }

    private static DatePickerDialog touchDate(AppuntamentoActivity form) {
        // A touch-down on the first date field opens the date picker, which is then the latest
        // dialog.
        form.findViewById(R.id.editAddress1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickDate(DatePickerDialog date, int year, int month, int day) {
        date.updateDate(year, month, day);
        // The positive button confirms the date, and idling lets the screen open the time picker
        // that pickTime then takes as the latest dialog.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row of a list, its named texts joined by a space. */
    private static List<String> rows(Activity activity, int listId, int... textIds) {
        ListView list = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        // getChildCount counts only the rows the list has laid out, so rows off screen are not
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // The space goes only between texts, never before the first.
            for (int id : textIds) row.append(row.length() > 0 ? " " : "").append(text(list.getChildAt(i), id));
            out.add(row.toString());
        }
        return out;
    }
}
