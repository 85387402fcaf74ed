/*
 * Logs in, opens the Stato tile on Home and then each entry screen from StatoHome, and checks the
 * values shown and what the in-process service's tables hold after a save. stato() builds Home
 * from the login intent and StatoHome from the intent the tile starts, and open() follows one
 * entry further. Each table is a list of maps edited in place, so a test can break a record (a CAP
 * that is not a number, an id with no row) to drive an error path and then restore it. pick() acts
 * as the user on the date and time pickers, and alertMessageThenOk() reads and closes each alert
 * so the next step starts without one.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertArrayEquals;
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
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evnerio.MyFleetDemo.elenco_riparazioni.SurveyQuestionActivity;
import com.evnerio.MyFleetDemo.ordine_vetture.OrdineVettureActivity;
import com.evnerio.MyFleetDemo.restituzione_vetture.RestituzioneVettureActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.AppuntamentoActivity;
import com.evnerio.MyFleetDemo.ritiro_nuovo.RitiroNuovoActivity;
import com.evnerio.MyFleetDemo.sostitutivo.SostitutivoActivity;
import com.evnerio.MyFleetDemo.stato.StatoHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fleet.FleetService;

/** The Stato area's screens, each started from StatoHome's entry as the app does. */
public class StatusTest extends FleetTestCase {

    @Test
    public void certificateIsWrittenAndOpened() throws Exception {
        // The certificate is fetched for this driver's contract.
        StatoHome stato = stato("mario.rossi", "EK338WE");
        stato.findViewById(R.id.linearCertiAssicurativo).performClick();
        settle();
        Intent viewer = shadowOf(stato).getNextStartedActivity();
        // The expected file sits at the external storage root, named after the plate, and the
        // viewer intent must point to it.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Certificato assicurativo EK338WE.pdf");
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals(pdf.getAbsolutePath(), viewer.getData().getPath());
        // The written file must equal, byte for byte, the certificate resource stored beside
        // FleetService.
        assertArrayEquals(FleetService.class.getResourceAsStream("certificato-assicurativo.pdf").readAllBytes(), Files.readAllBytes(pdf.toPath()));

        // A contract without a certificate: the screen's no-data message, and no viewer.
        StatoHome other = stato("giulia.verdi", "FB123CD");
        other.findViewById(R.id.linearCertiAssicurativo).performClick();
        settle();
        assertEquals(other.getString(R.string.nessun_dato), alertMessageThenOk());
        // No viewer was started.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void orderShowsItsFiveDates() throws Exception {
        // A driver with an order, logged in without a plate.
        OrdineVettureActivity order = open(stato("luca.bianchi", ""), R.id.linearOrdine, OrdineVettureActivity.class);
        // Dates are shown as day-month-year and hour:minute.
        assertEquals("02-10-2026 10:00", text(order, R.id.txtDataVincolo));
        assertEquals("05-10-2026 11:30", text(order, R.id.txtDataPrevisto));
        assertEquals("08-01-2027 12:00", text(order, R.id.txtDataImmatricolazione));
        assertEquals("12-01-2027 12:00", text(order, R.id.txtDataConcessionaire));
        assertEquals("20-01-2027 10:00", text(order, R.id.txtDataConsegna));

        // A driver without an order gets the no-data alert.
        OrdineVettureActivity none = open(stato("mario.rossi", "EK338WE"), R.id.linearOrdine, OrdineVettureActivity.class);
        assertEquals(none.getString(R.string.nessun_dato), alertMessageThenOk());
        // The fields stay empty when there is no order.
        assertEquals("", text(none, R.id.txtDataPrevisto));
    }

