package com.evdadex.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ecutting.list.mainactivity.R;
import com.evdadex.order.OrderInfo;
import com.evdadex.report.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Collects the order header. ContinueClickListener validates the fields and stores the resulting
 * OrderInfo.
 */
public class OrderInfoActivity extends Activity {
   EditText orderDateField;
    EditText companyField;
    EditText emailField;
    EditText deliveryField;

    EditText material1ColourField;
    EditText material2ColourField;
    EditText edgingColourField;
    EditText messageField;
    EditText contactNoField;
    EditText contactNameField;

    private SharedPreferences preferences;
    private SimpleDateFormat dateFormat;
    private Button continueButton;
    private Calendar calendar = Calendar.getInstance();
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

    /**
     * Variables to hold the selected values of Year, Month and Day from the datepicker dialog,
     * starting at today's date shown in the order date field.
     */
    int selectedYear = calendar.get(Calendar.YEAR);
    int selectedMonth = calendar.get(Calendar.MONTH);
    int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);


    /**
     * Created once in onCreate and reused, so each Continue press overwrites its fields.
     */
    OrderInfo order;

    private void showVersionToast() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.version_toast_layout,
                (ViewGroup) findViewById(R.id.custom_toast_layout));

        // set the text in the view
        TextView appName = (TextView) layout.findViewById(R.id.text_app_name);
        appName.setText(getResources().getString(R.string.app_name));
        TextView textVersion = (TextView) layout.findViewById(R.id.text_version_no);
        textVersion.setText("Version " + AppUtils.getVersion());

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Must run after setContentView and after dateFormat is set, because it writes today's date
     * into the order date field.
     */
    private void bindViews() {
        orderDateField = (EditText) findViewById(R.id.text_order_date);
        // TYPE_NULL keeps the soft keyboard from opening, so the date changes only through the
        // picker.
        orderDateField.setInputType(InputType.TYPE_NULL);
        orderDateField.setText(dateFormat.format(calendar.getTime()));
        orderDateField.requestFocus();
        companyField = (EditText) findViewById(R.id.text_company);
        contactNameField = (EditText) findViewById(R.id.text_contact_name);
        contactNoField = (EditText) findViewById(R.id.text_contact_no);
        emailField = (EditText) findViewById(R.id.text_email);
        deliveryField = (EditText) findViewById(R.id.text_delivery);
        material1ColourField = (EditText) findViewById(R.id.text_material1_colour);
        material2ColourField = (EditText) findViewById(R.id.text_material2_colour);
        edgingColourField = (EditText) findViewById(R.id.text_edging_colour);
        messageField = (EditText) findViewById(R.id.text_message);
    }

    private void setupContinueButton() {
        continueButton = (Button) findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new ContinueClickListener(this));
    }

    private void setupDateField() {
        orderDateField.setOnClickListener(new DateFieldClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        order = new OrderInfo();
        /** TelephonyManager gives access to lots of info regarding phone */
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        /** getSimCountryIso() returns the ISO country code of the SIM provider. */
        String locale = tm.getSimCountryIso(); //your two digits country code

        // The pattern gives a four-digit year, then two-digit month and day, joined by hyphens.
        // This matches the text DateSetListener builds after a pick.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale(locale));
        // The layout must be set before bindViews looks up its fields.
        setContentView(R.layout.activity_order_info);
        bindViews();
        setupDateField();
        setupContinueButton();
    }

    /**
     * Id 0 is the date picker opened by DateFieldClickListener, and any other id returns null.
     * The first opening starts from selectedYear, selectedMonth and selectedDay, today until
     * DateSetListener runs. Android keeps this dialog and reuses it on later showDialog(0) calls.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // create a new DatePickerDialog with values you want to show
                return new DatePickerDialog(this,
                        dateSetListener,
                        selectedYear, selectedMonth, selectedDay);
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_version:
                showVersionToast();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
