/*
 * Drives the claims screens through Robolectric against the tables of the test service from
 * FleetTestCase, tapping and typing as a user would, then checking screens and stored rows. One
 * test views the two stored claims read-only across every tab, one builds a new claim tab by tab
 * and sends it, one attaches a camera and a gallery photo to it. The helpers chain in order:
 * openClaims reaches the list, newClaim fills the first tab from it, personali fills the second
 * tab from the first. A new claim is expected to be stored as 603, after the two held claims.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.evnerio.MyFleetDemo.sinistri.AllegatiActivity;
import com.evnerio.MyFleetDemo.sinistri.DatiControparteActivity;
import com.evnerio.MyFleetDemo.sinistri.DatiPersonaliActivity;
import com.evnerio.MyFleetDemo.sinistri.DatiSinistroActivity;
import com.evnerio.MyFleetDemo.sinistri.DatiTestimoniActivity;
import com.evnerio.MyFleetDemo.sinistri.SinistriActivity;
import com.evnerio.MyFleetDemo.sinistri.SinistriHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import fleet.FleetService;

public class ClaimsTest extends FleetTestCase {

    @Test
    public void claimsListOpensTheTappedClaimInEveryTab() throws Exception {
        // The second stored claim is changed before the list loads; its personal tab is later
        // expected to show the office box ticked and the intermediary box unticked.
        service.table("Sinistro").get(1).put("TIPOAGENZIAA", "U");
        SinistriActivity list = openClaims().get();
        ListView rows = list.findViewById(R.id.listMain);
        // The service starts with two claims, 601 and 602, listed in that order.
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        // The list shows the claim's date and time in the dd-MM-yyyy HH:mm form.
        assertEquals("22-08-2026 18:30", text(first, R.id.txtDateChildSinistri));
        assertEquals("Perugia", text(first, R.id.txtLocalitaChildSinistri));
        assertEquals("Via XX Settembre 74", text(first, R.id.txtIndirizzoChildSinistri));

        // 601, the first of two: its own data, read-only, and its two photos.
        DatiSinistroActivity dati = tap(list, rows, 0);
        assertEquals("22-08-2026", text(dati, R.id.editDate));
        // The time field keeps seconds, as HH:mm:ss.
        assertEquals("18:30:00", text(dati, R.id.editTime));
        assertEquals("Perugia", text(dati, R.id.editCitta));
        // A stored claim opens read-only: fields disabled and the send button gone.
        assertFalse(dati.findViewById(R.id.editCitta).isEnabled());
        assertEquals(View.GONE, dati.findViewById(R.id.btnInvia).getVisibility());
        AllegatiActivity photos = next(click(dati, R.id.btnAllegati), AllegatiActivity.class);
        assertEquals(2, ((ViewPager) photos.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Existing photos are shown, but no camera button is offered for a stored claim.
        assertEquals(View.GONE, photos.findViewById(R.id.btnScataFoto).getVisibility());

        // 602, the last: each tab shows 602, and no photos.
        dati = tap(list, rows, 1);
        assertEquals("Bastia Umbra", text(dati, R.id.editCitta));
        DatiPersonaliActivity personali = next(click(dati, R.id.btnDatiPersonali), DatiPersonaliActivity.class);
        assertEquals("Specchietto retrovisore sinistro", text(personali, R.id.editDescParti));
        assertEquals("Mario Rossi", text(personali, R.id.editNomeCognome));
        // Check boxes are compared by the drawable resource their button was created from.
        assertEquals(R.drawable.checked, drawable(personali, R.id.checkUfficio));
        assertEquals(R.drawable.uncheck_box, drawable(personali, R.id.checkIntermediario));
        DatiControparteActivity controparte = next(click(personali, R.id.btnDatiControparte), DatiControparteActivity.class);
        // Trimmed, so a field holding only spaces still counts as empty.
        assertEquals("", text(controparte, R.id.editNome).trim());
        DatiTestimoniActivity testimoni = next(click(controparte, R.id.btnDatiTestimoni), DatiTestimoniActivity.class);
        assertEquals("", text(testimoni, R.id.editNomeCognome).trim());
        dati = next(click(testimoni, R.id.btnDatiSinistro), DatiSinistroActivity.class);
        assertEquals("Parcheggio di Via Roma", text(dati, R.id.editIndirizzo));
        photos = next(click(dati, R.id.btnAllegati), AllegatiActivity.class);
        assertEquals(0, ((ViewPager) photos.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Opening the photos of a claim that has none also raises the Nessun dato alert.
        assertEquals("Nessun dato", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void newClaimCarriesEveryTabAndGoesOutThroughInsertSinistri() throws Exception {
        DatiSinistroActivity dati = newClaim(openClaims().get());
        click(dati, R.id.btnInvia);
        // Only the first tab is filled, so sending is refused with the mandatory-fields alert and
        // nothing is stored.
        assertEquals("Inserire tutti i campi obbligatori.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(2, service.table("Sinistro").size());

        DatiPersonaliActivity personali = personali(dati);
        DatiControparteActivity controparte = next(click(personali, R.id.btnDatiControparte), DatiControparteActivity.class);
        // Unticking a ticked box ticks the other one, and the form follows: "Si" opens it, "No" locks it.
        untick(controparte, R.id.checkNo, R.id.editNome, true);
        untick(controparte, R.id.checkSi, R.id.editNome, false);
        // Ticking Si again reopens the counterpart form before its fields are filled.
        click(controparte, R.id.checkSi);
        // These three boxes come back as DANNIPERSONE, DANNICOSE and DANNIMATERIALIB set to "true"
        // in the stored claim.
        click(controparte, R.id.checkPersone);
        click(controparte, R.id.checkCosse);
        click(controparte, R.id.checkCopre);
        type(controparte, R.id.editNome, "Anna Conti");
        type(controparte, R.id.editDescParti, "Fiancata sinistra");
        DatiTestimoniActivity testimoni = next(click(controparte, R.id.btnDatiTestimoni), DatiTestimoniActivity.class);
        // Its "Si" shares the counterpart's flag: already ticked.
        assertTrue(((CheckBox) testimoni.findViewById(R.id.checkSi)).isChecked());
        // Same on the witnesses tab: unticking "Si" locks the fields, unticking "No" opens them.
        untick(testimoni, R.id.checkSi, R.id.editNomeCognome, false);
        untick(testimoni, R.id.checkNo, R.id.editNomeCognome, true);
        type(testimoni, R.id.editNomeCognome, "Paolo Ferri");
        // Typed as dd-MM-yyyy; it is stored later as 1975-03-12T00:00:00+0100.
        type(testimoni, R.id.editDataDi, "12-03-1975");
        AllegatiActivity allegati = next(click(testimoni, R.id.btnAllegati), AllegatiActivity.class);
        // A new claim offers the camera button, unlike a stored one.
        assertEquals(View.VISIBLE, allegati.findViewById(R.id.btnScataFoto).getVisibility());
        personali = next(click(allegati, R.id.btnDatiPersonali), DatiPersonaliActivity.class);
        // Walking back through the tabs shows that each keeps what was typed into it earlier.
        assertEquals("Umbria Logistica S.p.A.", text(personali, R.id.editNome));
        controparte = next(click(personali, R.id.btnDatiControparte), DatiControparteActivity.class);
        assertEquals("Anna Conti", text(controparte, R.id.editNome));
        dati = next(click(controparte, R.id.btnDatiSinistro), DatiSinistroActivity.class);
        assertEquals("Ponte San Giovanni", text(dati, R.id.editCitta));
        assertEquals("03-12-2026", text(dati, R.id.editDate));
        // The city emptied again: the claim, complete before, is not sent.
        type(dati, R.id.editCitta, "");
        click(dati, R.id.btnInvia);
        // Lets the send finish before the table is read.
        settle();
        assertEquals(2, service.table("Sinistro").size());
        assertEquals("Inserire tutti i campi obbligatori.", alertMessage());
        type(dati, R.id.editCitta, "Ponte San Giovanni");

        click(dati, R.id.btnInvia);
        settle();
        Map<String, String> claim = last(service.table("Sinistro"));
        // The next number after the two stored claims.
        assertEquals("603", claim.get("IDSINISTRO"));
        assertEquals("CTR-1001", claim.get("CODICECONTRATTO"));
        // The picked date, 3 December 2026, and time, 09:05, combined in yyyy-MM-dd'T'HH:mm:ssZ
        // form.
        assertEquals("2026-12-03T09:05:00+0100", claim.get("DATAORASINISTRO"));
        assertEquals("Ponte San Giovanni", claim.get("CITTASINISTRO"));
        assertEquals("Umbria Logistica S.p.A.", claim.get("NOMINATIVOCONTRAENTEA"));
        // The 01-01-1980 typed on the personal tab, sent as midnight in server form.
        assertEquals("1980-01-01T00:00:00+0100", claim.get("DATANASCITACONDUCENTEA"));
        assertEquals("Anna Conti", claim.get("NOMINATIVOCONTRAENTEB"));
        assertEquals("Paolo Ferri", claim.get("NOMINATIVOTESTIMONE1"));
        assertEquals("1975-03-12T00:00:00+0100", claim.get("DATANASCITATESTIMONE1"));
        // "true" because Si was left ticked on the counterpart tab.
        assertEquals("true", claim.get("SINISTROCONTROPARTE"));
        assertEquals("true", claim.get("DANNIPERSONE"));
        assertEquals("true", claim.get("DANNICOSE"));
        assertEquals("true", claim.get("DANNIMATERIALIB"));
        // A successful send opens the photos screen for the new claim, passes type 1, and closes
        // the form.
        Intent photos = shadowOf(dati).getNextStartedActivity();
        assertEquals(AllegatiActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(603, photos.getIntExtra("IDSINISTRO", 0));
        assertEquals(1, photos.getIntExtra("type", -1));
        assertTrue(dati.isFinishing());
    }

    @Test
    public void photosFromCameraAndGalleryGoOutThroughInsertAllegatoSinistro() throws Exception {
        ActivityController<SinistriActivity> list = openClaims();
        DatiPersonaliActivity personali = personali(newClaim(list.get()));
        // Sending from the second tab works as well and leads on to the photos screen.
        click(personali, R.id.btnInvia);
        settle();
        AllegatiActivity allegati = next(personali, AllegatiActivity.class);
        ViewPager pager = allegati.findViewById(R.id.viewPager);
        View indicator = allegati.findViewById(R.id.indicator);

        // Camera: none on the device, then one; the first grant opens it without a second tap;
        // the photo is read back from the file it was given.
        click(allegati, R.id.btnScataFoto);
        // The device reports no camera by default, so the first tap only shows this alert.
        assertEquals("Il dispositivo non ha una fotocamera.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        click(allegati, R.id.btnScataFoto);
        // Both permissions are asked for in one request, before the camera opens.
        assertEquals(2, shadowOf(allegati).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(allegati).getNextStartedActivityForResult().intent.getAction());
        // The grant alone opens the camera: no second tap on the button follows.
        grantAsked(allegati);
        assertEquals("Permesso fotocamera concesso.", ShadowToast.getTextOfLatestToast());
        Intent camera = shadowOf(allegati).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the test image into the file the camera intent named, standing in for the
        // captured photo.
        Files.write(new File(output.getPath()).toPath(), image());
        shadowOf(allegati).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, pager.getAdapter().getCount());
        // Measured with unspecified sizes, so the width follows the number of dots; one page gives
        // the baseline.
        indicator.measure(0, 0);
        int oneDot = indicator.getMeasuredWidth();

        // Gallery: the picked image comes from its content URI.
        click(allegati, R.id.btnScegliFoto);
        // The gallery toast appears at once, with no separate grant step in this test.
        assertEquals("Permesso galleria concesso.", ShadowToast.getTextOfLatestToast());
        Intent gallery = shadowOf(allegati).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // Registers the image bytes so the screen can read the picked content URI.
        shadowOf(allegati.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image()));
        shadowOf(allegati).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(2, pager.getAdapter().getCount());
        indicator.measure(0, 0);
        // A second page adds a dot, so the indicator measures wider.
        assertTrue(indicator.getMeasuredWidth() > oneDot);

        // Both go out for the new claim; after the last "true" the screen clears them and closes.
        click(allegati, R.id.btnInvia);
        settle();
        List<Map<String, String>> stored = service.table("AllegatoSinistro");
        // Two rows were stored before; indexes 2 and 3 are the two photos just sent.
        assertEquals(4, stored.size());
        assertEquals("603", stored.get(2).get("IDSINISTRO"));
        assertEquals("603", stored.get(3).get("IDSINISTRO"));
        // The MIME decoder skips line breaks inside the Base64 text; only the first decoded byte
        // is checked.
        assertEquals((byte) 0xFF, Base64.getMimeDecoder().decode(stored.get(3).get("ALLEGATO"))[0]);
        assertTrue(allegati.isFinishing());
        // The shared static list of photos is emptied once the last upload answers.
        assertEquals(0, AllegatiActivity.bitmapDrawables.size());

        // Back on the list, it reloads with the new claim.
        list.pause().resume();
        settle();
        ListView rows = list.get().findViewById(R.id.listMain);
        assertEquals(3, rows.getAdapter().getCount());
        // The new claim appears as the third row, at index 2.
        assertEquals("Ponte San Giovanni", text(rows.getAdapter().getView(2, null, rows), R.id.txtLocalitaChildSinistri));
    }

    /** Home's claims tile, then SinistriHome's entry: the claims list of mario.rossi. */
    private ActivityController<SinistriActivity> openClaims() throws Exception {
        // Home is started with the login intent for mario.rossi and plate EK338WE, then fully set
        // up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login("mario.rossi", "Flotta2026", "EK338WE")).setup().get();
        settle();
        RecyclerView tiles = home.findViewById(R.id.recyclerViewHome);
        // Clicks every tile labelled Sinistri; the loop does not stop at the first match.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (text(tiles.getChildAt(i), R.id.txtmanu).equals("Sinistri")) tiles.getChildAt(i).performClick();
        }
        SinistriHome menu = next(home, SinistriHome.class);
        assertEquals("Denuncia sinistri", text(menu, R.id.txtSinistri));
        // Built through a controller from the intent the menu started, so callers can pause and
        // resume the list later.
        ActivityController<SinistriActivity> list = Robolectric.buildActivity(SinistriActivity.class,
                shadowOf(click(menu, R.id.linearSinistri)).getNextStartedActivity()).setup();
        settle();
        return list;
    }

    /** The new-claim button, and the first tab filled in: date and time through their pickers. */
    private DatiSinistroActivity newClaim(SinistriActivity list) throws Exception {
        DatiSinistroActivity dati = next(click(list, R.id.btnSinistro), DatiSinistroActivity.class);
        assertTrue(dati.findViewById(R.id.editCitta).isEnabled());
        assertEquals("", text(dati, R.id.editCitta));
        // Touching the date field opens a DatePickerDialog, read back as the latest dialog.
        touch(dati, R.id.editDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 11 is December and the field reads 03-12-2026.
        date.updateDate(2026, 11, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted on the main looper so the field is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03-12-2026", text(dati, R.id.editDate));
        touch(dati, R.id.editTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9 and 5 are shown padded, with seconds added, as 09:05:00.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("09:05:00", text(dati, R.id.editTime));
        type(dati, R.id.editCitta, "Ponte San Giovanni");
        type(dati, R.id.editIndirizzo, "Via Cestellini 2");
        type(dati, R.id.editProvincia, "PG");
        type(dati, R.id.editTarga, "EK338WE");
        type(dati, R.id.editModello, "Fiat Tipo SW");
        return dati;
    }

    /** The second tab, reached from the first, with every field filled in. */
    private DatiPersonaliActivity personali(DatiSinistroActivity dati) throws Exception {
        DatiPersonaliActivity personali = next(click(dati, R.id.btnDatiPersonali), DatiPersonaliActivity.class);
        type(personali, R.id.editNome, "Umbria Logistica S.p.A.");
        // Dates on this tab are typed in dd-MM-yyyy form.
        type(personali, R.id.editDataDi, "01-01-1980");
        type(personali, R.id.editValidaSinoAl, "31-05-2029");
        type(personali, R.id.editDataScadenza, "28-02-2027");
        // One click ticks the intermediary box.
        click(personali, R.id.checkIntermediario);
        // Every field still empty gets "X", so the tab counts as complete.
        fill((ViewGroup) personali.findViewById(android.R.id.content));
        return personali;
    }

    private DatiSinistroActivity tap(SinistriActivity list, ListView rows, int position) throws Exception {
        // Clicks the row at its raw list position with id 0, as a tap would.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, 0);
        return next(list, DatiSinistroActivity.class);
    }

    /** The resource a check box's drawable was made from. */
    /** Unticks a ticked Si/No box: the field and the send button follow whether the form ends up open. */
    private static void untick(Activity tab, int box, int field, boolean open) {
        // Each click flips the box, so box must be ticked when this is called.
        click(tab, box);
        assertEquals(open, tab.findViewById(field).isEnabled());
        // The send button is shown exactly when the field is enabled.
        assertEquals(open ? View.VISIBLE : View.GONE, tab.findViewById(R.id.btnInvia).getVisibility());
    }

    private static int drawable(Activity activity, int id) {
        // The Robolectric shadow of the drawable keeps the resource id it was made from.
        return shadowOf(((CompoundButton) activity.findViewById(id)).getButtonDrawable()).getCreatedFromResId();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into every empty field left. */
    private static void fill(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only EditTexts with no text are filled; anything typed earlier is left as it is.
            if (child instanceof EditText && ((EditText) child).getText().length() == 0) ((EditText) child).setText("X");
            // Descends into nested layouts so every field in the content view is reached.
            if (child instanceof ViewGroup) fill((ViewGroup) child);
        }
    }

    private static byte[] image() throws Exception {
        // Reads the test image from the resources beside FleetService; try-with-resources closes
        // the stream.
        try (InputStream in = FleetService.class.getResourceAsStream("sinistro-601-1.png")) {
            return in.readAllBytes();
        }
    }

    private static Map<String, String> last(List<Map<String, String>> rows) {
        // The row added last; an empty list throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }
}