    @Test
    public void newCarPickupDateIsSent() throws Exception {
        Activity ritiro = open(stato("mario.rossi", "EK338WE"), R.id.linearRitiro, RitiroNuovoActivity.class);
        assertEquals("18-12-2026 09:00", text(ritiro, R.id.txtDataVettureDisponible));
        // Runs the checks shared with the return screen; the id and the number are the values the
        // survey intent must carry.
        sendsDate(ritiro, service.table("Delivery").get(0), "DATARITIROVETTURA", "RitiroNuovo", R.id.checkRitiroNuovoAlt, 1301, 3);
        // A CAP that is not a number: the no-data alert, and no dialog left up.
        service.table("Delivery").get(0).put("CAP", "06128 PG");
        Activity broken = open(stato("mario.rossi", "EK338WE"), R.id.linearRitiro, RitiroNuovoActivity.class);
        // The failed load leaves no progress dialog behind.
        assertFalse(progressShowing(broken));
        assertEquals(broken.getString(R.string.nessun_dato), alertMessageThenOk());
    }

    @Test
    public void carReturnDateIsSent() throws Exception {
        Activity restituzione = open(stato("mario.rossi", "EK338WE"), R.id.linearRestituzione, RestituzioneVettureActivity.class);
        assertEquals("29-02-2028 00:00", text(restituzione, R.id.txtDataVettureDisponible));
        // The same shared checks on the Termination record, with the return checkbox of the
        // appointment screen.
        sendsDate(restituzione, service.table("Termination").get(0), "DATARICONSEGNAVETTURA", "RestituzioneVetture", R.id.checkRestituzioneVettureAlt, 1401, 4);
        service.table("Termination").get(0).put("CAP", "06128 PG");
        Activity broken = open(stato("mario.rossi", "EK338WE"), R.id.linearRestituzione, RestituzioneVettureActivity.class);
        // On this screen only the progress dialog is checked after the failed load.
        assertFalse(progressShowing(broken));
    }

