/*
 * Drives the maintenance screens against the service tables inherited from FleetTestCase:
 * appointment lists by status and their detail, the repairs list with pull-to-refresh, a repair's
 * detail with calling, parts and survey, and the survey itself. Most tests begin with
 * fromManutenzione, which logs in, walks from Home to the Manutenzione screen and taps one entry,
 * and next is then used to get each screen a step starts. The helpers read lists through their
 * child views, which cover only laid-out rows, and the tall screen set in @Config leaves room for
 * all of them. Some tests change service rows before a screen opens, so the screen loads the
 * changed data.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evnerio.MyFleetDemo.appuntamento.AppointmentDetailActivity;
import com.evnerio.MyFleetDemo.appuntamento.StatusAllActivity;
import com.evnerio.MyFleetDemo.appuntamento.StatusApprovedActivity;
import com.evnerio.MyFleetDemo.appuntamento.StatusPendingActivity;
import com.evnerio.MyFleetDemo.appuntamento.StatusRejectedActivity;
import com.evnerio.MyFleetDemo.data.ElencoRiparazioniData;
import com.evnerio.MyFleetDemo.elenco_riparazioni.DettaglioLavoroActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniDetailActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.SurveyQuestionActivity;
import com.evnerio.MyFleetDemo.manutenzione.ManutenzioneHome;
import com.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Maintenance: appointments by status, the repairs list and detail, the parts, and the service survey. */
@Config(qualifiers = "w400dp-h1000dp")
public class RepairsTest extends FleetTestCase {

    /**
     * The password used for every login in these tests.
     */
    private static final String PASSWORD = "Flotta2026";

    @Test
    public void appointmentsShowByStatusNewestFirstAndOpenTheirDetail() throws Exception {
        // Pending appointments list the newest proposed date first: 12-01-2027 comes before
        // 16-12-2026.
        StatusPendingActivity pending = next(fromManutenzione(R.id.linearAppuntamento), StatusPendingActivity.class);
        assertEquals(Arrays.asList("Centro Servizi MyFleet Perugia", "Autofficina Rossi"), column(pending, R.id.txtSubTitle));
        assertEquals(Arrays.asList("Data proposta 1 : 12-01-2027 08:30", "Data proposta 1 : 16-12-2026 09:00"), column(pending, R.id.txtDate1));

        // Switching tabs finishes the current status screen instead of stacking it.
        click(pending, R.id.btnAll);
        assertTrue(pending.isFinishing());
        StatusAllActivity all = next(pending, StatusAllActivity.class);
        assertEquals(Arrays.asList("Centro Servizi MyFleet Perugia", "Autofficina Rossi", "Carrozzeria Bastia", "Gommista Assisi"),
                column(all, R.id.txtSubTitle));
        click(all, R.id.btnRejected);
        StatusRejectedActivity rejected = next(all, StatusRejectedActivity.class);
        assertEquals(Arrays.asList("Gommista Assisi"), column(rejected, R.id.txtSubTitle));
        assertEquals(Arrays.asList("Data proposta 3 : 23-11-2026 15:00"), column(rejected, R.id.txtDate3));
        click(rejected, R.id.btnApproved);
        StatusApprovedActivity approved = next(rejected, StatusApprovedActivity.class);
        assertEquals(Arrays.asList("Carrozzeria Bastia"), column(approved, R.id.txtSubTitle));

        // Tapping the one approved appointment opens its detail; the checkboxes are read through
        // ticked.
        shadowOf((ListView) approved.findViewById(R.id.listAppuntamento)).performItemClick(0);
        AppointmentDetailActivity detail = next(approved, AppointmentDetailActivity.class);
        assertEquals("Carrozzeria Bastia", text(detail, R.id.txtCentroServizi));
        assertEquals("Mario Rossi", text(detail, R.id.txtNominativo));
        assertEquals("03-12-2026 10:00", text(detail, R.id.txtDate1));
        assertEquals("Accettati", text(detail, R.id.txtStatus));
        assertEquals("10-12-2026 09:00", text(detail, R.id.txtApprovata));
        assertEquals("Graffio sulla portiera anteriore", text(detail, R.id.editNote));
        assertTrue(ticked(detail, R.id.checkCarrozzeria) && ticked(detail, R.id.checkRilevazione));
        assertFalse(ticked(detail, R.id.checkTagliando) || ticked(detail, R.id.checkRiparazione));

        // A push for accepted or rejected appointments loads them and opens that tab.
        Object[][] pushes = {{"Accettati", StatusApprovedActivity.class, "Carrozzeria Bastia"}, {"Rifiutati", StatusRejectedActivity.class, "Gommista Assisi"}};
        for (Object[] push : pushes) {
            // Each push intent carries passString as a push route does, and the pending screen
            // must forward to the matching tab.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusPendingActivity.class).putExtra("passString", (String) push[0]);
            StatusPendingActivity fromPush = Robolectric.buildActivity(StatusPendingActivity.class, intent).setup().get();
            settle();
            @SuppressWarnings("unchecked")
            Activity tab = next(fromPush, (Class<? extends Activity>) push[1]);
            assertEquals(Arrays.asList(push[2]), column(tab, R.id.txtSubTitle));
        }
    }

