/*
 * Robolectric tests that drive four screens reached from Home tiles against the in-process fleet
 * service of FleetTestCase, then check both the widgets and the rows the service stored. The
 * screens are expiry dates, fuel cards, expense notes and documents. Each test logs a driver in
 * with home(), finds a tile by its label with tile(), and builds the activity from the intent that
 * tile started, so the screen gets the extras Home put on it. Every tap that sends a call is
 * followed by settle(), so answers reach the views before anything is asserted. Date and time
 * fields are filled through the picker dialogs that touch() opens, and row() reads back what the
 * service received.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.evnerio.MyFleetDemo.carburante.CarburanteActivity;
import com.evnerio.MyFleetDemo.carburante.CarburanteSupply;
import com.evnerio.MyFleetDemo.documents.IstruzioniPerUsoServiziActivity;
import com.evnerio.MyFleetDemo.scadenzari.ScadenzariActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;
import java.util.Map;

/** Expiry dates, fuel cards and expense notes, documents, each from the Home tile. */
public class ExpiryFuelDocumentsTest extends FleetTestCase {

    @Test
    public void expiryDatesShowAndUpdateLicenceAndInspection() throws Exception {
        // tile() returns the intent Home started, so the target class is checked before the
        // activity is built with that same intent.
        Intent intent = tile(home("mario.rossi", "EK338WE"), "Scadenziari");
        assertEquals(ScadenzariActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, and settle() then waits for
        // its calls, so the name and licence date below are the service's answers.
        ScadenzariActivity screen = Robolectric.buildActivity(ScadenzariActivity.class, intent).setup().get();
        settle();
        assertEquals("Scadenziari", text(screen, R.id.txtHeader));
        assertEquals("Mario Rossi", text(screen, R.id.txtNominativo));
        // Dates are shown as dd-MM-yyyy, while the service stores them in ISO form with a T before
        // the time.
        assertEquals("31-05-2029", text(screen, R.id.editPatente));
        Button invia = screen.findViewById(R.id.btnInvia);
        // For this driver Invia starts enabled on the licence tab; the expired contract further
        // down shows the opposite case.
        assertTrue(invia.isEnabled());

        // A past date is refused; a future one goes out through UpdatePatente.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // DatePickerDialog months are zero-based, so 0 is January; this is why the accepted pick
        // below reads 15-01.
        pickDate(screen, R.id.editPatente, year - 1, 0, 10);
        assertEquals("Please select current or future date", alertMessage());
        // A refused date leaves the field at its loaded value.
        assertEquals("31-05-2029", text(screen, R.id.editPatente));
        pickDate(screen, R.id.editPatente, year + 2, 0, 15);
        assertEquals("15-01-" + (year + 2), text(screen, R.id.editPatente));
        invia.performClick();
        settle();
        assertEquals("Data aggiornata correttamente.", alertMessage());
        // The stored value carries a time after the T, so only its date prefix is compared.
        assertTrue(row("Patente", "IDPATENTE", "301").get("DATASCADENZA").startsWith((year + 2) + "-01-15T"));

        // The inspection tab: its date loads, Invia waits for a picked date, UpdateDataScadenzaRevisione stores it.
        screen.findViewById(R.id.btnRevisione).performClick();
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutRevisione).getVisibility());
        assertEquals("31-03-2027", text(screen, R.id.editRevisione));
        // On the inspection tab Invia stays disabled until a date is picked.
        assertFalse(invia.isEnabled());
        // Month 2 is March, giving 31 March of next year, which the contract row must then hold as
        // (year + 1)-03-31T.
        pickDate(screen, R.id.editRevisione, year + 1, 2, 31);
        invia.performClick();
        settle();
        assertEquals("Data revisione aggiornata correttamente.", alertMessage());
        assertTrue(row("Contratto", "CODICECONTRATTO", "CTR-1001").get("DATASCADENZAREVISIONE").startsWith((year + 1) + "-03-31T"));

