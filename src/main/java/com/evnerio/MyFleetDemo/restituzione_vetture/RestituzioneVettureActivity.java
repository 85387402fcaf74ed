/*
 * Loads the termination record tied to the stored contract code and shows its supplier, address,
 * dates and rating, then lets the user send a new vehicle return date and time. Each SOAP call
 * goes through BaseAsyncTask with the activity as its listener. The call carries a response-type
 * code and a request code: doBackGround builds the call, and onTaskComplete routes the returned
 * ClsResponse. vettureData is filled by the load call and read later by the update call and by the
 * intents for the survey and appointment screens. newTime is filled only by the chained date and
 * time pickers. Sending therefore needs both a successful load, which supplies a non-zero
 * IdTermination, and a date and time chosen in this session.
 */
package com.evnerio.MyFleetDemo.restituzione_vetture;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.RestituzioneVettureData;
import com.evnerio.MyFleetDemo.elenco_riparazioni.SurveyQuestionActivity;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.ricerca_riparatore.AppuntamentoActivity;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Calendar;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The touch listener is registered only on the return-date field, where it opens the pickers.
 */
public class RestituzioneVettureActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>, View.OnTouchListener {

	@Bind(R.id.txtHeader) protected TextView txtHeader;
	@Bind(R.id.txtCentroServizi) protected TextView txtCentroServizi;
	@Bind(R.id.txtLocalita) protected TextView txtLocalita;
	@Bind(R.id.txtProvincia) protected TextView txtProvincia;
	@Bind(R.id.txtIndirizzo) protected TextView txtIndirizzo;
	@Bind(R.id.txtCap) protected TextView txtCap;
	@Bind(R.id.txtRating) protected TextView txtRating;
	
	@Bind(R.id.txtDataVetture) protected TextView txtDataVetture;
	@Bind(R.id.txtDataVettureDisponible) protected TextView txtDataVettureDisponible;
	@Bind(R.id.txtDataRitiroVettura) protected TextView txtDataRitiroVettura;
	@Bind(R.id.editDataRitiroVettura) protected EditText editDataRitiroVettura;
	
	@Bind(R.id.btnInviaRitro) protected Button btnInviaRitro;
	@Bind(R.id.btnValutazioneServizio) protected Button btnValutazioneServizio;
	
	@Bind(R.id.layoutRating) protected LinearLayout layoutRating;
	@Bind(R.id.ratingBar) protected RatingBar ratingBar;
	
	/**
	 * Response-type codes that callSoapMethod uses to choose how to read the result: 0 reads a
	 * SoapObject (the load call), 2 reads a SoapPrimitive (the update call).
	 */
	public final int mGetResponseSoapObject = 0;
	
	public final int mGetResponseSoapPrimitive = 2;
	private SoapObject mDiffGramSoapObjectNode = null;
	private SoapObject mTableSoapObjectNode = null;
	private Url mUrl = null;
	/**
	 * Request codes that tag each call: 100 is the load, 200 is the update. onTaskComplete ignores
	 * responses carrying any other code.
	 */
	private Integer requestCodeForTerminationByCodiceContratto = 100;
	private Integer updateRequestCode = 200;

	/**
	 * The date and time last chosen in the pickers. mMonth becomes 1-based once onDateSet has run.
	 */
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	private int hour = 0;
	private int minute = 0;

	/**
	 * strDate holds year-month-day for the service and showDate holds day-month-year for display.
	 * newTime joins the service forms and is empty until a time has been picked.
	 */
	private String strDate = "";
	private String strTime = "";
	private String newTime = "";
	private String showDate = "";
	private String showTime = "";

	static final int DATE_DIALOG_ID = 0;
	static final int TIME_DIALOG_ID = 1;
	