    @Test
    public void replacementCarsAreListedAddedAndEdited() throws Exception {
        SostitutivoActivity sostitutivo = open(stato("mario.rossi", "EK338WE"), R.id.linearSostitutivo, SostitutivoActivity.class);
        TableLayout table = (TableLayout) sostitutivo.findViewById(R.id.tableSostitutivo);
        // Each row reads plate, pickup, return, km out and km in; the second row has neither a
        // return nor km in, so it is the open assignment.
        assertEquals("FX771KL|2026-09-14 09:00|2026-09-17 18:00|12040|12385", row(table, 0));
        assertEquals("GB208MT|2026-12-07 09:00||30110|", row(table, 1));

        // A new assignment goes out through Insert, and the list reloads with it.
        ((EditText) sostitutivo.findViewById(R.id.editTarga)).setText("HA900ZZ");
        // The month argument is zero-based, like DatePicker's, so 11 shows as 12 in the stored and
        // listed values.
        pick(sostitutivo.findViewById(R.id.editDataRitiro), 2026, 11, 20, 8, 15);
        ((EditText) sostitutivo.findViewById(R.id.editDataKmCheckOut)).setText("5000");
        sostitutivo.findViewById(R.id.btnSalva).performClick();
        settle();
        // Index 2, appended after the two existing rows.
        Map<String, String> added = service.table("AssegnazioneSostitutiva").get(2);
        assertEquals("1001", added.get("IDCONTRATTO"));
        // Stored with seconds and a zone offset, while the table shows minutes only.
        assertEquals("2026-12-20T08:15:00+0100", added.get("DATAINIZIO"));
        assertEquals("HA900ZZ|2026-12-20 08:15||5000|", row(table, 2));
        assertFalse(progressShowing(sostitutivo)); // the save's and the reload's calls leave no dialog up

        // The open assignment, edited: km in below km out, then a return before the pickup, get
        // the screen's messages and send nothing; a valid pair goes out through Update.
        ((ViewGroup) table.getChildAt(1)).getChildAt(5).performClick();
        EditText kmIn = (EditText) sostitutivo.findViewById(R.id.editDataKmCheckIn);
        // This return falls before the row's pickup, which the date check below relies on.
        pick(sostitutivo.findViewById(R.id.editDataRiconsegna), 2026, 11, 6, 18, 0);
        kmIn.setText("30000");
        sostitutivo.findViewById(R.id.btnSalva).performClick();
        // 30000 is below the row's km out of 30110, so the km message is shown before any date
        // check.
        assertEquals(sostitutivo.getString(R.string.string_error_msg_km_in), alertMessageThenOk());
        // 31020 passes the km check, so the early return date is what fails next.
        kmIn.setText("31020");
        settle(); // ButterKnife takes one click per frame
        sostitutivo.findViewById(R.id.btnSalva).performClick();
        assertEquals(sostitutivo.getString(R.string.string_error_msg_data), alertMessageThenOk());
        settle();
        // Neither refused save reached the service.
        assertEquals(null, service.table("AssegnazioneSostitutiva").get(1).get("KM_IN"));
        // A return later than the pickup, so this pair is valid.
        pick(sostitutivo.findViewById(R.id.editDataRiconsegna), 2026, 11, 12, 17, 30);
        // An update the service refuses (its id gone): the screen's message, with no dialog left up.
        Map<String, String> open = service.table("AssegnazioneSostitutiva").get(1);
        open.put("IDASSEGNAZIONESOSTITUTIVA", "899");
        sostitutivo.findViewById(R.id.btnSalva).performClick();
        settle();
        assertEquals(sostitutivo.getString(R.string.la_data_sostitutivo_non_stata_aggiornata_), alertMessageThenOk());
        assertFalse(progressShowing(sostitutivo));
        // Restored, so the same form now updates the row.
        open.put("IDASSEGNAZIONESOSTITUTIVA", "802");
        sostitutivo.findViewById(R.id.btnSalva).performClick();
        settle();
        // The update reached the service row.
        assertEquals("31020", service.table("AssegnazioneSostitutiva").get(1).get("KM_IN"));
        assertEquals("GB208MT|2026-12-07 09:00|2026-12-12 17:30|30110|31020", row(table, 1));
        // Still three rows: the reload replaced the edited row instead of adding a copy.
        assertEquals(3, table.getChildCount());
        assertFalse(progressShowing(sostitutivo));

        // The next new assignment after an edit is inserted, and the edited one keeps its edit.
        ((EditText) sostitutivo.findViewById(R.id.editTarga)).setText("HB115QR");
        // Month 0 is the first month.
        pick(sostitutivo.findViewById(R.id.editDataRitiro), 2027, 0, 8, 9, 0);
        ((EditText) sostitutivo.findViewById(R.id.editDataKmCheckOut)).setText("700");
        sostitutivo.findViewById(R.id.btnSalva).performClick();
        settle();
        // A fourth row means this save inserted a new assignment rather than updating the one
        // edited before.
        assertEquals(4, table.getChildCount());
        assertEquals("GB208MT|2026-12-07 09:00|2026-12-12 17:30|30110|31020", row(table, 1));
        assertEquals("HB115QR|2027-01-08 09:00||700|", row(table, 3));
    }