        // A push about the contract opens the inspection tab.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class)
                .putExtra("from", "fleet").putExtra("title", "tblcontratto").putExtra("body", "Revisione in scadenza");
        // The push fields go in as intent extras; the test then reads back the first notification
        // the service posted.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent is unwrapped through its shadow to the saved Intent,
        // which is what tapping the notification would start.
        Intent opened = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        ScadenzariActivity fromPush = Robolectric.buildActivity(ScadenzariActivity.class, opened).setup().get();
        settle();
        // Opened from a push whose title is tblcontratto, the screen shows the inspection layout
        // and hides the licence one.
        assertEquals(View.GONE, fromPush.findViewById(R.id.layoutPatente).getVisibility());
        assertEquals(View.VISIBLE, fromPush.findViewById(R.id.layoutRevisione).getVisibility());
        // The date shown is the one saved above, so the screen reloads it from the service rather
        // than showing a fixed value.
        assertEquals("31-03-" + (year + 1), text(fromPush, R.id.editRevisione));

        // The contract of giulia.verdi has expired: Invia stays disabled.
        ScadenzariActivity expired = Robolectric.buildActivity(ScadenzariActivity.class, tile(home("giulia.verdi", "FB123CD"), "Scadenziari")).setup().get();
        settle();
        assertEquals("15-09-2027", text(expired, R.id.editPatente));
        // Here Invia is disabled even on the licence tab.
        assertFalse(expired.findViewById(R.id.btnInvia).isEnabled());
        expired.findViewById(R.id.btnRevisione).performClick();
        settle();
        assertFalse(expired.findViewById(R.id.btnInvia).isEnabled());
        // The latest dialog is noted so the touch below can be shown to open no picker.
        Dialog shown = ShadowDialog.getLatestDialog();
        touch(expired, R.id.editRevisione);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fuelCardsShowTotalsAndRefuellings() throws Exception {
        Intent intent = tile(home("mario.rossi", "EK338WE"), "Carburante");
        CarburanteActivity screen = Robolectric.buildActivity(CarburanteActivity.class, intent).setup().get();
        settle();
        Spinner cards = screen.findViewById(R.id.spinCarburante);
        // The fuel card spinner holds two cards, and position 1 is labelled Q8.
        assertEquals(2, cards.getAdapter().getCount());
        // getView builds a fresh row for position 1, so its txtChild label can be read without
        // opening the spinner.
        assertEquals("Q8", ((TextView) cards.getAdapter().getView(1, null, cards).findViewById(R.id.txtChild)).getText().toString());
        assertEquals("7001 2345 6789 0011", text(screen, R.id.txtCarta));
        assertEquals("31-12-2027 00:00", text(screen, R.id.txtData));
        // These are the totals of the first card, which is selected when the screen loads.
        assertEquals("125", text(screen, R.id.txtLitriData));
        assertEquals("219.73", text(screen, R.id.txtImportoData));
        ViewGroup table = screen.findViewById(R.id.layoutData);
        // The first card has three refuelling rows; assertRow checks the date, place, litres and
        // amount cells in that order.
        assertEquals(3, table.getChildCount());
        assertRow(table, 0, "05-11-2026 08:12", "Perugia, Via Settevalli", "42", "74.55");

        // A refuelling with decimal litres shows them rounded, and the loading dialog goes away.
        row("CarburanteDettaglio", "IDCARTACARBURANTEDETTAGLIO", "7021").put("LITRI", "39.6");
        cards.setSelection(1);
        // setSelection posts its callback; idling the main looper delivers it, which starts the
        // card's calls, and settle() then waits for them.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        assertEquals("7002 9876 5432 0022", text(screen, R.id.txtCarta));
        // The 39.6 litres just stored show as 40, both in the total and in the row.
        assertEquals("40", text(screen, R.id.txtLitriData));
        assertEquals(1, table.getChildCount());
        assertRow(table, 0, "28-10-2026 19:20", "Foligno, Via Flaminia", "40", "71.2");
        assertFalse(progressShowing(screen));

        // A plate without fuel cards gets the no-data alert.
        Robolectric.buildActivity(CarburanteActivity.class, tile(home("giulia.verdi", "FB123CD"), "Carburante")).setup();
        settle();
        assertEquals("Nessun dato", alertMessage());
    }

