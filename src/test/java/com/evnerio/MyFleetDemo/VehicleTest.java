/*
 * Drives the vehicle screens end to end under Robolectric. Each test logs in through veicolo,
 * which taps Home's Veicolo tile, then follows one ViecoloHome entry with open and checks the
 * texts the screen shows. open and started build each next screen from the intent that the tap
 * started. A send is checked by counting the rows of a service table before and after it, and
 * texts, rows and items turn views back into strings for the comparisons.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnerio.MyFleetDemo.Viecolo.CarPoolActivity;
import com.evnerio.MyFleetDemo.Viecolo.PrenotazioneCarPoolActivity;
import com.evnerio.MyFleetDemo.Viecolo.ViecoloHome;
import com.evnerio.MyFleetDemo.elenco_riparazioni.SurveyQuestionActivity;
import com.evnerio.MyFleetDemo.gomme.GommeActivity;
import com.evnerio.MyFleetDemo.multe_rinotificate.MulteRinotificateActivity;
import com.evnerio.MyFleetDemo.percorrenza.PercorrenzaChilometricaActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.AppuntamentoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Mileage, tyres, fines and car pool, each from ViecoloHome's entry after Home's vehicle tile. */
public class VehicleTest extends FleetTestCase {

    /**
     * One password serves every user the tests log in as; only the user name and plate differ
     * between tests.
     */
    private static final String PASSWORD = "Flotta2026";

