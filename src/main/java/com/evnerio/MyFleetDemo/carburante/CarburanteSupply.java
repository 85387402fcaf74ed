/*
 * Activity that fetches a table of records from a SOAP service and lets the user submit a new
 * record built from date, time, editImporto, editLitri and editKmal. onCreate binds the views, and
 * initControls sets up input filters and the watchers that enable btnSalva, then starts the fetch.
 * Touching the date or time field opens a picker, whose listener stores the value sent to the
 * server in newDate or newTime. Both calls go through BaseAsyncTask with a pair of values, a
 * response type and a request code. doBackGround hands that same pair to callSoapMethod, and
 * onTaskComplete passes the result to getResponse. getResponse either rebuilds the table or, after
 * a positive insert reply, fetches again and clears the inputs.
 */
package com.evnerio.MyFleetDemo.carburante;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.ClsCarburanteData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Carburante Supply
 * 
 */
public class CarburanteSupply extends Activity implements View.OnTouchListener,KeyInterface,AsyncTaskCompleteListener<ClsResponse> {

	/******* Declaration *******/
	private Url mUrl = null;
	/**
	 * Header text, read from the launching intent's MenuName extra.
	 */
	String menuName;

	/******* Header Outlet *******/
	@Bind(R.id.txtHeader)
	protected TextView txtHeader;

	/******* Body Outlet *******/
	@Bind(R.id.editDate)
	protected EditText editDate;
	@Bind(R.id.editTime)
	protected EditText editTime;
	@Bind(R.id.editImporto)
	protected EditText editImporto;
	@Bind(R.id.editLitri)
	protected EditText editLitri;
	@Bind(R.id.editKmal)
	protected EditText editKmal;
	@Bind(R.id.btnSalva)
	protected Button btnSalva;
	@Bind(R.id.tableLayoutData)
	protected TableLayout tableLayoutData;
	
	/**
	 * Last date picked. mMonth is 1-based because onDateSet adds one to the picker's 0-based
	 * month.
	 */
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	/**
	 * Overwritten with the current time by onCreateDialog and with the picked time by onTimeSet.
	 */
	private int hour = 0;
	private int minute = 0;
	/**
	 * Server-format parts: newDate is "yyyy-MM-dd" and newTime is "THH:mm:00.000". Both stay empty
	 * until a picker sets them, and they are joined into dataRifornimento.
	 */
	String newDate = "", newTime = "";
	
	/**
	 * Ids passed to showDialog and resolved in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;

	/**
	 * Response kinds: 0 makes callSoapMethod return a SoapObject, and 2 makes it return a
	 * SoapPrimitive.
	 */
	public final int mGetResponseSoapObject= 0, mGetResponseSoapPrimitive = 2;
	private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;

	/**
	 * Tags each call. 100 selects the fetch method and the table parser, and 200 selects the
	 * insert method and the integer reply check.
	 */
	private Integer requestCodeForGetNotaspesa = 100;
	private Integer requestCodeForInsertNotaspesa = 200;
	/**
	 * Rows from the last fetch. The list is cleared before each refill, so rows never pile up
	 * across fetches.
	 */
	private ArrayList<ClsCarburanteData> mCarburanteItemArray = new ArrayList<ClsCarburanteData>();
	/**
	 * Decimal separator of the default locale, added to the characters the number fields accept.
	 */
	char separator;