    @Test
    public void appointmentsWithoutStatusOrFirstDateStayListed() throws Exception {
        // A row without STATUS shows only under "Tutti"; a pending one without a first date comes last.
        List<Map<String, String>> rows = service.table("Appointment");
        // Both rows are copies of the first row, so removing their fields leaves it untouched.
        // noDate goes to the front to show that the sort, not the insertion order, puts it last.
        Map<String, String> noStatus = new LinkedHashMap<>(rows.get(0)), noDate = new LinkedHashMap<>(rows.get(0));
        noStatus.remove("STATUS");
        noDate.remove("PROPOSEDDATE1");
        noDate.put("FORNITORI", "Vetreria Foligno");
        rows.add(noStatus);
        rows.add(0, noDate);
        StatusPendingActivity pending = next(fromManutenzione(R.id.linearAppuntamento), StatusPendingActivity.class);
        // The row without PROPOSEDDATE1 stays listed after the dated ones, and the row without
        // STATUS is absent here.
        assertEquals(Arrays.asList("Centro Servizi MyFleet Perugia", "Autofficina Rossi", "Vetreria Foligno"), column(pending, R.id.txtSubTitle));
        click(pending, R.id.btnAll);
        // The all tab counts six rows: the four it listed before and both copies.
        assertEquals(6, ((ListView) next(pending, StatusAllActivity.class).findViewById(R.id.listAppuntamento)).getCount());
    }

    @Test
    public void repairsListInTwoSectionsRefreshesOnPullAndOpensTheTappedRepair() throws Exception {
        ElencoRiparazioniActivity repairs = next(fromManutenzione(R.id.linearElenco), ElencoRiparazioniActivity.class);
        PullToRefreshListView list = repairs.findViewById(R.id.listview);
        // Open and closed repairs each sit under a title row, with the newest acceptance first in
        // each section.
        assertEquals(Arrays.asList("Riparazioni in corso", "Carrozzeria Bastia 10-12-2026 09:00", "Autofficina Rossi 07-12-2026 08:30",
                "Riparazioni chiuse", "Autofficina Rossi 14-09-2026 08:00", "Gommista Assisi 20-05-2026 10:00"), rows(list));
        // The pull header and the section titles are rows that a tap does not reach.
        assertFalse(list.getAdapter().isEnabled(0) || list.getAdapter().isEnabled(1) || list.getAdapter().isEnabled(4));
        // tap returns the intent the list started, and repair reads the id from its
        // ElencoRiparazioniData extra.
        assertEquals(1102, repair(tap(list, "Carrozzeria Bastia")));
        ElencoRiparazioniDetailActivity detail = detail(tap(list, "Gommista Assisi"));
        assertEquals("Gommista Assisi", text(detail, R.id.txtFornitori));
        assertEquals("Gomme", text(detail, R.id.txtTipoIntervento));

        // A repair the service gained since shows after a pull; the header goes once the refresh ends.
        Map<String, String> added = new LinkedHashMap<>(service.table("Riparazione").get(1));
        added.put("IDRIPARAZIONE", "1105");
        added.put("FORNITORE", "Autoassistenza Torgiano");
        added.put("ACCETTAZIONE", "2026-12-11T15:00:00+0100");
        service.table("Riparazione").add(added);
        TextView pullText = list.findViewById(R.id.ptr_id_text);
        // A 400 px drag down from the top changes the header text to the release prompt, and
        // lifting the finger starts the refresh.
        drag(list, 0, 400, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE);
        assertEquals("Rilascia per aggiornare", pullText.getText().toString());
        drag(list, 400, 400, MotionEvent.ACTION_UP);
        assertEquals("Aggiornamento in corso…", pullText.getText().toString());
        settle();
        assertEquals(Arrays.asList("Riparazioni in corso", "Autoassistenza Torgiano 11-12-2026 15:00", "Carrozzeria Bastia 10-12-2026 09:00",
                "Autofficina Rossi 07-12-2026 08:30", "Riparazioni chiuse", "Autofficina Rossi 14-09-2026 08:00",
                "Gommista Assisi 20-05-2026 10:00"), rows(list));
        assertEquals(1105, repair(tap(list, "Autoassistenza Torgiano")));
        // Matching by date reaches a row whose supplier appears twice: 14-09-2026 picks repair
        // 1103.
        assertEquals(1103, repair(tap(list, "14-09-2026")));
        // The header is checked only after two seconds of main-looper time, once the refresh has
        // ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, list.findViewById(R.id.ptr_id_header).getVisibility());
    }