    @Test
    public void mileageShowsTheFiguresAndReadingsAndSendsANewReadingAfterTheChecks() throws Exception {
        PercorrenzaChilometricaActivity km = open(veicolo("mario.rossi", "EK338WE"), R.id.linearPercorrenzaKm, PercorrenzaChilometricaActivity.class).get();
        assertEquals(Arrays.asList("EK338WE", "Umbria Logistica S.p.A.", "120000", "48", "48100", "01-03-2024 00:00", "30-11-2026 19:00", "69994", "0"),
                texts(km, R.id.txtTarga, R.id.txtCliente, R.id.txtKM, R.id.txtDurata, R.id.txtKmUltimaRilevazione,
                        R.id.txtDataInizioContratto, R.id.txtDataUltimaRilevazione, R.id.txtProiezione, R.id.txtEccedenza));
        // The readings table lists the newest first, each row as km then date and time, with three
        // stored readings before any send.
        assertEquals(Arrays.asList("48100 30-11-2026 19:00", "42850 30-09-2026 18:30", "36200 30-06-2026 18:00"), rows(km.findViewById(R.id.maintable)));
        // New readings are appended to the stored table, so this count is both the size before
        // sending and the index of the first new row.
        int stored = service.table("Chilometri").size();

        // A reading below the last one asks first, and "NO" sends nothing.
        confirmKm(km, "47000", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(stored, service.table("Chilometri").size());

        // 48500 is above the last reading of 48100, so it goes out with no question and only the
        // success alert follows.
        send(km, "48500");
        assertEquals(km.getString(R.string.chilometri_inseriti_correttamente), alertMessage());
        Map<String, String> reading = service.table("Chilometri").get(stored);
        // The stored row ties the reading to contract CTR-1001, with MANUALE set to 1.
        assertEquals(Arrays.asList("CTR-1001", "48500", "1"), Arrays.asList(reading.get("CODICECONTRATTO"), reading.get("KM"), reading.get("MANUALE")));
        assertEquals(4, rows(km.findViewById(R.id.maintable)).size());
        assertTrue(rows(km.findViewById(R.id.maintable)).get(0).startsWith("48500 "));

        // 300 km since today's reading is over 200 km a day: asked, "NO" sends nothing, "Si" sends it.
        confirmKm(km, "48800", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(stored + 1, service.table("Chilometri").size());
        confirmKm(km, "48800", DialogInterface.BUTTON_POSITIVE);
        // The positive answer stores the reading at the next index, stored + 1, after the row that
        // 48500 took.
        assertEquals("48800", service.table("Chilometri").get(stored + 1).get("KM"));

        // The figures follow the stored readings when the screen opens again.
        PercorrenzaChilometricaActivity again = Robolectric.buildActivity(PercorrenzaChilometricaActivity.class).setup().get();
        settle();
        // The new screen shows 48800, the reading stored by the positive answer, where the first
        // screen showed 48100.
        assertEquals("48800", texts(again, R.id.txtKmUltimaRilevazione).get(0));
    }

    @Test
    public void tyresShowTheLastChangeAndOpenTheAppointmentAndTheSurvey() throws Exception {
        GommeActivity gomme = open(veicolo("mario.rossi", "EK338WE"), R.id.linearGomme, GommeActivity.class).get();
        assertEquals(Arrays.asList("10-11-2026 09:30", "47350", "3 su 8", "Pirelli Cinturato Winter 2", "205/55 R16", "Invernali",
                        "Gommista Assisi Via Los Angeles 50 Santa Maria degli Angeli PG", "Conforme", "(4.33 / 6)"),
                texts(gomme, R.id.txtDataUltimoCambio, R.id.txtKmUltimoCamboiGomme, R.id.txtCambiGommeRight, R.id.txtMarcaUltimo,
                        R.id.txtMisuraUltimo, R.id.txtGommeEstive, R.id.txtAppuntomento, R.id.editConformita, R.id.txtRating));
        assertEquals(View.VISIBLE, gomme.findViewById(R.id.layoutRating).getVisibility());

        Intent appuntamento = started(gomme, R.id.btnAppuntamento, AppuntamentoActivity.class);
        // Supplier and street travel as separate extras; together they are the start of the
        // appointment text checked above.
        assertEquals("Gommista Assisi", appuntamento.getStringExtra("FORNITORI"));
        assertEquals("Via Los Angeles 50", appuntamento.getStringExtra("INDIRIZZO"));
        assertEquals("Appuntamento", appuntamento.getStringExtra("from_class"));

        Intent survey = started(gomme, R.id.btnValutazioneServizio, SurveyQuestionActivity.class);
        // getIntExtra falls back to 0, so a missing extra fails these checks instead of passing.
        assertEquals(1201, survey.getIntExtra("idriparazione", 0));
        assertEquals(6, survey.getIntExtra("surveytype", 0));
    }

    @Test
    public void finesListTheContractsFinesAndAContractWithoutFinesGetsNoData() throws Exception {
        MulteRinotificateActivity multe = open(veicolo("mario.rossi", "EK338WE"), R.id.linearMulte, MulteRinotificateActivity.class).get();
        // Each child of layoutParent is one fine, and its five fields are joined with " | " into
        // one string.
        ViewGroup list = multe.findViewById(R.id.layoutParent);
        List<String> fines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            fines.add(String.join(" | ", texts(list.getChildAt(i), R.id.txtDataOraMulta, R.id.txtLocalita, R.id.txtArtInfrazione, R.id.txtImportoMulta, R.id.txtEnte)));
        }
        // Amounts show as the text of a double, 173.0 rather than 173, and the fines are listed
        // oldest first.
        assertEquals(Arrays.asList(
                "14-10-2026 17:42 | Perugia, Via Pievaiola | Art. 142 c. 8 CdS | 173.0 | Polizia Locale di Perugia",
                "03-11-2026 09:15 | Foligno, Piazza della Repubblica | Art. 7 c. 14 CdS | 42.0 | Comune di Foligno"), fines);

        // The screen built for FB123CD is not needed; only the alert it raises is checked.
        open(veicolo("giulia.verdi", "FB123CD"), R.id.linearMulte, MulteRinotificateActivity.class);
        assertEquals("Nessun dato", alertMessage());
    }

    @Test
    public void carPoolListsTheBookingsAndANewBookingShowsBackOnTheList() throws Exception {
        ActivityController<CarPoolActivity> list = open(veicolo("luca.bianchi", ""), R.id.linearCarPool, CarPoolActivity.class);
        // Bookings are listed latest departure first, with dates written year first here, unlike
        // the dd-MM-yyyy of the other screens.
        assertEquals(Arrays.asList("2026-12-15 07:30 2026-12-16 20:00 In attesa", "2026-11-18 08:00 2026-11-18 19:00 Confermata"),
                rows((ViewGroup) list.get().findViewById(R.id.tableCarPool)));

        PrenotazioneCarPoolActivity booking = open(list.get(), R.id.btnCarPool, PrenotazioneCarPoolActivity.class).get();
        assertFalse(progressShowing(booking)); // its two loads leave no dialog up
        Spinner range = (Spinner) booking.findViewById(R.id.spinnerKM), reason = (Spinner) booking.findViewById(R.id.spinnerMotivazione);
        assertEquals(Arrays.asList("Fino a 100 km", "Da 100 a 300 km", "Oltre 300 km"), items(range));
        assertEquals(Arrays.asList("Visita cliente", "Trasferta aziendale", "Consegna materiale"), items(reason));
        // Nothing is chosen yet: the spinner starts on a prompt that items, which reads only the
        // adapter's counted entries, does not list.
        assertEquals("Seleziona il range km", range.getSelectedItem().toString());

        // Counted before the two incomplete sends, so the check below proves that neither of them
        // stored a row.
        int stored = service.table("PrenotazionePool").size();
        booking.findViewById(R.id.btnInviaCarPool).performClick();
        assertEquals("Inserisci la data di uscita.", alertMessage());
        // DatePicker months start at 0, so 0 is January: 11 January 2027 at 08:00.
        pick(booking, R.id.editDataUscita, 2027, 0, 11, 8, 0);
        booking.findViewById(R.id.btnInviaCarPool).performClick();
        assertEquals("Inserisci la data di rientro.", alertMessage());
        settle();
        assertEquals(stored, service.table("PrenotazionePool").size());

        pick(booking, R.id.editDataRientro, 2027, 0, 12, 18, 30);
        // The picked month index 0 shows as 01, in the dd-MM-yyyy HH:mm form that the field keeps.
        assertEquals("11-01-2027 08:00", ((EditText) booking.findViewById(R.id.editDataUscita)).getText().toString());
        ((EditText) booking.findViewById(R.id.editNumOccupanti)).setText("3");
        ((EditText) booking.findViewById(R.id.editNumBagagli)).setText("2");
        range.setSelection(1);
        reason.setSelection(2);
        ((EditText) booking.findViewById(R.id.editMotivazione)).setText("Fiera di Bologna");
        booking.findViewById(R.id.btnInviaCarPool).performClick();
        settle();
        assertTrue(booking.isFinishing());
        Map<String, String> row = service.table("PrenotazionePool").get(stored);
        // The dates go out in ISO 8601 with a +0100 offset. The chosen spinner positions 1 and 2
        // are sent as ids 5 and 6, so the ids come from the loaded entries and not from the
        // positions.
        assertEquals(Arrays.asList("2001", "2027-01-11T08:00:00+0100", "2027-01-12T18:30:00+0100", "3", "2", "5", "6", "Fiera di Bologna"),
                Arrays.asList(row.get("IDCONTRATTO"), row.get("DATACHECKOUT"), row.get("DATACHECKIN"), row.get("MAXOCCUPANTI"),
                        row.get("MAXBAGAGLI"), row.get("IDADEGUATEZZARANGEKM"), row.get("IDPRENOTAZIONEPOOLMOTIVAZIONE"), row.get("MOTIVAZIONE")));

        // After the list screen goes through pause, stop, restart and resume, the new booking is
        // the first row, still In attesa.
        list.pause().stop().restart().start().resume();
        settle();
        assertEquals("2027-01-11 08:00 2027-01-12 18:30 In attesa", rows((ViewGroup) list.get().findViewById(R.id.tableCarPool)).get(0));
    }

    /** Logs in, taps Home's vehicle tile and starts ViecoloHome with the intent the tile passes. */
    private ViecoloHome veicolo(String user, String targa) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login(user, PASSWORD, targa)).setup().get();
        settle();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyclerViewHome);
        // Only the children the RecyclerView has laid out are searched. If none reads Veicolo,
        // nothing is started, so the intent below is null and the check after it throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i), R.id.txtmanu).get(0).equals("Veicolo")) grid.getChildAt(i).performClick();
        }
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later call
        // reads the next activity started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ViecoloHome.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ViecoloHome.class, intent).setup().get();
    }

    /** Taps a control and starts the screen it opens with the intent it passes, once its calls are answered. */
    private <T extends Activity> ActivityController<T> open(Activity from, int control, Class<T> screen) throws Exception {
        // started checks the intent's class before the screen is built from it, so a tap that
        // opens the wrong screen fails here.
        ActivityController<T> controller = Robolectric.buildActivity(screen, started(from, control, screen)).setup();
        settle();
        return controller;
    }

    private static Intent started(Activity from, int control, Class<?> screen) {
        click(from, control);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void send(PercorrenzaChilometricaActivity km, String reading) throws Exception {
        ((EditText) km.findViewById(R.id.editKm)).setText(reading);
        km.findViewById(R.id.btnInvia).performClick();
        settle();
    }

    private void confirmKm(PercorrenzaChilometricaActivity km, String reading, int button) throws Exception {
        send(km, reading);
        // The latest alert must be the confirmation raised by this send. The low reading and the
        // over 200 km a day case both use the same km_confirm message.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(km.getString(R.string.km_confirm), shadowOf(ask).getMessage().toString());
        ask.getButton(button).performClick();
        settle();
    }

    /** Touches a date field, then sets the date picker and the time picker it opens. */
    private static void pick(Activity form, int field, int year, int month, int day, int hour, int minute) {
        touch(form, field);
        // The date dialog opened by the touch is taken as the latest dialog, and its OK opens the
        // time dialog fetched below.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the OK posted before the time dialog is fetched as
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled again so that the field holds the chosen date and time before the caller reads or
        // sends it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(Object root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            // root may be an Activity or a View; anything else throws ClassCastException, as does
            // an id whose view is not a TextView, and a missing id gives a NullPointerException.
            View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /** Each table row's cells, joined by spaces. */
    private static List<String> rows(ViewGroup table) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            // Every child of the table must be a ViewGroup and every cell a TextView, or the casts
            // throw; a row with cells 48100 and 30-11-2026 19:00 gives "48100 30-11-2026 19:00".
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) cells.add(((TextView) row.getChildAt(j)).getText().toString());
            out.add(String.join(" ", cells));
        }
        return out;
    }

    private static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        // Reads the adapter and not the selection, so the list holds just what the adapter counts
        // as its entries.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(spinner.getAdapter().getItem(i).toString());
        return out;
    }
}
