/*
 * Shows a form for booking an appointment at a service centre, checks it, and submits it as one
 * SOAP request whose boolean reply is shown to the user. onCreate binds the views and fills the
 * centre name, plus one preselected service, from the launching intent's extras. Touching any of
 * the three proposed-date fields records which field it was in type, then opens a date picker and,
 * after a valid date, a time picker. setTime writes the combined strDate and strTime into that
 * field. The send button validates the form and starts BaseAsyncTask with this activity as
 * listener. doBackGround builds the request from the current field values, and onTaskComplete
 * reports the outcome.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.UncaughtExceptionUtil;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.InvalidParameterException;
import java.util.Calendar;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AppuntamentoActivity extends Activity implements KeyInterface,
		AsyncTaskCompleteListener<ClsResponse>, View.OnTouchListener {

	@Bind(R.id.txtHeader)
	protected TextView txtHeader;
	@Bind(R.id.linearInfo)
	protected LinearLayout linearInfo;
	@Bind(R.id.linearLogout)
	protected LinearLayout linearLogout;
	@Bind(R.id.editCentroServizi)
	protected EditText editCentroServizi;
	@Bind(R.id.editAddress1)
	protected EditText editAddress1;
	@Bind(R.id.editAddress2)
	protected EditText editAddress2;
	@Bind(R.id.editAddress3)
	protected EditText editAddress3;
	@Bind(R.id.editNominativo)
	protected EditText editNominativo;
	@Bind(R.id.editTelefone)
	protected EditText editTelefone;
	@Bind(R.id.checkRiparazioneMec)
	protected CheckBox checkRiparazioneMec;
	@Bind(R.id.checkTagliandoMec)
	protected CheckBox checkTagliandoMec;
	@Bind(R.id.checkRiparazioneCar)
	protected CheckBox checkRiparazioneCar;
	@Bind(R.id.checkRilevazioneDanniCar)
	protected CheckBox checkRilevazioneDanniCar;
	@Bind(R.id.checkSostituzioneGom)
	protected CheckBox checkSostituzioneGom;
	@Bind(R.id.checkCambioGom)
	protected CheckBox checkCambioGom;
	@Bind(R.id.checkCristalliAlt)
	protected CheckBox checkCristalliAlt;
	@Bind(R.id.checkRitiroNuovoAlt)
	protected CheckBox checkRitiroNuovoAlt;
	@Bind(R.id.checkRestituzioneVettureAlt)
	protected CheckBox checkRestituzioneVettureAlt;
	@Bind(R.id.checkRevisioneAlt)
	protected CheckBox checkRevisioneAlt;
	@Bind(R.id.editNote)
	protected EditText editNote;

	/**
	 * The second constant is the response type that callWebservice requests and that
	 * onTaskComplete checks for.
	 */
	public final int mGetResponseString = 1;
	public final int mGetResponseSoapPrimitive = 2;

	private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;
	private Url mUrl = null;
	/**
	 * Tags the single request this screen sends. callSoapMethod only calls the server when it
	 * receives this code, and onTaskComplete ignores results carrying any other code.
	 */
	private Integer requestCodeForInsertAppointment = 100;
	private Bundle mBundle = null;
	/**
	 * mYear, mMonth and mDay hold the date picked last, with the month zero-based as in Calendar.
	 * hour and minute hold the time picked last. type selects the field the picked date and time
	 * go into: 1, 2 or 3 for editAddress1 to editAddress3. It stays 0 until a field is touched,
	 * and with 0 nothing is written.
	 */
	private int mYear = 0, mMonth = 0, mDay = 0, hour = 0, minute = 0, type = 0;
	/**
	 * strDate holds the picked date as dd-MM-yyyy and strTime the picked time as HH:mm.
	 * strFornitori and strIndirizzo come from the intent extras and are sent to the server
	 * unchanged, except that the first is trimmed.
	 */
	private String strDate = "", strTime = "", strFornitori = "", strIndirizzo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_appuntamento);
		// Must come after setContentView and before any field is used, because the fields stay
		// null until the generated binder assigns them.
		ButterKnife.bind(this);
		txtHeader.setText(getResources().getString(R.string.appuntamento));
		mUrl = new Url(this);
		UncaughtExceptionUtil.init();
		initControls();

		// Expects the extras FORNITORI, INDIRIZZO and from_class. from_class decides which one
		// service box starts checked. It also swaps in the checked drawable, since setChecked
		// alone leaves the box's button image as it was.
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
			strFornitori = mBundle.getString("FORNITORI");
			strIndirizzo = mBundle.getString("INDIRIZZO");
			editCentroServizi.setText(strFornitori);
			if (mBundle.getString("from_class").equalsIgnoreCase("RitiroNuovo")) {
				checkRitiroNuovoAlt.setChecked(true);
				checkRitiroNuovoAlt.setButtonDrawable(R.drawable.checked);
			} else if (mBundle.getString("from_class").equalsIgnoreCase("RestituzioneVetture")) {
				checkRestituzioneVettureAlt.setChecked(true);
				checkRestituzioneVettureAlt.setButtonDrawable(R.drawable.checked);
			}
		}
	}

	/**
	 * Makes the three date fields respond to touches through onTouch, and starts the stored date
	 * at today.
	 */
	private void initControls() {
		editAddress1.setOnTouchListener(this);
		editAddress2.setOnTouchListener(this);
		editAddress3.setOnTouchListener(this);
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Shared handler for the three clickable views that the binder wires up, told apart by view
	 * id.
	 */
	@OnClick({ R.id.linearInfo, R.id.linearLogout, R.id.btnInviaApp })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linearInfo: {
				onBackPressed();
				overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
				break;
			}
			case R.id.linearLogout: {
				Utility.alertDialog(AppuntamentoActivity.this, getResources().getString(R.string.string_alert_logout), true, false);
				break;
			}
			case R.id.btnInviaApp: {
				checkValidation();
				break;
			}
		}
	}

	/**
	 * Checks the fields in order and shows only the first failure: name, then phone, then the
	 * first proposed date, then the service centre. The second and third dates are optional.
	 * Example: with a name, an empty phone and an empty first date, only the phone message
	 * appears. The request starts only when all four checks pass.
	 */
	private void checkValidation() {
		String strName = editNominativo.getText().toString().trim();
		String strPhone = editTelefone.getText().toString().trim();
		String strPro1 = editAddress1.getText().toString().trim();
		if (strName.length() > 0) {
			if (strPhone.length() > 0) {
				if (strPro1.length() > 0) {
					String strCentroSelct = editCentroServizi.getText().toString().trim();
					if (strCentroSelct.length() > 0) {
						callWebservice();
					} else {
						Utility.alertDialog(AppuntamentoActivity.this, getString(R.string.appuntamenti_is_not_successfully_submited), false,
								false);
					}
				} else {
					Utility.alertDialog(AppuntamentoActivity.this, getString(R.string.proposed_date_1_should_not_be_blank_please_select_first_date),
							false, false);
				}
			} else {
				Utility.alertDialog(AppuntamentoActivity.this,
						getString(R.string.contact_number_should_not_be_blank_please_enter_contact_number), false, false);
			}
		} else {
			Utility.alertDialog(AppuntamentoActivity.this, getString(R.string.appointment_name_should_not_be_blank_please_enter_name), false, false);
		}
	}

	/**
	 * Uses the Activity's managed dialogs. The first call for an id creates the dialog through
	 * onCreateDialog, and later calls show the same dialog again.
	 */
	private void setDateTime() {
		showDialog(DATE_DIALOG_ID);
	}

	static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;

	/**
	 * Builds the two picker dialogs. The date picker starts at the date the dialog is first
	 * created. The time dialog also copies the current hour and minute into the shared fields. The
	 * last argument false makes the time picker show a 12-hour clock, while the listener still
	 * receives a 24-hour hourOfDay.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar c = Calendar.getInstance();
		switch (id) {
			case DATE_DIALOG_ID:
				int mYear = c.get(Calendar.YEAR);
				int mMonth = c.get(Calendar.MONTH);
				int mDay = c.get(Calendar.DAY_OF_MONTH);
				return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			case TIME_DIALOG_ID:
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);
				return new TimePickerDialog(this, mTimeSetListener, hour, minute, false);
		}
		return null;
	}

	/**
	 * Stores the picked date and formats it, then either rejects it or goes on to the time picker.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			String strMonth = "", strDay = "";
			// The month arrives zero-based, so it is padded when month plus one is a single digit.
			// Example: monthOfYear 8 becomes "09", 9 becomes "10", and day 5 becomes "05", giving
			// strDate "05-09-" followed by the year.
			if (mMonth < 9) {
				strMonth = "0" + (mMonth + 1);
			} else {
				strMonth = String.valueOf(mMonth + 1);
			}
			if (mDay <= 9) {
				strDay = "0" + mDay;
			} else {
				strDay = String.valueOf(mDay);
			}
			strDate = strDay + "-" + strMonth + "-" + mYear;
			boolean blnErr = false;
			Calendar c = Calendar.getInstance();
			int currentMonth = c.get(Calendar.MONTH);
			int currentDay = c.get(Calendar.DAY_OF_MONTH);
			int currentYear = c.get(Calendar.YEAR);
			// Only today or a future date may be chosen; then ask for the time
			if (year < currentYear) {
				blnErr = true;
			} else if (year == currentYear) {
				if (mMonth < currentMonth) {
					blnErr = true;
				} else if (mMonth == currentMonth) {
					if (mDay < currentDay) {
						blnErr = true;
					} else {
						showDialog(TIME_DIALOG_ID);
					}
				} else if (mMonth >= currentMonth) {
					showDialog(TIME_DIALOG_ID);
				}
			} else if (year >= currentYear) {
				showDialog(TIME_DIALOG_ID);
			}
			if (blnErr) {
				Utility.alertDialog(AppuntamentoActivity.this, getString(R.string.please_select_current_or_future_date), false, false);
			}
		}
	};

	/**
	 * Formats the picked time, checks that the full picked date and time are not in the past, and
	 * writes it via setTime.
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			hour = hourOfDay;
			String strHour = "", strMin = "";
			if (hour <= 9) {
				strHour = "0" + hour;
			} else {
				strHour = String.valueOf(hour);
			}
			AppuntamentoActivity.this.minute = minute;
			if (AppuntamentoActivity.this.minute <= 9) {
				strMin = "0" + AppuntamentoActivity.this.minute;
			} else {
				strMin = String.valueOf(AppuntamentoActivity.this.minute);
			}
			strTime = strHour + ":" + strMin;
			boolean blnErr = false;
			Calendar c = Calendar.getInstance();
			int currentHour = c.get(Calendar.HOUR_OF_DAY);
			int currentMin = c.get(Calendar.MINUTE);
			Log.i("========= ", "currentHour == " + currentHour + " & currentMin ===== " + currentMin);

			// Combines the stored date with the picked hour and minute. c1 keeps the seconds and
			// milliseconds of the moment it was created, and c is created before it, so picking
			// the current minute today gives a diff of zero or more and passes. Example: at 14:30
			// today, picking 14:29 gives a negative diff and is rejected.
			Calendar c1 = Calendar.getInstance();
			c1.set(mYear, mMonth, mDay, hour, AppuntamentoActivity.this.minute);

			int selectedDateHour = c1.get(Calendar.HOUR_OF_DAY);
			int selectedDateMin = c1.get(Calendar.MINUTE);
			Log.i("========= ", "selectedDateHour == " + selectedDateHour + " & selectedDateMin ==== " + selectedDateMin);

			long diff = c1.getTimeInMillis() - c.getTimeInMillis();
			if (diff < 0) {
				blnErr = true;
			} else {
				setTime();
			}

			if (blnErr) {
				Utility.alertDialog(AppuntamentoActivity.this, getString(R.string.please_select_current_or_future_time), false, false);
				// Clears the field being edited so that a rejected time never leaves a value in
				// it.
				if (type == 1) {
					editAddress1.setText("");
				} else if (type == 2) {
					editAddress2.setText("");
				} else if (type == 3) {
					editAddress3.setText("");
				}
			}
		}

		// Writes "strDate strTime", for example "05-09-2024 10:30", into the field chosen by type
		// and moves the cursor to the end. callSoapMethod later parses that exact layout.
		private void setTime() {
			// A service appointment ("tagliando") must be before 12:00
			if (checkTagliandoMec.isChecked()) {
				// Example: hour 11 is accepted, while 12 or later shows the alert and leaves the
				// field as it was.
				if (hour < 12) {
					if (type == 1) {
						editAddress1.setText(strDate + " " + strTime);
						editAddress1.setSelection(editAddress1.getText().length());
					} else if (type == 2) {
						editAddress2.setText(strDate + " " + strTime);
						editAddress2.setSelection(editAddress2.getText().length());
					} else if (type == 3) {
						editAddress3.setText(strDate + " " + strTime);
						editAddress3.setSelection(editAddress3.getText().length());
					}
				} else {
					Utility.alertDialog(AppuntamentoActivity.this,
							getString(R.string.la_tipologia_dell_appuntamento_deve_avvenire_prima_delle_ore_12_00), false, false);
				}
			} else {
				if (type == 1) {
					editAddress1.setText(strDate + " " + strTime);
					editAddress1.setSelection(editAddress1.getText().length());
				} else if (type == 2) {
					editAddress2.setText(strDate + " " + strTime);
					editAddress2.setSelection(editAddress2.getText().length());
				} else if (type == 3) {
					editAddress3.setText(strDate + " " + strTime);
					editAddress3.setSelection(editAddress3.getText().length());
				}
			}
		}
	};

	/**
	 * The progress dialog opened here is closed in onTaskComplete. The two arguments, response
	 * type 2 and request code 100, reach doBackGround as its type and requestCode.
	 */
	private void callWebservice() {
		Utility.showCustomProgressDialog(AppuntamentoActivity.this, getString(R.string.loading));
		new BaseAsyncTask(AppuntamentoActivity.this).execute(mGetResponseSoapPrimitive, requestCodeForInsertAppointment);
	}

	@Override
	public void onTaskComplete(ClsResponse result) {
		Utility.dismissCustomProgressDialog();
		if (result != null) {
			if (result.getRequestCode() == requestCodeForInsertAppointment) {
				if (result.isSuccess()) {
					if (result.getResponseType() == 2) {
						getResponse(result);
					}
				} else {
					Utility.alertDialog(AppuntamentoActivity.this, result.getResult_String(), false, false);
				}
			}
		} else {
			Utility.alertDialog(AppuntamentoActivity.this, getString(R.string.problem_in_network_connection), false, false);
		}
	}

	/**
	 * The server's primitive reply is compared to "true" while ignoring case and surrounding
	 * spaces. Any other text counts as a failed submission.
	 */
	private void getResponse(ClsResponse result) {
		String str = result.getResult_Primitive().toString().trim();
		if (str.equalsIgnoreCase("true")) {
			Utility.alertDialog(AppuntamentoActivity.this, getString(R.string.appuntamenti_is_successfully_submited), false, true);
		} else {
			Utility.alertDialog(AppuntamentoActivity.this, getString(R.string.appuntamenti_is_not_successfully_submited), false, false);
		}
	}

	@Override
	public ClsResponse doBackGround(Integer type, int requestCode) {
		return callSoapMethod(type, requestCode);
	}

	/**
	 * Reads the form fields and adds them as request parameters in a fixed order, always including
	 * every parameter. The call is made only for the insert request code; for any other code, the
	 * response carries just that code. Every failure is turned into an unsuccessful response with
	 * a message, so nothing is thrown to the caller.
	 */
	private ClsResponse callSoapMethod(int type, int requestCode) {
		ClsResponse response = new ClsResponse();
		response.setRequestCode(requestCode);
		try {
			SoapClient mPropertiesWebService = new SoapClient(mUrl.getInsertAppointmentAction(), mUrl.getInsertAppointmentMethod(),
					mUrl.getNameSpace(), mUrl.getMainURL(AppuntamentoActivity.this), true);
			mPropertiesWebService.addParameter("Name", editNominativo.getText().toString().trim());
			mPropertiesWebService.addParameter("ContactNo", editTelefone.getText().toString().trim());
			// Converts the shown date into the form the request sends. Example: "05-09-2024 10:30"
			// becomes "2024-09-05T10:30:00". The first date is not empty-checked here because
			// checkValidation already required it.
			mPropertiesWebService.addParameter(
					"ProposedDate1",
					Utility.changeDateFormate(editAddress1.getText().toString().trim(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss")
							.trim());

			// Optional dates are sent as empty strings when blank, so the parameter list is the
			// same on every request.
			if (editAddress2.getText().toString().trim().length() > 0) {
				mPropertiesWebService.addParameter(
						"ProposedDate2",
						Utility.changeDateFormate(editAddress2.getText().toString().trim(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss")
								.trim());
			} else {
				mPropertiesWebService.addParameter("ProposedDate2", "");
			}

			if (editAddress3.getText().toString().trim().length() > 0) {
				mPropertiesWebService.addParameter(
						"ProposedDate3",
						Utility.changeDateFormate(editAddress3.getText().toString().trim(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss")
								.trim());
			} else {
				mPropertiesWebService.addParameter("ProposedDate3", "");
			}
			mPropertiesWebService.addParameter("idUser", PreferenceData.getId(AppuntamentoActivity.this));
			mPropertiesWebService.addParameter("fornitori", strFornitori.trim());
			mPropertiesWebService.addParameter("indrizzio", strIndirizzo);
			// Each service check box is sent as its own boolean parameter, true when checked and
			// false otherwise.
			if (checkRiparazioneMec.isChecked()) {
				mPropertiesWebService.addParameter("meccanicaRiparazione", true);
			} else {
				mPropertiesWebService.addParameter("meccanicaRiparazione", false);
			}
			if (checkTagliandoMec.isChecked()) {
				mPropertiesWebService.addParameter("tagliando", true);
			} else {
				mPropertiesWebService.addParameter("tagliando", false);
			}
			if (checkRiparazioneCar.isChecked()) {
				mPropertiesWebService.addParameter("carrozzeriaRiparazione", true);
			} else {
				mPropertiesWebService.addParameter("carrozzeriaRiparazione", false);
			}
			if (checkRilevazioneDanniCar.isChecked()) {
				mPropertiesWebService.addParameter("rilevazioneDanni", true);
			} else {
				mPropertiesWebService.addParameter("rilevazioneDanni", false);
			}
			if (checkSostituzioneGom.isChecked()) {
				mPropertiesWebService.addParameter("cambioGomme", true);
			} else {
				mPropertiesWebService.addParameter("cambioGomme", false);
			}
			if (checkCambioGom.isChecked()) {
				mPropertiesWebService.addParameter("cambioGommeStagionale", true);
			} else {
				mPropertiesWebService.addParameter("cambioGommeStagionale", false);
			}
			if (checkCristalliAlt.isChecked()) {
				mPropertiesWebService.addParameter("cristalli", true);
			} else {
				mPropertiesWebService.addParameter("cristalli", false);
			}
			if (checkRitiroNuovoAlt.isChecked()) {
				mPropertiesWebService.addParameter("ritironuovo", true);
			} else {
				mPropertiesWebService.addParameter("ritironuovo", false);
			}
			if (checkRestituzioneVettureAlt.isChecked()) {
				mPropertiesWebService.addParameter("restituzionevettura", true);
			} else {
				mPropertiesWebService.addParameter("restituzionevettura", false);
			}
			if (checkRevisioneAlt.isChecked()) {
				mPropertiesWebService.addParameter("revisione", true);
			} else {
				mPropertiesWebService.addParameter("revisione", false);
			}
			if (editNote.getText().toString().trim().length() > 0) {
				mPropertiesWebService.addParameter("reason", editNote.getText().toString().trim());
			} else {
				mPropertiesWebService.addParameter("reason", "");
			}
			// Marks success once the call returns, whatever value the server sent. getResponse
			// then decides from that value whether the appointment was accepted.
			if (requestCode == requestCodeForInsertAppointment) {
				SoapPrimitive result = mPropertiesWebService.executeCallResponse_getSoapPrimitive();
				response.setSuccess(true);
				response.setResult_Primitive(result);
				response.setResponseType(mGetResponseSoapPrimitive);
			}
		} catch (InvalidParameterException e) {
			response.setSuccess(false);
			response.setResult_String(getString(R.string.appuntamenti_is_not_successfully_submited));
			e.printStackTrace();
		} catch (SocketTimeoutException socketTimeout) {
			response.setSuccess(false);
			response.setResult_String(getString(R.string.please_check_internet_connection_));
			socketTimeout.printStackTrace();
		} catch (ConnectTimeoutException connectTimeOut) {
			response.setSuccess(false);
			response.setResult_String(getString(R.string.please_check_internet_connection_));
			connectTimeOut.printStackTrace();
		} catch (IOException e) {
			response.setSuccess(false);
			response.setResult_String(getString(R.string.appuntamenti_is_not_successfully_submited));
			e.printStackTrace();
		} catch (Exception e) {
			response.setSuccess(false);
			response.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
			e.printStackTrace();
		}
		return response;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.editAddress1: {
				type = 1;
				setDateTime();
				break;
			}
			case R.id.editAddress2: {
				type = 2;
				setDateTime();
				break;
			}
			case R.id.editAddress3: {
				type = 3;
				setDateTime();
				break;
			}
		}
		return false;
	}

	/**
	 * Adds the slide-back animation to the normal back navigation.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
	}
}