    @Test
    public void expenseNotesListAndInsert() throws Exception {
        // supply() reaches this screen through the fuel screen's btnCarburanteSupply, as a user
        // would.
        CarburanteSupply screen = supply("mario.rossi", "EK338WE");
        ViewGroup table = screen.findViewById(R.id.tableLayoutData);
        assertEquals(2, table.getChildCount());
        // The columns are date, amount, litres, price per litre and km; 60.00 / 33.50 = 1.79104,
        // shown as 1.791.
        assertRow(table, 0, "12-11-2026 18:20", "60.00", "33.50", "1.791", "46000");

        // An empty field gets the screen's message and sends nothing.
        screen.findViewById(R.id.btnSalva).performClick();
        assertEquals("Inserire tutti i campi obbligatori.", alertMessage());
        assertEquals(2, service.table("NotaSpesa").size());

        // fillNote() sets the date to 10-12-2026 and the time to 09:05, then types the three
        // numbers.
        fillNote(screen, "45.50", "25.3", "48200");
        assertTrue(screen.findViewById(R.id.btnSalva).isEnabled());
        screen.findViewById(R.id.btnSalva).performClick();
        settle();
        assertEquals("Richiesta memorizzata.", ShadowToast.getTextOfLatestToast());
        // The form has no user field, so the IDUTENTE of 5101 comes from the screen and not from
        // what was typed; QTA keeps the typed text 25.3.
        Map<String, String> note = row("NotaSpesa", "IDNOTASPESA", "2503");
        assertEquals("25.3", note.get("QTA"));
        assertEquals("45.50", note.get("CURIMPORTOSPESA"));
        assertEquals("5101", note.get("IDUTENTE"));
        assertEquals(3, table.getChildCount());
        // The new note is appended at index 2, after the two loaded rows; 45.50 / 25.3 = 1.7984,
        // shown as 1.798.
        assertRow(table, 2, "10-12-2026 09:05", "45.50", "25.3", "1.798", "48200");
        // After a successful save the litres field is cleared.
        assertEquals("", text(screen, R.id.editLitri));

        // A driver with no notes: the table is hidden with "Nessun dato", and shown again with her first note.
        CarburanteSupply first = supply("anna.neri", "GH456JK");
        ViewGroup empty = first.findViewById(R.id.tableLayoutData);
        // The alert and the hidden table both come from this driver's empty list, before anything
        // is typed.
        assertEquals("Nessun dato", alertMessage());
        assertEquals(View.GONE, empty.getVisibility());
        fillNote(first, "30.00", "16", "12000");
        first.findViewById(R.id.btnSalva).performClick();
        settle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(1, empty.getChildCount());
        // 30.00 / 16 = 1.875, so the price cell needs no rounding.
        assertRow(empty, 0, "10-12-2026 09:05", "30.00", "16", "1.875", "12000");
    }