	/**
	 * Holds an empty RestituzioneVettureData until a load succeeds. onClick refuses to send while
	 * its IdTermination is 0.
	 */
	private RestituzioneVettureData vettureData = new RestituzioneVettureData();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_ritro_nuovo);
		// Binding must come after setContentView, so the views exist, and before initControls,
		// which uses the bound fields.
		ButterKnife.bind(this);

		// mUrl has to exist before initControls starts the first call, because callSoapMethod
		// reads the endpoint from it.
		mUrl = new Url(this);
		initControls();
	}

	private void initControls()
	{
		txtHeader.setText(R.string.restituzione);
		txtDataVetture.setText(R.string.data_scadenza_contratto);
		txtDataRitiroVettura.setText(R.string.data_restituzione_vettura);
				
		editDataRitiroVettura.setOnTouchListener(this);

		// The load call starts as soon as the screen is built, with no user action.
		callWebService();
	}

	private void callWebService()
	{
		// The progress dialog is dismissed on every outcome: in onTaskComplete on failure, and in
		// getResponse or setData on success.
		Utility.showCustomProgressDialog(this, getString(R.string.loading));
		Integer responseType = mGetResponseSoapObject;
		new BaseAsyncTask(this).execute(responseType, requestCodeForTerminationByCodiceContratto);

	}

	@OnClick({R.id.btnAppuntemento, R.id.btnInviaRitro, R.id.linearInfo, R.id.linearLogout, R.id.btnValutazioneServizio})
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnAppuntemento:
				callAppuntamentoActivity();
				break;
			
			case R.id.btnInviaRitro:
				// Text alone is not enough, because setData pre-fills this field with the stored
				// return date. newTime is set only after the user picks both a date and a time, so
				// a pre-filled field cannot be sent as it is.
				if(editDataRitiroVettura.getText().toString().trim().length()>0 && newTime.length()>0)
				{
					// An IdTermination of 0 means no load has supplied a record to update, for
					// example when the load failed.
					if(vettureData.getIdTermination()!=0)
					{
						callUpdateDeliveyService();
					}
					else
						Utility.alertDialog(RestituzioneVettureActivity.this, getString(R.string.dati_non_inseriti_correttamente), false, false);
				}
				else
					Utility.alertDialog(RestituzioneVettureActivity.this, getString(R.string.inserire_data_ritiro_vettura_), false, false);
				break;
			
			case R.id.btnValutazioneServizio:
				callSurveyQuestionActivity();
				overridePendingTransition(R.anim.slide_from_right,
						R.anim.slide_to_left);
				break;

			case R.id.linearInfo:
				onBackPressed();
				overridePendingTransition(R.anim.slide_to_right,
						R.anim.slide_from_left);
				break;

			case R.id.linearLogout:
				Utility.alertDialog(RestituzioneVettureActivity.this, getString(R.string.string_alert_logout), true, false);
				break;
		}

	}
	
	/**
	 * Starts the update call. The service's answer is read as a primitive and compared with "true"
	 * in getResponse.
	 */
	private void callUpdateDeliveyService() {
		
		Utility.showCustomProgressDialog(this, getString(R.string.loading));
		Integer responseType = mGetResponseSoapPrimitive;
		new BaseAsyncTask(this).execute(responseType, updateRequestCode);

	}
	
	private void callSurveyQuestionActivity() {

		Intent intentRiparazioneList = new Intent(RestituzioneVettureActivity.this,SurveyQuestionActivity.class);
		if(vettureData!=null)
		{
			// The termination id is sent under the key "idriparazione", together with the verify
			// flag and survey type 4.
			intentRiparazioneList.putExtra("idriparazione", vettureData.getIdTermination());
			intentRiparazioneList.putExtra("ISVERIFY", vettureData.getIsVerify());
		}
		intentRiparazioneList.putExtra("surveytype", 4);
		startActivity(intentRiparazioneList);

	}
	
	private void callAppuntamentoActivity()
	{
		Intent intent = new Intent(RestituzioneVettureActivity.this, AppuntamentoActivity.class);
		// The supplier and address extras are added only when they are non-empty. An empty value
		// therefore reaches AppuntamentoActivity as a missing extra.
		if(vettureData.getFornitore()!=null && vettureData.getFornitore().length()>0)
			intent.putExtra("FORNITORI", vettureData.getFornitore());
		
		if(vettureData.getIndirizzo()!=null && vettureData.getIndirizzo().length()>0)
			intent.putExtra("INDIRIZZO", vettureData.getIndirizzo());
		
		intent.putExtra("from_class", "RestituzioneVetture");
		startActivity(intent);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// onTouch runs for each motion event, but showDialog reuses the dialog kept for an id, so
		// repeated touches reopen the same picker. Returning false leaves the event unconsumed.
		switch (v.getId())
		{
			case R.id.editDataRitiroVettura:
				showDialog(DATE_DIALOG_ID);
				break;
				
			default:
				break;
		}
		return false;
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{

		// The current date and time seed the pickers. Because the activity keeps managed dialogs
		// per id, this runs only the first time each id is shown.
		final Calendar c = Calendar.getInstance();
		DatePickerDialog _date;
		switch (id)
		{
			case DATE_DIALOG_ID:

				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				int day = c.get(Calendar.DAY_OF_MONTH);

				// set date picker as current date
				_date = new DatePickerDialog(this, mDateSetListener, year, month, day);

				return _date;

			case TIME_DIALOG_ID:

				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);
				// Passing false opens the time picker in 12-hour mode. The listener still receives
				// the hour as 0 to 23.
				return new TimePickerDialog(this, mTimeSetListener, hour, minute, false);
		}
		// Any id other than the two dialog ids gets no dialog.
		return null;
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{

			mYear = year;
			// DatePicker months are 0-based. For example, index 2 becomes 3 here and is then
			// padded to "03".
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;

			String strMonth = "", strDay = "";
			// Single-digit values get a leading zero so every part has two digits: month 3 gives
			// "03", while month 11 stays "11".
			if (mMonth <= 9)
				strMonth = "0" + mMonth;
			else
				strMonth = String.valueOf(mMonth);

			if (mDay <= 9)
				strDay = "0" + mDay;
			else
				strDay = String.valueOf(mDay);

			strDate = mYear + "-" + strMonth + "-" + strDay;
			showDate = strDay + "-" + strMonth + "-" + mYear;

			// Choosing a date alone does not set newTime. The time dialog that opens next
			// completes the value.
			showDialog(TIME_DIALOG_ID);
		}

	};

	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener()
	{

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour)
		{
			hour = hourOfDay;
			String strHour = "";
			// For example, hour 9 and minute 5 give "09" and "05", then strTime "09:05:00" and
			// showTime "09:05".
			if (hour <= 9)
				strHour = "0" + hour;
			else
				strHour = String.valueOf(hour);
			minute = minuteOfHour;

			String strMinute = "";
			if (minute <= 9)
				strMinute = "0" + minute;
			else
				strMinute = String.valueOf(minute);

			strTime = strHour + ":" + strMinute + ":" + "00";
			showTime = strHour + ":" + strMinute;
			// Joins the date and time with "T" and no zone. This value is the one sent as
			// dataRiconsegnaVettura.
			newTime = strDate + "T" + strTime;
			// The field shows the display form, while newTime keeps the service form.
			editDataRitiroVettura.setText(showDate + " " + showTime);
		}
	};

	@Override
	public void onTaskComplete(ClsResponse mClsResponse) {
		boolean flag = false;
		if (null != mClsResponse)
		{
			// A response is accepted if it carries either request code. Any other code falls
			// through with no dialog change.
			flag = (mClsResponse.getRequestCode() == requestCodeForTerminationByCodiceContratto.intValue()) | (mClsResponse.getRequestCode() == updateRequestCode.intValue());
			if (flag)
			{
				if (mClsResponse.isSuccess())
				{

					if (mClsResponse.getResponseType() == mGetResponseSoapObject || mClsResponse.getResponseType() == mGetResponseSoapPrimitive )
					{
						getResponse(mClsResponse);
					}
				}
				else
				{
					Utility.dismissCustomProgressDialog();
					// On failure, getResult_String holds the message set by one of the catch
					// blocks in callSoapMethod.
					Utility.alertDialog(RestituzioneVettureActivity.this, mClsResponse.getResult_String(), false, false);
				}
			}
		}
		else
		{
			Utility.dismissCustomProgressDialog();
			// A null response is reported as a network problem.
			Utility.alertDialog(RestituzioneVettureActivity.this, getString(R.string.problem_in_network_connection), false, false);
		}
	}

	/**
	 * Handles a successful response. The load call fills vettureData from the first row of
	 * diffgram/NewDataSet, and any other code is treated as the update result. Any parse error,
	 * such as a non-numeric CAP or IDTERMINATION, is printed, the progress dialog is dismissed
	 * and a no-data message is shown.
	 */
	private void getResponse(ClsResponse mClsResponse)
	{
		try{
			if(mClsResponse.getRequestCode() == requestCodeForTerminationByCodiceContratto)
			{
				SoapObject soap = mClsResponse.getResult_Soap();
				if(soap.hasProperty("diffgram"))
				{
					mDiffGramSoapObjectNode = (SoapObject) soap.getProperty("diffgram");
					if(mDiffGramSoapObjectNode.hasProperty("NewDataSet"))
					{
						mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
						// Only the first row is read. An empty NewDataSet makes this lookup throw,
						// and the catch below then shows the no-data message.
						SoapObject soapObject = (SoapObject) mTableSoapObjectNode.getProperty(0);
						// A new object is used so that any column missing from this row keeps its
						// default rather than a value from an earlier load.
						vettureData = new RestituzioneVettureData();
						if(soapObject.hasProperty("FORNITORE"))
							vettureData.setFornitore(soapObject.getProperty("FORNITORE").toString());
						
						if(soapObject.hasProperty("PARTITAIVA"))
							vettureData.setPartitaIVA(Long.valueOf(soapObject.getProperty("PARTITAIVA").toString()));
						
						if(soapObject.hasProperty("CITTA"))
							vettureData.setCitta(soapObject.getProperty("CITTA").toString());
						
						if(soapObject.hasProperty("INDIRIZZO"))
							vettureData.setIndirizzo(soapObject.getProperty("INDIRIZZO").toString());
						
						if(soapObject.hasProperty("PROVINCIA"))
							vettureData.setProvincia(soapObject.getProperty("PROVINCIA").toString());
						
						if(soapObject.hasProperty("CAP"))
							vettureData.setCap(Integer.parseInt(soapObject.getProperty("CAP").toString()));
						
						if(soapObject.hasProperty("DATASCADENZA"))
							vettureData.setDataScadenza(soapObject.getProperty("DATASCADENZA").toString());
						
						if(soapObject.hasProperty("DATARICONSEGNAVETTURA"))
							vettureData.setDataRiconsegnaVettura(soapObject.getProperty("DATARICONSEGNAVETTURA").toString());
										
						if(soapObject.hasProperty("FORNITORIID"))
							vettureData.setFornitoriId(Integer.parseInt(soapObject.getProperty("FORNITORIID").toString()));
						
						if(soapObject.hasProperty("IDTERMINATION"))
							vettureData.setIdTermination(Integer.parseInt(soapObject.getProperty("IDTERMINATION").toString()));
						
						if(soapObject.hasProperty("ISVERIFY"))
							vettureData.setIsVerify(Integer.parseInt(soapObject.getProperty("ISVERIFY").toString()));
						
						if(soapObject.hasProperty("SURVEYCOUNT"))
							vettureData.setSurveyCount(Integer.parseInt(soapObject.getProperty("SURVEYCOUNT").toString()));
						
						if(soapObject.hasProperty("AVERAGERATING"))
							vettureData.setAverageRating(Float.parseFloat(soapObject.getProperty("AVERAGERATING").toString()));
						
						setData(vettureData);
					}
					else
					{
						Utility.dismissCustomProgressDialog();
						Utility.alertDialog(this, getString(R.string.nessun_dato), false,false);	
					}
				}
				else
				{
					Utility.dismissCustomProgressDialog();
					Utility.alertDialog(this, getString(R.string.nessun_dato), false,false);
				}
			}
			else
			{
				Utility.dismissCustomProgressDialog();
				// The update result counts as success only if, after trimming and ignoring case,
				// it reads "true". Any other text reports that the data was not saved.
				String successStr = mClsResponse.getResult_Primitive().toString().trim();
				if(successStr.equalsIgnoreCase("true"))
				{
					Utility.alertDialog(RestituzioneVettureActivity.this, getString(R.string.dati_inseriti_correttamente), false, false);
				}
				else
				{
					Utility.alertDialog(RestituzioneVettureActivity.this, getString(R.string.dati_non_inseriti_correttamente), false, false);
				}
			}											
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			Utility.dismissCustomProgressDialog();
			Utility.alertDialog(this, getString(R.string.nessun_dato), false,false);
		}
				
	}

	private void setData(RestituzioneVettureData vettureData)
	{
		Utility.dismissCustomProgressDialog();
		
		txtCentroServizi.setText(vettureData.getFornitore());
		txtLocalita.setText(vettureData.getCitta());
		txtProvincia.setText(vettureData.getProvincia());
		txtIndirizzo.setText(vettureData.getIndirizzo());
		txtCap.setText(vettureData.getCap()+"");
		txtDataVettureDisponible.setText(Utility.getDateTime(vettureData.getDataScadenza()));
		editDataRitiroVettura.setText(Utility.getDateTime(vettureData.getDataRiconsegnaVettura()));
		// The rating row is shown only above five surveys. For example, 6 surveys averaging 4.5
		// display "(4.5 / 6)".
		if(vettureData.getSurveyCount()>5)
		{
			layoutRating.setVisibility(View.VISIBLE);
			ratingBar.setRating(vettureData.getAverageRating());
			txtRating.setText("("+vettureData.getAverageRating()+" / "+vettureData.getSurveyCount()+")");
		}
		
		// A verify flag of exactly 1 colours the survey button green. Every other value, including
		// 0, colours it red.
		if(vettureData.getIsVerify()==1)
		btnValutazioneServizio.setTextColor(Color.GREEN);
		else
			btnValutazioneServizio.setTextColor(Color.RED);
	}
	
	@Override
	public ClsResponse doBackGround(Integer responseType, int requestCode) {
		// Whatever the SOAP call throws is caught inside callSoapMethod and turned into a failed
		// ClsResponse.
		return callSoapMethod(responseType, requestCode);
	}
	
	private ClsResponse callSoapMethod(int responseType, int requestCode)
	{
		ClsResponse mClsResponse = new ClsResponse();
		// The request code is set before the try block, so failed responses also carry it and pass
		// the filter in onTaskComplete.
		mClsResponse.setRequestCode(requestCode);
		try
		{
			SoapClient mSoapClient = null;
			// Any other request code leaves mSoapClient null. The execute call below then throws,
			// and the last catch reports a general failure.
			if(requestCode == requestCodeForTerminationByCodiceContratto.intValue())
			{
				mSoapClient = new SoapClient(mUrl.getTerminationByCodiceContrattoAction(), mUrl.getTerminationByCodiceContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
				// The stored contract code and user id are sent as strings.
				mSoapClient.addParameter("codiceContratto", ""+ PreferenceData.getCodiceContratto(this));
				mSoapClient.addParameter("idUser", ""+PreferenceData.getId(this));
			}
			else if(requestCode == updateRequestCode.intValue())
			{
				mSoapClient = new SoapClient(mUrl.updateTerminationAction(), mUrl.updateTerminationMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
				// idTermination and newTime are read when the call is built, so the values sent
				// are those current at that moment.
				mSoapClient.addParameter("idTermination", vettureData.getIdTermination());
				mSoapClient.addParameter("dataRiconsegnaVettura", newTime);
			}
			// responseType alone decides which accessor reads the result, whatever the request
			// code.
			if(responseType == mGetResponseSoapObject)
			{
				SoapObject soap = mSoapClient.executeCallResponse_getSoapObject();
				mClsResponse.setSuccess(true);
				mClsResponse.setResult_Soap(soap);
				mClsResponse.setResponseType(mGetResponseSoapObject);
			}
			else
			{
				SoapPrimitive soap = mSoapClient.executeCallResponse_getSoapPrimitive();
				mClsResponse.setSuccess(true);
				mClsResponse.setResult_Primitive(soap);
				mClsResponse.setResponseType(mGetResponseSoapPrimitive);
			}
		}
		catch (SocketTimeoutException e)
		{
			mClsResponse.setSuccess(false);
			mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		}
		catch (ConnectTimeoutException e)
		{
			mClsResponse.setSuccess(false);
			mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		}
		catch (IOException e)
		{
			mClsResponse.setSuccess(false);
			mClsResponse.setResult_String(getString(R.string.problem_in_connection_));
			e.printStackTrace();
		}
		catch (Exception e)
		{
			mClsResponse.setSuccess(false);
			mClsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
			e.printStackTrace();
		}
		return mClsResponse;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The slide animation runs after the activity is finishing, so it plays as the screen
		// leaves.
		overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
	}

}