    @Test
    public void repairDetailFromAPushShowsItsDataCallsAndOpensPartsAndSurvey() throws Exception {
        // After login the detail is built straight from a push intent that carries only the repair
        // id, as a string.
        login("mario.rossi", PASSWORD, "EK338WE");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ElencoRiparazioniDetailActivity.class).putExtra("ID", "1103");
        ElencoRiparazioniDetailActivity detail = Robolectric.buildActivity(ElencoRiparazioniDetailActivity.class, push).setup().get();
        settle();
        assertEquals("Autofficina Rossi", text(detail, R.id.txtFornitori));
        assertEquals("0759711234", text(detail, R.id.txtTelefono));
        assertEquals("EK338WE", text(detail, R.id.txtTarga));
        assertEquals("14-09-2026 09:00", text(detail, R.id.txtDataNoleggio));
        assertEquals("14-09-2026 08:00", text(detail, R.id.txtDataAccettazione));
        assertEquals("16-09-2026 18:00", text(detail, R.id.txtDataLavoriPrevista));
        assertEquals("16-09-2026 16:30", text(detail, R.id.txtDataFineLavori));
        assertEquals("16-09-2026 16:45", text(detail, R.id.txtDataAvvisoCliente));
        assertEquals("17-09-2026 09:15", text(detail, R.id.txtDataRitiroVeicolo));
        assertEquals("Meccanica", text(detail, R.id.txtTipoIntervento));
        // Six surveys of Autofficina Rossi: the average shows; this driver rated this repair: green.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutRating).getVisibility());
        assertEquals("(4.22 / 6)", text(detail, R.id.txtRating));
        // A green survey button marks a repair this driver has already rated; the survey test
        // shows red for an unrated one.
        assertEquals(Color.GREEN, ((TextView) detail.findViewById(R.id.btnValutazioneServizio)).getCurrentTextColor());