	/****** Called when the activity is first created *******/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_carbunte_supply);

		// Must run after setContentView, because it looks the views up in the inflated layout, and
		// before initControls, which uses them.
		ButterKnife.bind(this);

		menuName = getIntent().getStringExtra("MenuName");
		// Created before initControls, because the fetch started there reads mUrl when building
		// the SOAP call.
		mUrl = new Url(this);

		initControls();
	}

	/******* Identify the Controls Layout *******/
	private void initControls() {

		// Any exception during setup is only printed, and the screen keeps whatever state it had
		// reached.
		try
		{
			txtHeader.setText(menuName);
			// Only the alpha is lowered here. The enabled state is first changed when a watcher or
			// picker listener runs.
			btnSalva.setAlpha(0.5f);

			// Touch rather than click opens the pickers. onTouch returns false, so the EditText
			// still handles the event itself.
			editDate.setOnTouchListener(this);
			editTime.setOnTouchListener(this);
			
			separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
			
			// Limits typed characters to digits plus the separator, for example "0123456789," in a
			// comma locale. It does not limit how many separators are typed.
			editImporto.setKeyListener(DigitsKeyListener.getInstance("0123456789"+separator));
			editLitri.setKeyListener(DigitsKeyListener.getInstance("0123456789"+separator));
			editKmal.setKeyListener(DigitsKeyListener.getInstance("0123456789"+separator));
			
			checkValid();
			
			// Shows the progress dialog and starts the fetch as soon as the screen is set up.
			callWebServiceForNotaspea();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	
	/**
	 * The three watchers share one rule: btnSalva is enabled with full alpha only when all five
	 * fields are non-empty, and otherwise it is disabled and dimmed. The date and time fields are
	 * not watched, so their picker listeners check the rule themselves.
	 */
	private void checkValid() {

		editImporto.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The watched field is read from s, its new text. For example, with editKmal
				// empty, typing into editImporto keeps btnSalva disabled at alpha 0.5.
				if (Utility.isNotEmpty(editDate.getText()
						.toString())
						&& Utility.isNotEmpty(editTime.getText()
								.toString())
						&& Utility.isNotEmpty(s.toString())
						&& Utility.isNotEmpty(editLitri
								.getText().toString())
						&& Utility.isNotEmpty(editKmal
								.getText().toString())) 
				{
					btnSalva.setEnabled(true);
					btnSalva.setAlpha(1f);
				} 
				else 
				{
					btnSalva.setEnabled(false);
					btnSalva.setAlpha(.5f);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {				
			}
		});

		editKmal.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (Utility.isNotEmpty(editDate.getText()
						.toString())
						&& Utility.isNotEmpty(editTime.getText()
								.toString())
						&& Utility.isNotEmpty(s.toString())
						&& Utility.isNotEmpty(editLitri
								.getText().toString())
						&& Utility.isNotEmpty(editImporto
								.getText().toString())) {
					btnSalva.setEnabled(true);
					btnSalva.setAlpha(1f);
				} else {
					btnSalva.setEnabled(false);
					btnSalva.setAlpha(.5f);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		editLitri.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (Utility.isNotEmpty(editDate.getText()
						.toString())
						&& Utility.isNotEmpty(editTime.getText()
								.toString())
						&& Utility.isNotEmpty(s.toString())
						&& Utility.isNotEmpty(editKmal
								.getText().toString())
						&& Utility.isNotEmpty(editImporto
								.getText().toString())) {
					btnSalva.setEnabled(true);
					btnSalva.setAlpha(1f);
				} else {
					btnSalva.setEnabled(false);
					btnSalva.setAlpha(.5f);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}
	
	/**
	 * Counts matching characters in a linear scan. It returns 0 for an empty string, and ("1,2,",
	 * ',') gives 2.
	 */
	public static int countOccurrences(String haystack, char needle) {
		int count = 0;
		for (int i = 0; i < haystack.length(); i++) {
			if (haystack.charAt(i) == needle) {
				count++;
			}
		}
		return count;
	}

	/******* For Click Event *******/
	@OnClick({R.id.btnSalva, R.id.linearLogout, R.id.linearInfo})
	public void onClick(View view)
	{
		// Receives clicks from all three ids that the binder wires up.
		switch (view.getId())
		{
		case R.id.linearInfo:
			// linearInfo behaves like Back, including the slide transition.
			onBackPressed();
			overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
			break;

		case R.id.linearLogout:
			Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
			break;

		case R.id.btnSalva:
			checkValidation();
			break;
		}
	}

	/******* For Validation *******/
	private void checkValidation() 
	{
		// Any field that is empty after trimming stops the submit with an alert.
		if (editDate.getText().toString().trim().length() == 0 || editTime.getText().toString().trim().length() == 0 || editImporto.getText().toString().trim().length() == 0 || editLitri.getText().toString().trim().length() == 0)
		{
			Utility.alertDialog(this,getString(R.string.inserire_tutti_i_campi_obbligatori), false, false);
		}
		else
		{
			// The keyboard is hidden before the progress dialog and the insert call start.
			Utility.hideKeyboard(this);
			callInsertCarburanteSupplyWebservice();
		}
	}

	/******* Call when touch on editText *******/
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Runs on every touch event, such as down, move and up. Managed dialogs are shown by id,
		// so repeated calls show the same dialog.
		switch (v.getId())
		{
		case R.id.editDate:
			setDate();
			break;

		case R.id.editTime:
			setTime();
			break;

		}

		return false;
	}

	@SuppressWarnings("deprecation")
	private void setDate() 
	{
		// showDialog calls onCreateDialog only the first time for each id and reuses that dialog
		// later. The preset date and time therefore come from the first opening.
		showDialog(DATE_DIALOG_ID);
	}

	@SuppressWarnings("deprecation")
	private void setTime() 
	{
		showDialog(TIME_DIALOG_ID);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view , int year, int monthOfYear ,int dayOfMonth) 
		{
			mYear = year;
			// Example: monthOfYear 2 and dayOfMonth 7 give mMonth 3, so the parts are "03" and
			// "07".
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			String monthString = String.valueOf(mMonth);
			if (mMonth <= 9) {
				monthString = "0" + mMonth;
			}

			String dayString = String.valueOf(mDay);
			if (mDay <= 9) {
				dayString = "0" + mDay;
			}

			newDate = mYear + "-" + monthString + "-" + dayString;
			// The server-format date is also stored through PreferenceData.setDateOra.
			PreferenceData.setDateOra(CarburanteSupply.this, mYear + "-" + monthString + "-" + dayString);

			// The field shows day-month-year, while newDate keeps year-month-day for the server.
			editDate.setText(dayString+"-"+monthString+"-"+mYear);
			
			// This check can only enable btnSalva. It has no branch that disables it.
			if (Utility.isNotEmpty(editDate.getText().toString()) 
					&& Utility.isNotEmpty(editTime.getText().toString()) 
					&& Utility.isNotEmpty(editImporto.getText().toString())
					&& Utility.isNotEmpty(editLitri.getText().toString())
					&& Utility.isNotEmpty(editKmal.getText().toString())
					) 
			{
				btnSalva.setEnabled(true);
				btnSalva.setAlpha(1f);
			}
		}		 
	};

	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener()
	{
		@Override
		public void onTimeSet(TimePicker view,int hourOfDay,int minuteOfHour)
		{
			// hourOfDay is 0–23 even in the 12-hour dialog. For example, hour 7 and minute 5 give
			// newTime "T07:05:00.000" and the field text "07:05:00".
			hour=hourOfDay;
			String hr = "" + hour ;
			String min ;
			if (hour <= 9) 
				hr = "0" + hour;

			minute=minuteOfHour;
			if (minute <= 9) 
				min = "0" + minute;
			else 
				min = String.valueOf(minute);

			newTime = "T"+ hr + ":" + min + ":00.000";
			PreferenceData.setTimeOra(CarburanteSupply.this, "T"+ hr + ":" + min + ":00.000");

			editTime.setText(hr+":"+min+":00");
			
			if (Utility.isNotEmpty(editDate.getText().toString()) 
					&& Utility.isNotEmpty(editTime.getText().toString()) 
					&& Utility.isNotEmpty(editImporto.getText().toString())
					&& Utility.isNotEmpty(editLitri.getText().toString())
					&& Utility.isNotEmpty(editKmal.getText().toString())
					) {
				btnSalva.setEnabled(true);
				btnSalva.setAlpha(1f);
			}
		}
	};

	@Override
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id)
	{
		// Current date and time in the default time zone, used to preset whichever picker is
		// created.
		final Calendar c = Calendar.getInstance();

		switch (id)
		{

		case DATE_DIALOG_ID:
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			return new DatePickerDialog(this, mDateSetListener, year, month, day);

		case TIME_DIALOG_ID:
			hour=c.get(Calendar.HOUR_OF_DAY);
			minute=c.get(Calendar.MINUTE);
			// false asks for a 12-hour display. onTimeSet still receives 24-hour values.
			return new TimePickerDialog(this, mTimeSetListener, hour, minute,false);

		}
		// Ids other than the two above get no dialog.
		return null;
	}

	/******* Call Web service for Get Notaspesa *******/
	private void callWebServiceForNotaspea() {
		Utility.showCustomProgressDialog(this, getString(R.string.loading));
		BaseAsyncTask task = new BaseAsyncTask(this);
		// The progress dialog shown above is dismissed later by the failure paths in
		// onTaskComplete or getResponse, or by setListData.
		task.execute(mGetResponseSoapObject,requestCodeForGetNotaspesa);
	}
	
	/******* Call Web service for Insert Notaspesa *******/
	private void callInsertCarburanteSupplyWebservice() {
		Utility.showCustomProgressDialog(this, getString(R.string.loading));
		BaseAsyncTask task = new BaseAsyncTask(this);
		// The insert call is paired with the primitive response type, because its reply is a
		// single value.
		task.execute(mGetResponseSoapPrimitive,requestCodeForInsertNotaspesa);
	}
	
	@Override
	public void onTaskComplete(ClsResponse response)
	{
		// A null response means the network alert. A failed response shows the message that
		// callSoapMethod stored in it.
		if (response != null) {

			if (response.getRequestCode() == requestCodeForGetNotaspesa || response.getRequestCode() == requestCodeForInsertNotaspesa ) {

				if (response.isSuccess()) {
					// Only the two known response types reach getResponse, which then tells the
					// calls apart by request code.
					if (response.getResponseType() == mGetResponseSoapObject || response.getResponseType() == mGetResponseSoapPrimitive) {
				
						getResponse(response);
					}
				}else{
					Utility.dismissCustomProgressDialog();
					Utility.alertDialog(this, response.getResult_String(), false, false);
				}
			}
		}else{
			Utility.dismissCustomProgressDialog();
			Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
		}
	}

	/******* Get response from server for Get Notaspesa *******/
	private void getResponse(ClsResponse response) 
	{
		try 
		{
			// Fetch path. The expected reply nests diffgram, then NewDataSet, then one child
			// SoapObject per row.
			if (response.getRequestCode() == requestCodeForGetNotaspesa){
				SoapObject mResult  = response.getResult_Soap();
				Log.i("Response", ">>> " + mResult.toString());
				
				if (mResult.hasProperty("diffgram")) 
				{
					mDiffGramSoapObjectNode = (SoapObject) mResult.getProperty("diffgram");

					if(mDiffGramSoapObjectNode.hasProperty("NewDataSet")){

						mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
						
						if (response.getRequestCode() == requestCodeForGetNotaspesa){
							mCarburanteItemArray.clear();
							// Old rows are removed before the refill, so a fetch after an insert
							// does not duplicate the table.
							tableLayoutData.removeAllViews();
							tableLayoutData.setVisibility(View.VISIBLE);
							// Fetch Datas
							for (int index = 0; index < mTableSoapObjectNode.getPropertyCount(); index++) {
								SoapObject mTempTableObjectSub = (SoapObject) mTableSoapObjectNode.getProperty(index);
								ClsCarburanteData mCarburanteItems = new ClsCarburanteData();

								if (mTempTableObjectSub.hasProperty("DATASPESA"))
									mCarburanteItems.setDataSpeas(mTempTableObjectSub.getProperty("DATASPESA").toString());

								if (mTempTableObjectSub.hasProperty("CURIMPORTOSPESA"))
									mCarburanteItems.setImporta(mTempTableObjectSub.getProperty("CURIMPORTOSPESA").toString());

								if (mTempTableObjectSub.hasProperty("QTA"))
									mCarburanteItems.setQta(mTempTableObjectSub.getProperty("QTA").toString());

								if (mTempTableObjectSub.hasProperty("PREZZOUNITARIO"))
									mCarburanteItems.setPrezza(mTempTableObjectSub.getProperty("PREZZOUNITARIO").toString());

								if (mTempTableObjectSub.hasProperty("KMVEICOLO"))
									mCarburanteItems.setKm(mTempTableObjectSub.getProperty("KMVEICOLO").toString());
								
								mCarburanteItemArray.add(mCarburanteItems);
							}
							// setListData builds the rows and dismisses the progress dialog.
							setListData();
						}
					}else{
						// A reply without NewDataSet or diffgram hides the table and shows the
						// nessun_dato message.
						tableLayoutData.setVisibility(View.GONE);
						Utility.dismissCustomProgressDialog();
						Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
					}
				
				}else{		
					tableLayoutData.setVisibility(View.GONE);
					Utility.dismissCustomProgressDialog();
					Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
				}
			}else{
				// A reply that is not an integer throws and is reported by the catch below.
				// Any value above 0 counts as a successful insert.
				int returnValueFromServer = Integer.parseInt(response.getResult_Primitive().toString());
				if (returnValueFromServer > 0) 
				{
					Utility.dismissCustomProgressDialog();
					Toast.makeText(this, R.string.richiesta_memorizzata_, Toast.LENGTH_LONG).show();
					
					// Refetches so the new record appears in the table. Clearing the fields
					// afterwards also fires the text watchers, which disable and dim btnSalva.
					callWebServiceForNotaspea();
					
					editDate.setText("");
					editTime.setText("");
					editImporto.setText("");
					editKmal.setText("");
					editLitri.setText("");
				}else{
					Utility.dismissCustomProgressDialog();
					Toast.makeText(this, R.string.errore_durante_l_inserimento_provare_pi_tardi_, Toast.LENGTH_LONG).show();
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
			Utility.dismissCustomProgressDialog();
			Utility.alertDialog(this, getString(R.string.there_is_some_problem_in_network_please_try_again_), false, false);
		}
	}

	/******* For Set Data in List *******/
	private void setListData() {

		// Builds one TableRow per item, with columns in this order: date, getImporta, getQta,
		// getPrezza and getKm.
		if (mCarburanteItemArray.size() > 0) 
		{
			for (int i = 0; i < mCarburanteItemArray.size(); i++)
			{
				final TableRow mTableRow = new TableRow(this);

				Typeface normalTypeFace = Typeface.createFromAsset(getAssets(),
						"fonts/Montserrat-Light.otf");

				// Width 0 with weight 1.0 splits each row into five equal columns, and all five
				// views share these params.
				TableRow.LayoutParams mTableRowLayoutParams = new TableRow.LayoutParams(
						0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

				mTableRowLayoutParams.setMargins(10, 0, 10, 0);
				mTableRowLayoutParams.gravity = Gravity.CENTER_VERTICAL;

				final TextView txtDate = new TextView(this);
				txtDate.setLayoutParams(mTableRowLayoutParams);
				txtDate.setGravity(Gravity.CENTER);
				txtDate.setTextColor(Color.BLACK);
				txtDate.setTypeface(normalTypeFace);
				txtDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

				if (mCarburanteItemArray.get(i).getDataSpeas() != null && mCarburanteItemArray.get(i).getDataSpeas().length() > 0)
				{
					// Converts the server timestamp from "yyyy-MM-dd'T'HH:mm:ssZ" to "dd-MM-yyyy
					// HH:mm". A null or empty value leaves the cell blank.
					txtDate.setText(Utility.changeDateFormate(mCarburanteItemArray.get(i).getDataSpeas().trim(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
				}

				final TextView txtLuogo = new TextView(this);
				txtLuogo.setLayoutParams(mTableRowLayoutParams);
				txtLuogo.setGravity(Gravity.CENTER);
				txtLuogo.setTextColor(Color.BLACK);
				txtLuogo.setTypeface(normalTypeFace);
				txtLuogo.setText(mCarburanteItemArray.get(i).getImporta().trim());
				txtLuogo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

				final TextView txtLitri = new TextView(this);
				txtLitri.setLayoutParams(mTableRowLayoutParams);
				txtLitri.setGravity(Gravity.CENTER);
				txtLitri.setTextColor(Color.BLACK);
				txtLitri.setTypeface(normalTypeFace);
				txtLitri.setText(""+mCarburanteItemArray.get(i).getQta().trim());
				txtLitri.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

				final TextView txtImporto = new TextView(this);
				txtImporto.setLayoutParams(mTableRowLayoutParams);
				txtImporto.setGravity(Gravity.CENTER);
				txtImporto.setTextColor(Color.BLACK);
				txtImporto.setTypeface(normalTypeFace);
				txtImporto.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));
				// A null value shows an empty cell.
				if (mCarburanteItemArray.get(i).getPrezza() !=null){
					txtImporto.setText(""+mCarburanteItemArray.get(i).getPrezza().trim());
				}else{
					txtImporto.setText("");
				}

				final TextView txtKM = new TextView(this);
				txtKM.setLayoutParams(mTableRowLayoutParams);
				txtKM.setGravity(Gravity.CENTER);
				txtKM.setTextColor(Color.BLACK);
				txtKM.setTypeface(normalTypeFace);
				txtKM.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

				if (Utility.isNotEmpty(mCarburanteItemArray.get(i).getKm())){
					txtKM.setText(""+mCarburanteItemArray.get(i).getKm().trim());
				}else{
					txtKM.setText("");
				}

				// runOnUiThread runs at once when called on the UI thread and posts otherwise. The
				// progress dialog is dismissed once per row.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mTableRow.setPadding(0, (int) getResources().getDimension(R.dimen.margin_default_12dp), 0, (int) getResources().getDimension(R.dimen.margin_default_12dp));

						mTableRow.addView(txtDate);
						mTableRow.addView(txtLuogo);
						mTableRow.addView(txtLitri);
						mTableRow.addView(txtImporto);
						mTableRow.addView(txtKM);

						tableLayoutData.addView(mTableRow);

						Utility.dismissCustomProgressDialog();
					}
				});

			}
		}
	}

	@Override
	public ClsResponse doBackGround(Integer responseSoapObject, int mRequestCode) {
		// Gets the same response type and request code pair that was passed to execute.
		return callSoapMethod(responseSoapObject,mRequestCode);
	}

	/******* Call the Server and get response from server *******/
	private ClsResponse callSoapMethod(int responseType, int requestCode )
	{
		SoapClient callSoap = null;
		ClsResponse mClsResponse = new ClsResponse();
		mClsResponse.setRequestCode(requestCode);
		try
		{
			// The request code picks the SOAP method and its parameters. Both calls send
			// idContratto and idUtente from PreferenceData.
			if (requestCode == requestCodeForGetNotaspesa )
			{
				callSoap = new SoapClient(mUrl.getgetNotaspesaAction(), mUrl.getgetNotaspesaMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
				callSoap.addParameter("idContratto", "" + PreferenceData.getIdContratto(this));
				callSoap.addParameter("idUtente", "" + PreferenceData.getIdUtente(this));

			} else if(requestCode == requestCodeForInsertNotaspesa)
			{
				callSoap = new SoapClient(mUrl.getInsertNotaspesaAction(), mUrl.getInsertNotaspesaMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
				callSoap.addParameter("idContratto", "" + PreferenceData.getIdContratto(this));
				callSoap.addParameter("idUtente", "" + PreferenceData.getIdUtente(this));
				// Joins the stored parts, for example "yyyy-MM-dd" + "T07:05:00.000". The three
				// numbers are sent as typed, including the locale separator.
				callSoap.addParameter("dataRifornimento", newDate+newTime);
				callSoap.addParameter("importoRifornimento", ""+editImporto.getText().toString());
				callSoap.addParameter("litriRifornimento", ""+editLitri.getText().toString());
				callSoap.addParameter("km", ""+editKmal.getText().toString());
			}

			// Success is set only after the call returns, so any exception leaves it false. The
			// matching catch then stores the message shown to the user.
			if (responseType == mGetResponseSoapPrimitive) {

				SoapPrimitive callSoapResponseSoapPrimitive = callSoap.executeCallResponse_getSoapPrimitive();
				mClsResponse.setSuccess(true);
				mClsResponse.setResult_Primitive(callSoapResponseSoapPrimitive);
				mClsResponse.setResponseType(responseType);

			}
			else if (responseType == mGetResponseSoapObject)
			{
				SoapObject callSoapResponseSoapObject = callSoap.executeCallResponse_getSoapObject();
				mClsResponse.setSuccess(true);
				mClsResponse.setResult_Soap(callSoapResponseSoapObject);
				mClsResponse.setResponseType(responseType);
			}

		} catch (SocketTimeoutException e) 
		{
			mClsResponse.setSuccess(false);
			mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		} catch (ConnectTimeoutException e) 
		{
			mClsResponse.setSuccess(false);
			mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		} catch (IOException e) 
		{
			mClsResponse.setSuccess(false);
			mClsResponse.setResult_String(getString(R.string.problem_in_connection_));
			e.printStackTrace();
		} catch (Exception e)
		{
			mClsResponse.setSuccess(false);
			mClsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
			e.printStackTrace();
		}

		// The request code is always set, so onTaskComplete can route failures too. The response
		// type is set only on success.
		return mClsResponse;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Adds the slide transition after the default Back handling.
		overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);		}

		/******* Keeps at most one decimal separator in the watched field *******/
		private class CustomTextWatcher implements TextWatcher {
		    /**
		     * The field whose text this watcher trims.
		     */
		    private EditText mEditText;

		    public CustomTextWatcher(EditText e) {
		        mEditText = e;
		    }
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        // Counts separators in the whole current text. More than one removes the last
		        // character, so "1,2," becomes "1,2".
		        int occurs = countOccurrences(mEditText.getText().toString(), separator);
				if (occurs > 1) {
					// Detaches before setText, because setText would call onTextChanged again and
					// re-enter this check. A new watcher is attached afterwards.
					mEditText.removeTextChangedListener(this);
					mEditText.setText(mEditText.getText().toString().substring(0, mEditText.getText().toString().length() - 1));
					// Puts the caret at the end of the shortened text.
					mEditText.setSelection(mEditText.getText().toString().length());
					mEditText.addTextChangedListener(new CustomTextWatcher(mEditText));
				}
		    }
		    public void afterTextChanged(Editable s) {
				
			}
		 }
}