    /** The date field's pickers send the pickup or return date; the buttons open the appointment and the survey. */
    private void sendsDate(Activity screen, Map<String, String> record, String column, String from, int checkId, int id, int surveyType) throws Exception {
        // The service centre details shown for the record.
        assertEquals("Centro Servizi MyFleet Perugia", text(screen, R.id.txtCentroServizi));
        assertEquals("Perugia", text(screen, R.id.txtLocalita));
        assertEquals("Via Settevalli 320", text(screen, R.id.txtIndirizzo));
        // The loaded date fills the field, yet Invia asks for a date until the pickers set one.
        String stored = record.get(column);
        // The loaded date in the field does not count; only a date set through the pickers does.
        screen.findViewById(R.id.btnInviaRitro).performClick();
        settle();
        assertEquals(screen.getString(R.string.inserire_data_ritiro_vettura_), alertMessageThenOk());
        assertEquals(stored, record.get(column));
        // The field shows day-month-year hour:minute, while the record gets the ISO form with an
        // offset.
        pick(screen.findViewById(R.id.editDataRitiroVettura), 2026, 11, 22, 10, 30);
        assertEquals("22-12-2026 10:30", text(screen, R.id.editDataRitiroVettura));
        screen.findViewById(R.id.btnInviaRitro).performClick();
        settle();
        assertEquals(screen.getString(R.string.dati_inseriti_correttamente), alertMessageThenOk());
        assertEquals("2026-12-22T10:30:00+0100", record.get(column));

        // Built from the intent this button starts, the appointment screen shows the centre and
        // ticks the checkbox for the screen it came from.
        screen.findViewById(R.id.btnAppuntemento).performClick();
        Intent appointment = shadowOf(screen).getNextStartedActivity();
        AppuntamentoActivity appuntamento = Robolectric.buildActivity(AppuntamentoActivity.class, appointment).setup().get();
        assertEquals("Centro Servizi MyFleet Perugia", text(appuntamento, R.id.editCentroServizi));
        assertTrue(((CheckBox) appuntamento.findViewById(checkId)).isChecked());
        assertEquals(from, appointment.getStringExtra("from_class"));

        screen.findViewById(R.id.btnValutazioneServizio).performClick();
        Intent survey = shadowOf(screen).getNextStartedActivity();
        assertEquals(SurveyQuestionActivity.class.getName(), survey.getComponent().getClassName());
        // A default of 0 would show here if the extras were missing.
        assertEquals(surveyType, survey.getIntExtra("surveytype", 0));
        assertEquals(id, survey.getIntExtra("idriparazione", 0));
    }

    /** Logs in, opens the Stato tile of Home, and returns StatoHome. */
    private StatoHome stato(String user, String targa) throws Exception {
        // login() yields the intent that opens Home; settle() lets Home finish loading before its
        // tiles are searched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login(user, "Flotta2026", targa)).setup().get();
        settle();
        // The match for Stato may be an inner view, so the loop climbs its parents to the first
        // one with a click listener, which is the tile itself.
        View tile = find(home.findViewById(R.id.recyclerViewHome), "Stato");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        // The intent Home started on the click, used to build StatoHome.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(StatoHome.class, intent).setup().get();
    }

    /**
     * Clicks the entry and returns the screen it started, built as cls.
     */
    private <T extends Activity> T open(StatoHome stato, int entry, Class<T> cls) throws Exception {
        stato.findViewById(entry).performClick();
        return next(stato, cls);
    }

    /** Touches a date field, sets the date picker it opens, then the time picker that follows. */
    private void pick(View field, int year, int month, int day, int hour, int minute) {
        // A touch, not a click, opens the picker; a single ACTION_DOWN at the origin is enough.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date dialog is closed and its listener is called directly with the values; the
        // screen's listener then opens the time picker that is read next.
        date.dismiss();
        shadowOf(date).getOnDateSetListenerCallback().onDateSet(date.getDatePicker(), year, month, day);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime followed by the positive button hands the hour and minute to the screen's
        // listener, as tapping OK would.
        time.updateTime(hour, minute);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        time.dismiss();
    }

    /**
     * Reads the first five cells as text and joins them with |, so a missing value shows as an
     * empty part between bars.
     */
    private static String row(TableLayout table, int index) {
        TableRow row = (TableRow) table.getChildAt(index);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < 5; i++) cells.add(((TextView) row.getChildAt(i)).getText().toString());
        return String.join("|", cells);
    }

    /** The message of the latest alert, whose OK is then pressed. */
    private static String alertMessageThenOk() {
        // The latest dialog of any kind; it is read only where a test has just caused an alert.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // OK is pressed so the alert is closed before the next step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }
}