        // Calling asks for the permission first; a denial only tells so, a grant dials the centre.
        click(detail, R.id.btnCall);
        // Without the permission, pressing call only starts the system permission request, with
        // code 1014 for both phone permissions.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(1014, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked.requestedPermissions));
        // The results are fed in directly with the code and permissions asked for. A denial starts
        // nothing, and a grant starts ACTION_CALL to the number shown.
        detail.onRequestPermissionsResult(1014, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permesso di chiamata negato.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        detail.onRequestPermissionsResult(1014, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permesso di chiamata concesso.", ShadowToast.getTextOfLatestToast());
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0759711234", call.getDataString());

        // The buttons use the repair loaded by its id.
        click(detail, R.id.btnDettaglioLavoro);
        DettaglioLavoroActivity parts = next(detail, DettaglioLavoroActivity.class);
        // The parts screen gets the repair id, 1103, as an int extra and lists that repair's parts
        // in order.
        assertEquals(1103, parts.getIntent().getIntExtra("idriparazione", 0));
        assertEquals(Arrays.asList("Filtro olio", "Olio motore 5W30", "Filtro aria"), column(parts, android.R.id.text1));
        click(detail, R.id.btnValutazioneServizio);
        // The survey is started for a result, with ISVERIFY and surveytype both set to 1.
        ShadowActivity.IntentForResult survey = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(SurveyQuestionActivity.class.getName(), survey.intent.getComponent().getClassName());
        assertEquals(1103, survey.intent.getIntExtra("idriparazione", 0));
        assertEquals(1, survey.intent.getIntExtra("ISVERIFY", 0));
        assertEquals(1, survey.intent.getIntExtra("surveytype", 0));

        // A push for a repair the service does not know: "Nessun dato", and the buttons open nothing.
        push.putExtra("ID", "9999");
        ElencoRiparazioniDetailActivity unknown = Robolectric.buildActivity(ElencoRiparazioniDetailActivity.class, push).setup().get();
        settle();
        assertEquals("Nessun dato", alertMessage());
        shadowOf(unknown).clearNextStartedActivities();
        click(unknown, R.id.btnDettaglioLavoro);
        click(unknown, R.id.btnValutazioneServizio);
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void serviceSurveyWantsEveryAnswerThenMarksTheRepairVerifiedAndShowsReadOnly() throws Exception {
        // The list's controller is kept so that pausing and resuming it later can make the list
        // reload.
        ActivityController<ElencoRiparazioniActivity> repairs = Robolectric.buildActivity(ElencoRiparazioniActivity.class,
                shadowOf(fromManutenzione(R.id.linearElenco)).getNextStartedActivity()).setup();
        settle();
        PullToRefreshListView list = repairs.get().findViewById(R.id.listview);
        ElencoRiparazioniDetailActivity detail = detail(tap(list, "Gommista Assisi"));
        // A supplier with no surveys hides the rating line, and the unrated repair shows a red
        // survey button.
        assertEquals(View.GONE, detail.findViewById(R.id.layoutRating).getVisibility());
        TextView rate = detail.findViewById(R.id.btnValutazioneServizio);
        assertEquals(Color.RED, rate.getCurrentTextColor());
        // A survey left after two answers does not hold back the next one.
        click(detail, R.id.btnValutazioneServizio);
        SurveyQuestionActivity left = next(detail, SurveyQuestionActivity.class);
        // Answers questions 0 and 1 with two stars each, then leaves through the info button;
        // click returns the screen it clicked.
        rate(left.findViewById(R.id.surveyList), 0, 2);
        rate(left.findViewById(R.id.surveyList), 1, 2);
        assertTrue(click(left, R.id.linearInfo).isFinishing());
        click(detail, R.id.btnValutazioneServizio);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(1104, asked.intent.getIntExtra("idriparazione", 0));
        // The second survey is built from the exact intent the detail started with, for repair
        // 1104.
        SurveyQuestionActivity survey = Robolectric.buildActivity(SurveyQuestionActivity.class, asked.intent).setup().get();
        settle();
        assertEquals(Arrays.asList("Come valuta la cortesia del personale?", "I lavori sono stati completati nei tempi previsti?",
                "Come valuta la qualità complessiva della riparazione?"), column(survey, R.id.txtQuesSurveyChildServey));

        // One question unanswered: the screen says so and sends nothing. Changed stars count once.
        ListView questions = survey.findViewById(R.id.surveyList);
        // Question 0 is rated twice, and only the final 4 may be stored, as the later 1=4 shows.
        rate(questions, 0, 2);
        rate(questions, 0, 4);
        rate(questions, 1, 3);
        click(survey, R.id.linearLogout);
        assertEquals("Tutte le risposte sono obbligatorie.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        settle();
        // Nothing is written for repair 1104 while any question is unanswered.
        assertTrue(answers("1104").isEmpty());

        rate(questions, 2, 1);
        rate(questions, 2, 5);
        click(survey, R.id.linearLogout);
        settle();
        // Answers are stored by question id, 1 to 3, with the last stars given: 4, 3 and 5.
        assertEquals(Arrays.asList("1=4", "2=3", "3=5"), answers("1104"));
        assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());
        assertTrue(survey.isFinishing());
        // The result is handed to the detail by hand so that its result handling runs; the button
        // then turns green.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(survey).getResultIntent());
        assertEquals(Color.GREEN, rate.getCurrentTextColor());

        // Back on the list it reloads, the repair verified; its survey now opens read-only with the answers.
        repairs.pause().resume();
        settle();
        TextView title = row(list, "Gommista Assisi").findViewById(R.id.txtTitleChildElenco);
        assertEquals(ContextCompat.getColor(detail, R.color.button_color), title.getCurrentTextColor());
        detail = detail(tap(list, "Gommista Assisi"));
        click(detail, R.id.btnValutazioneServizio);
        SurveyQuestionActivity answered = next(detail, SurveyQuestionActivity.class);
        // Read-only means the send view is gone and every rating bar is an indicator that holds
        // the stored stars.
        assertEquals(View.GONE, answered.findViewById(R.id.txtInvia).getVisibility());
        List<Float> stars = new ArrayList<>();
        for (View child : children(answered.findViewById(R.id.surveyList))) {
            RatingBar bar = child.findViewById(R.id.ratingBarChildServey);
            assertTrue(bar.isIndicator());
            stars.add(bar.getRating());
        }
        assertEquals(Arrays.asList(4f, 3f, 5f), stars);
        assertEquals("Come valuta la cortesia del personale?", column(answered, R.id.txtQuesSurveyChildServey).get(0));
    }

    /** Logs mario.rossi in with his plate, taps Home's Manutenzione tile and then the entry: the screen that tapped it. */
    private Activity fromManutenzione(int entry) throws Exception {
        // login returns the intent that Home is built with, and settle runs before the grid is
        // read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login("mario.rossi", PASSWORD, "EK338WE")).setup().get();
        settle();
        RecyclerView grid = home.findViewById(R.id.recyclerViewHome);
        // The tile is found by its label, not by its position in the grid.
        for (View tile : children(grid)) {
            if (((TextView) tile.findViewById(R.id.txtmanu)).getText().toString().equals("Manutenzione")) tile.performClick();
        }
        Activity manutenzione = next(home, ManutenzioneHome.class);
        click(manutenzione, entry);
        return manutenzione;
    }

    /** The texts of one view of every row of the screen's list. */
    private static List<String> column(Activity screen, int id) {
        // The list to read depends on the screen: the survey and parts screens have their own list
        // ids, and every status screen uses listAppuntamento.
        ListView list = screen.findViewById(screen instanceof SurveyQuestionActivity ? R.id.surveyList
                : screen instanceof DettaglioLavoroActivity ? R.id.listview : R.id.listAppuntamento);
        List<String> texts = new ArrayList<>();
        for (View row : children(list)) texts.add(((TextView) row.findViewById(id)).getText().toString());
        return texts;
    }

    /** The repairs list as it reads, under the pull header: section titles, and supplier with acceptance time. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Header views are skipped by starting at getHeaderViewsCount. A row without a title view
        // is a section title, read from text1; any other row joins supplier and time with one
        // space.
        for (View row : children(list).subList(list.getHeaderViewsCount(), list.getChildCount())) {
            TextView title = row.findViewById(R.id.txtTitleChildElenco);
            rows.add(title == null ? ((TextView) row.findViewById(android.R.id.text1)).getText().toString()
                    : title.getText() + " " + ((TextView) row.findViewById(R.id.txtTimeChildElenco)).getText());
        }
        return rows;
    }

    private static View row(ListView list, String text) {
        // Indexes the first row that contains the text, shifted by the header count to reach the
        // list's child view.
        return children(list).get(rows(list).indexOf(matching(rows(list), text)) + list.getHeaderViewsCount());
    }

    /**
     * Fails the test and prints every row when none contains the text.
     */
    private static String matching(List<String> rows, String text) {
        for (String row : rows) if (row.contains(text)) return row;
        throw new AssertionError(text + " not in " + rows);
    }

    /** Taps the row showing the text, as the list does, and answers the detail screen it starts, with its repair. */
    private static Intent tap(ListView list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        // The row must be enabled, so title rows can't be tapped; performItemClick then calls the
        // list's listener as a real tap would.
        assertTrue(list.getAdapter().isEnabled(position));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // The started intent is read from the activity that owns the list.
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(ElencoRiparazioniDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int repair(Intent detail) {
        return ((ElencoRiparazioniData) detail.getSerializableExtra("elencoRiparazioniData")).getIdRiparazioni();
    }

    private static ElencoRiparazioniDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(ElencoRiparazioniDetailActivity.class, intent).setup().get();
    }

    private static void drag(View view, float fromY, float toY, int... actions) {
        // The first action is at fromY and each later one at toY, all at x 50, and the later
        // events are stamped 10 ms after the first.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[0], 50, fromY, 0));
        for (int i = 1; i < actions.length; i++) view.dispatchTouchEvent(MotionEvent.obtain(0, 10, actions[i], 50, toY, 0));
    }

    private static boolean ticked(Activity detail, int id) {
        // A box counts as ticked when its button drawable was created from R.drawable.checked.
        return shadowOf(((CheckBox) detail.findViewById(id)).getButtonDrawable()).getCreatedFromResId() == R.drawable.checked;
    }

    /** The stored answers of mario.rossi (id 101) for a repair, as question=answer. */
    private List<String> answers(String repair) {
        // Keeps only the rows for this repair and user 101, in table order.
        List<String> answers = new ArrayList<>();
        for (Map<String, String> row : service.table("UserSurvey")) {
            if (repair.equals(row.get("RIPARAZIONEID")) && "101".equals(row.get("IDUSER"))) {
                answers.add(row.get("IDSURVEYQUESTION") + "=" + row.get("ANSWER"));
            }
        }
        return answers;
    }
}