    @Test
    public void documentsListDownloadAndOpen() throws Exception {
        // The screen writes the download to external storage, so that storage is reported as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A PDF viewer is installed.
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        ComponentName viewer = new ComponentName("it.viewer", "it.viewer.Pdf");
        // Registering the viewer with a filter for ACTION_VIEW on application/pdf lets the
        // screen's view intent resolve to an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, pdf);

        Intent intent = tile(home("mario.rossi", "EK338WE"), "Istruzioni per l'uso");
        IstruzioniPerUsoServiziActivity screen = Robolectric.buildActivity(IstruzioniPerUsoServiziActivity.class, intent).setup().get();
        settle();
        ListView list = screen.findViewById(R.id.listDocuments);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Manuale del conducente", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtDataChildDocument)).getText().toString());
        assertEquals("Procedura sinistri", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txtDataChildDocument)).getText().toString());

        // The tap asks for storage; a refusal gets the screen's toast, a grant downloads the file.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The item is clicked with a null view, position 0 and id 0, which is enough for the list
        // to call its listener.
        list.performItemClick(null, 0, 0);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Started activities are cleared before each answer, so getNextStartedActivity() later
        // sees only what the grant starts.
        shadowOf(screen).clearNextStartedActivities();
        // The denial is delivered straight to the callback instead of through grantAsked(),
        // because grantAsked() can only grant.
        screen.onRequestPermissionsResult(1010, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Accesso alla memoria esterna negato.", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 0, 0);
        shadowOf(screen).clearNextStartedActivities();
        // The permission is also granted at the application level, so a check the screen makes
        // after the answer succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        screen.onRequestPermissionsResult(1010, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        // The file is named after the document title plus .pdf and sits at the root of external
        // storage.
        File file = new File(Environment.getExternalStorageDirectory(), "Manuale del conducente.pdf");
        // The bytes written must equal the Base64-decoded DOCUMENTO column of document 2601.
        assertArrayEquals(Base64.getDecoder().decode(row("Documento", "IDDOCUMENTO", "2601").get("DOCUMENTO")), Files.readAllBytes(file.toPath()));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        // The file reaches the viewer as a FileProvider content URI, with the spaces in its name
        // percent-encoded.
        assertEquals("content://com.evnerio.MyFleetDemo.fileprovider/external_files/Manuale%20del%20conducente.pdf", opened.getData().toString());
        // The read grant flag lets the viewer open the content URI.
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Already on storage: it opens at once, with no call.
        list.performItemClick(null, 0, 0);
        // No settle() is needed here, because the view intent is already there right after the
        // tap.
        assertEquals(opened.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    /** Logs the driver in and shows Home with its answers. */
    private Activity home(String user, String targa) throws Exception {
        // All drivers share this password; settle() waits for Home's calls so its grid of tiles is
        // filled.
        Activity home = Robolectric.buildActivity(HomeActivity.class, login(user, "Flotta2026", targa)).setup().get();
        settle();
        return home;
    }

    /** Taps the Home tile with this label and returns the intent it starts. */
    private Intent tile(Activity home, String label) {
        RecyclerView grid = home.findViewById(R.id.recyclerViewHome);
        // RecyclerView binds a holder only for positions it has laid out, so each position is
        // scrolled to and laid out at a fixed 480 by 800 before its holder is read.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 800);
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            if (label.equals(((TextView) tile.findViewById(R.id.txtmanu)).getText().toString())) {
                tile.performClick();
                // The tap's intent is taken from Home's shadow and not started, so the caller
                // chooses how to build the activity.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // A label missing from the grid fails the test here, rather than with a null intent later.
        throw new AssertionError("no tile " + label);
    }

    /** Opens the expense notes from the driver's fuel screen, once its notes are in. */
    private CarburanteSupply supply(String user, String targa) throws Exception {
        CarburanteActivity fuel = Robolectric.buildActivity(CarburanteActivity.class, tile(home(user, targa), "Carburante")).setup().get();
        settle();
        // The expense notes are reached through this button, and the intent it starts is checked
        // and then used.
        fuel.findViewById(R.id.btnCarburanteSupply).performClick();
        Intent intent = shadowOf(fuel).getNextStartedActivity();
        assertEquals(CarburanteSupply.class.getName(), intent.getComponent().getClassName());
        CarburanteSupply screen = Robolectric.buildActivity(CarburanteSupply.class, intent).setup().get();
        settle();
        return screen;
    }

    /** Fills a note for 10-12-2026 09:05 with the amount, litres and km. */
    private static void fillNote(Activity screen, String importo, String litri, String km) {
        // Month 11 is December, so the date field reads 10-12-2026.
        pickDate(screen, R.id.editDate, 2026, 11, 10);
        touch(screen, R.id.editTime);
        // touch() opens the time picker, which is the latest dialog; updateTime(9, 5) gives 09:05.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the time callback, so the field holds 09:05 before the numbers are
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.editImporto)).setText(importo);
        ((EditText) screen.findViewById(R.id.editLitri)).setText(litri);
        ((EditText) screen.findViewById(R.id.editKmal)).setText(km);
    }

    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        touch(screen, field);
        // The field's touch listener must have shown the picker, otherwise this cast fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the date callback, so the field and any check tied to it run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRow(ViewGroup table, int index, String... cells) {
        TableRow row = (TableRow) table.getChildAt(index);
        // Matching the cell count first means a row with extra cells fails even when its leading
        // cells match.
        assertEquals(cells.length, row.getChildCount());
        for (int i = 0; i < cells.length; i++) {
            assertEquals(cells[i], ((TextView) row.getChildAt(i)).getText().toString());
        }
    }

    private Map<String, String> row(String table, String column, String value) {
        // The matching map is returned itself, not a copy, so a put on it changes what the service
        // serves later.
        for (Map<String, String> r : service.table(table)) {
            if (value.equals(r.get(column))) return r;
        }
        // A missing row fails the test with the table, column and value named.
        throw new AssertionError(table + " has no " + column + "=" + value);
    }
}
