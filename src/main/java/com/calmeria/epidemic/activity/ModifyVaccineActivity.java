/*
 * Lets the user pick or type the vaccine for one animal's existing immunization record, or choose
 * "not immunized" with a reason, and then passes the values on to ModifyImmunedActivity. onCreate
 * loads the animal's vaccines from the local database and puts a manual-entry item and an
 * un-immunized item in front of them. It then builds the views and starts DetailLoadTask, which
 * fetches the record and decides whether the animal carries tags. The next button runs
 * validateAndProceed or proceedForResult based on that decision; both read the form, check it,
 * save it through the recorder and open the next screen.
 */
package com.calmeria.epidemic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;
import com.calmeria.epidemic.data.netBean.bean.request.general.ModifyDetailsRequest;
import com.calmeria.epidemic.data.netBean.bean.response.general.ModifyDetailsBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDao;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.event.EarTagSelection;
import com.calmeria.epidemic.util.ContextUtil;
import com.calmeria.epidemic.util.CommonUtil;
import com.calmeria.epidemic.util.DateTimePickerHelper;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.util.ScreenUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener for the three unit radios, both date views and the next button;
 * onClick tells them apart by view id.
 */
public class ModifyVaccineActivity extends BasicActivity implements View.OnClickListener {

    /**
     * The animal's vaccines from the database, plus two items that onCreate inserts: index 0 is
     * manual entry (id -1) and index 1 is un-immunized (id -2). Spinner positions map straight
     * onto these indices.
     */
    private List<TVaccine> vaccines;
    private Spinner vaccineSpinner;
    private ArrayAdapter<String> vaccineAdapter;
    private Spinner reasonSpinner;
    private ArrayAdapter<String> reasonAdapter;
    private TextView immuneDateView, feedbackDateView;
    private EditText noteInput, unitInput;
    private View qrLayout, detailLayout, unImmuneLayout;
    private LinearLayout producerYesLayout;

    private AutoCompleteTextView amount,batchInput;
    private EditText recordNumInput,contactInput,producer,codeInput,vaccineNameInput,producerYes;
    private RadioButton unitRadio1, unitRadio2, unitRadio3;

    List<String> doseOptions;
    ArrayAdapter<String> doseAdapter;
    private Button nextButton;
    /**
     * Spinner position last chosen. The submit methods save it under the animal id as "position",
     * and initViews preselects it on the next visit.
     */
    private int selectedIndex = 0;
    private TVaccine selectedVaccine;
    /**
     * Form values copied out by the submit methods. proceedToDetail reads these fields afterwards,
     * so it sends what the last submit stored, not what the form shows now.
     */
    private String feedbackDateText, immuneDateText, reason, note, vaccineName, producerName, producerYesText, code, recordNum, contact, batch;
    /**
     * customUnit takes the custom unit box's text only while the third radio is checked at submit.
     * unitName takes the checked radio's label, and after a custom-unit save it takes the custom
     * text.
     */
    String customUnit="",unitName="";
    private double number;
    private ModifyDetailsRequest detailsRequest;
    private TAnimalOwnerNew xdrUser;
    private long userId;
    private int userType;
    List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfos;

    private String immuneId, xdrId;
    private List<TAnimal> animals;
    private long animalId, hasTag;
    /**
     * Set only by DetailLoadTask, when the record's animal is an in-use animal with a positive tag
     * value. Until that task finishes, the next button takes the proceedForResult path.
     */
    boolean hasTagAnimal = false;
    /**
     * Main-thread handler that posts the delayed EarTagSelection events.
     */
    Handler handler = new Handler();
    /**
     * Tags built from the numbers in the record's detail list. DetailLoadTask fills the list and
     * proceedToDetail sends it.
     */
    private ArrayList<TEartagNew> earTags;

    /**
     * Reads the extras written by start. animalId falls back to -1 when absent; it is also the
     * group key under which this screen stores its saved values.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        immuneId = intent.getStringExtra("ImmuneId");
        animalId = intent.getLongExtra("AnimalId", -1L);
        xdrId = intent.getStringExtra("xdrID");

        Log.d("dev---》", "ImmuneId"+immuneId);
        Log.d("dev---》", "animalId"+animalId);

    }


    /**
     * Restores the last saved entry for the vaccine at position, or resets the form when there is
     * none. The entry is looked up with the animal id as group and the vaccine name as key, so two
     * vaccines with the same name share one entry.
     */
    private void fillSavedVaccine(int position) {
        selectedIndex = position;

//        从此处获取到 animalID 和 疫苗名称

        String vaccine = DeviceManager.getInstance().recorder.getString(animalId+"", vaccines.get(position).getName(), "");

        Log.d("dev---》", vaccine+"保存的数据" );
        String savedProducerYes = DeviceManager.getInstance().recorder.getString("producerYes",
                "producerYes", "");
//        如果返回结果为空 则 清空各个输入框  默认为疫苗 还是 未免疫
        if (!TextUtils.isEmpty(vaccine)) {
            // Saved values are restored only for database vaccines. The manual item (id -1) keeps
            // whatever its fields already hold.
            if (vaccines.get(position).getId() > -1) {

                // Fields follow the order the submit methods write: batch, amount, unit label,
                // then either the custom unit or the producer. For example, batch "A12" with
                // amount "1" is stored as "A12,1.0,...", because the amount passes through a
                // double; the amount box is then refilled with "1.0".
                String[] trim = vaccine.split(",");

                batchInput.setText("");
                batchInput.setText(trim[0]);
                amount.setText("");
                amount.setText(trim[1]);

                producerYes.setText("");
                producerYes.setText(savedProducerYes);

                // The unit is matched by the radio's visible label, and only a third-radio entry
                // has the custom unit at index 3. A label that matches no radio falls back to the
                // second radio.
                if(unitRadio1.getText().toString().equals(trim[2])){
                    unitRadio1.setChecked(true);
                    unitInput.setText("");
                    unitInput.setVisibility(View.GONE);
                }else if (unitRadio2.getText().toString().equals(trim[2])){
                    unitRadio2.setChecked(true);
                    unitInput.setText("");
                    unitInput.setVisibility(View.GONE);
                }else if (unitRadio3.getText().toString().equals(trim[2])){
                    unitRadio3.setChecked(true);
                    unitInput.setVisibility(View.VISIBLE);
                    unitInput.setText(""+trim[3]);
                }else {
                    unitInput.setText("");
                    unitInput.setVisibility(View.GONE);
                    unitRadio2.setChecked(true);
                }
            }
        } else {
                // With nothing saved, batch, amount and custom unit are cleared, the second unit
                // is checked, the reason returns to its first item and both dates are set to now.
                // The dates are reset only in this branch.
                batchInput.setText("");
                amount.setText("");
                unitInput.setText("");
                unitInput.setVisibility(View.GONE);

                unitRadio2.setChecked(true);
            if (reasonSpinner != null) {
                reasonSpinner.setSelection(0);
            }
            Calendar calendar = Calendar.getInstance();
            immuneDateView.setText(DateUtil.formatDateTime(calendar.getTimeInMillis()));
            feedbackDateView.setText(DateUtil.formatDateTime(calendar.getTimeInMillis()));
        }
    }

    /**
     * Fills the vaccine spinner with names in the order of vaccines, so item i is vaccines.get(i).
     */
    private void initVaccineSpinner() {
        vaccineSpinner = findViewById(R.id.add_vaccine_spinner);
        // The drop-down is 90% of the screen width; on a 1080-pixel-wide screen that is (int)
        // 972.0 = 972 pixels.
        vaccineSpinner.setDropDownWidth((int) (ScreenUtil.getScreenWidth(this) * 0.9));
        vaccineSpinner.setDropDownVerticalOffset(120);

        int size = vaccines.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            items[i] = vaccines.get(i).getName();
        }

        vaccineAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, items);
        vaccineAdapter.setDropDownViewResource(R.layout.spinner_checkedtextview);
        vaccineSpinner.setAdapter(vaccineAdapter);

        if (ContextUtil.hasNavigationBar(this)) {
            ContextUtil.hideNavigationBar(this);
        }

        // On each selection the listener switches layouts and restores saved values.
        vaccineSpinner.setOnItemSelectedListener(new VaccineSpinnerListener(vaccineSpinner));
    }

    /**
     * Reasons come from the un_immune_reason array resource. The shared listener ignores this
     * spinner, and the chosen item is read only when the un-immunized item is submitted.
     */
    private void initReasonSpinner() {
        reasonSpinner = (Spinner) findViewById(R.id.sp_un_immune_reason);
        reasonSpinner.setDropDownVerticalOffset(120);
        reasonAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview,
                getResources().getStringArray(R.array.un_immune_reason));
        reasonAdapter.setDropDownViewResource(R.layout.spinner_checkedtextview);
        reasonSpinner.setAdapter(reasonAdapter);
        reasonSpinner.setOnItemSelectedListener(new VaccineSpinnerListener(reasonSpinner));
    }

    /**
     * Binds every view, wires the listeners and restores the saved selection. It must run after
     * vaccines is built, because the spinner setup and the restore both index into that list.
     */
    private void initViews() {
        earTagInfos = new ArrayList<>();
        earTagInfos.clear();
        ImageView back = (ImageView) findViewById(R.id.titlebar_left);
        back.setImageResource(R.drawable.title_back);
        ImageView confirm = (ImageView) findViewById(R.id.titlebar_right1);
        confirm.setImageResource(R.drawable.title_ok);
        // The confirm icon that runs saveAndFinish is set invisible, so the next button is the
        // visible way to submit.
        confirm.setVisibility(View.INVISIBLE);
        ImageView scanner = (ImageView) findViewById(R.id.titlebar_right2);
        scanner.setImageResource(R.drawable.icon_camera);

        doseOptions = new ArrayList<>();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView title = (TextView) findViewById(R.id.titlebar_middle);
        title.setText("选择疫苗种类");
        earTags = new ArrayList<>();
        earTags.clear();
        // The scanner click passes its own view; launchScanner uses that view's id as the request
        // code that onActivityResult checks.
        scanner.setOnClickListener(view -> launchScanner(view));
        confirm.setOnClickListener(view -> saveAndFinish(view));

        unitRadio1 = findViewById(R.id.add_vaccine_unit1);
        unitRadio2 = findViewById(R.id.add_vaccine_unit2);
        unitRadio3 = findViewById(R.id.add_vaccine_unit3);
        unitRadio1.setOnClickListener(this);
        unitRadio2.setOnClickListener(this);
        unitRadio3.setOnClickListener(this);

        qrLayout = findViewById(R.id.lay_vaccine_qr);
        unImmuneLayout = findViewById(R.id.lay_un_immune);
        detailLayout = findViewById(R.id.lay_vaccine_detail);
        batchInput = (AutoCompleteTextView) findViewById((R.id.add_vaccine_batch));
        amount = (AutoCompleteTextView) findViewById(R.id.add_vaccine_amount);

        vaccineNameInput = (AutoCompleteTextView) findViewById((R.id.add_vaccine_name));
        producer = (AutoCompleteTextView) findViewById(R.id.add_vaccine_producer);
        producerYes = (AutoCompleteTextView) findViewById(R.id.add_vaccine_producer_yes);
        producerYesLayout = findViewById(R.id.add_vaccine_producer_yes_ll);
        codeInput = (AutoCompleteTextView) findViewById((R.id.add_vaccine_code));
        recordNumInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_pzwh);
        contactInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_contact);

        feedbackDateView = (TextView) findViewById(R.id.txt_feedback_date);
        immuneDateView = (TextView) findViewById(R.id.txt_immune_date);

        feedbackDateView.setOnClickListener(this);
        immuneDateView.setOnClickListener(this);

        noteInput = (EditText) findViewById(R.id.edt_note);
        //自定义单位
        unitInput = (EditText) findViewById(R.id.add_vaccine_unit);

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);

        // The spinners are set up only after all fields are bound, because restoring a selection
        // writes into those fields.
        initVaccineSpinner();

        initReasonSpinner();

        // Restores this animal's last submitted position. Any failure is caught here, such as a
        // stored position beyond the current list or a saved string with fewer fields than
        // expected.
        try {
            int position = DeviceManager.getInstance().recorder.getInt(animalId+"", "position", 0);
            // The listener also calls fillSavedVaccine when it receives this selection. The direct
            // call below fills the form as well.
            vaccineSpinner.setSelection(position, true);
            fillSavedVaccine(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Suggested doses, offered in the amount box only while the second unit radio is selected
        // (see onClick).
        doseOptions.add("0.5");
        doseOptions.add("1");
        doseOptions.add("1.5");
        doseOptions.add("2");
        doseAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                doseOptions);
    }

    /**
     * Opens the QR capture screen. Its result comes back in onActivityResult, keyed by the clicked
     * view's id.
     */
    private void launchScanner(View view) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, view.getId());//调用扫描

        LogUtil.debug("dev----》", "扫码疫苗");
    }

    /**
     * Submits by returning the values to the caller through setResult and then finishing. It does
     * the same reads, checks and saving as proceedForResult and validateAndProceed. Any exception
     * ends in the "输入有误" toast without finishing, including an empty or non-numeric amount in
     * Double.valueOf.
     */
    private void saveAndFinish(View view) {
        try {
            selectedVaccine = vaccines.get(vaccineSpinner.getSelectedItemPosition());

            Log.d("dev---》", "tv.getId()" + selectedVaccine.getId());
            // The position is saved before any check, so even a rejected submit changes which item
            // is preselected next time.
            DeviceManager.getInstance().recorder.putInt(animalId+"", "position", selectedIndex);

            Intent data = new Intent();
            data.putExtra("TVaccine", selectedVaccine);

            // 备注
            note = noteInput.getText().toString().trim();
            // Ids of -1 (manual) and above (database vaccines) take the vaccine branch. Only the
            // un-immunized item, id -2, takes the else branch that reads the reason and dates.
            if (selectedVaccine.getId() >= -1) {
                if (unitRadio1.isChecked()) {
                    unitName = unitRadio1.getText().toString();
                } else if (unitRadio2.isChecked()) {
                    unitName = unitRadio2.getText().toString();
                } else if (unitRadio3.isChecked()) {
                    unitName = unitRadio3.getText().toString();
                    customUnit = unitInput.getText().toString();
                }
                batch = batchInput.getText().toString();
                // Empty or non-numeric text throws NumberFormatException here, and the outer catch
                // turns it into the error toast.
                number = Double.valueOf(amount.getText().toString());
                producerName = producer.getText().toString().trim();
                producerYesText = producerYes.getText().toString().trim();

                vaccineName = vaccineNameInput.getText().toString().trim();
                code = codeInput.getText().toString().trim();
                recordNum = recordNumInput.getText().toString().trim();
                contact = contactInput.getText().toString().trim();
                // Manual entry needs name, producer, code and record number. A database vaccine
                // needs only the producerYes text.
                if (selectedVaccine.getId() == -1) {
                    if ( TextUtils.isEmpty(vaccineName) || TextUtils.isEmpty(producerName) ||
                            TextUtils.isEmpty(code) || TextUtils.isEmpty(recordNum)) {
                        HudToast.showToast(this, getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                } else {
                    if (selectedVaccine.getId() > -1) {
                        if (TextUtils.isEmpty(producerYesText)) {
                            HudToast.showToast(this, getResources().getString(R.string.please_input_vaccine_info));
                            return;
                        }
                    }
                }
                // With the first or second unit, a batch and a non-zero amount are required. The
                // third unit also needs a custom unit that passes
                // CommonUtil.isAlphabeticOrChinese. An amount of "0" or "0.00" is rejected, since
                // both parse to 0.
                if (unitRadio1.isChecked() || unitRadio2.isChecked()) {
                    if (TextUtils.isEmpty(batch) || number==0) {
                        HudToast.showToast(this, "输入有误");
                        return;
                    }

                    if (selectedVaccine.getId() >= -1) {
                        // One comma-joined string per animal and vaccine name, plus the
                        // producerYes text on its own under a fixed key shared by every animal.
                        DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch + "," + number + ","
                                + unitName + "," +producerName+ ","+vaccineName+
                                ","+code+","+recordNum+","+contact+","+note+","+producerYesText);
                        DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYesText);
                    }
                } else {
                    if (TextUtils.isEmpty(batch) || number==0 || TextUtils.isEmpty(customUnit)
                            || !CommonUtil.isAlphabeticOrChinese(customUnit)) {
                        HudToast.showToast(this, "输入有误");
                        return;
                    }
                    if (selectedVaccine.getId() >= -1) {
                        // This layout puts the custom unit in the fourth field, which is where
                        // fillSavedVaccine reads it back.
                        DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch + "," + number + ","
                                + unitName + "," + customUnit+ ","+producerName+ ","+vaccineName+
                                ","+code+","+recordNum+","+contact+","+note+","+producerYesText);
                        DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYesText);
                        // From here on, the unit sent onward is the custom text rather than the
                        // third radio's label.
                        unitName = customUnit;
                    }
                }
                data.putExtra("batch", batch);
                data.putExtra("amount", number);
                data.putExtra("unit", unitName);
                data.putExtra("producerYes", producerYesText);
                // The database name goes in first. For manual entry, the typed name below replaces
                // it, since putExtra keeps the last value for each key.
                data.putExtra("name",selectedVaccine.getName());

                Log.d("dev---->", "GOGOGOGGO 疫苗选择"+vaccineName);
                if (selectedVaccine.getId() == -1) {
                    data.putExtra("producer", producerName);
                    data.putExtra("name", vaccineName);
                    data.putExtra("code", code);
                    data.putExtra("recordNum", recordNum);
                    data.putExtra("contact", contact);
                    Log.d("dev---->", "GOGOGOGGO 手动或者扫码");

                }
            } else {
                // An un-immunized submit sends the chosen reason and both dates exactly as shown
                // in the views.
                reason = reasonSpinner.getSelectedItem().toString();
                immuneDateText = immuneDateView.getText().toString().trim();
                feedbackDateText = feedbackDateView.getText().toString().trim();
                data.putExtra("immuneDate", immuneDateText);
                data.putExtra("feedbackDate", feedbackDateText);
                data.putExtra("reason", reason);
            }
            data.putExtra("note", note);

            // 记录上次编辑到SP
            DeviceManager.getInstance().recorder.putString("App", "note", note);
            setResult(RESULT_OK, data);
            finish();
        } catch (Exception e) {
            HudToast.showToast(this, "输入有误");
            return;
        }
    }

    /**
     * Next-button path for untagged animals, and for any tap before DetailLoadTask finishes. It
     * validates and saves like saveAndFinish, opens ModifyImmunedActivity with the values, then
     * posts an EarTagSelection without tags. This screen stays open.
     */
    private void proceedForResult() {
        try {
            selectedVaccine = vaccines.get(vaccineSpinner.getSelectedItemPosition());
            Log.d("dev---》", "tv.getId()" + selectedVaccine.getId());
            DeviceManager.getInstance().recorder.putInt(animalId+"", "position", selectedIndex);

            Intent data = new Intent();
            data.putExtra("TVaccine", selectedVaccine);

            // 备注
            note = noteInput.getText().toString().trim();
            if (selectedVaccine.getId() >= -1) {
                if (unitRadio1.isChecked()) {
                    unitName = unitRadio1.getText().toString();
                } else if (unitRadio2.isChecked()) {
                    unitName = unitRadio2.getText().toString();
                } else if (unitRadio3.isChecked()) {
                    unitName = unitRadio3.getText().toString();
                    customUnit = unitInput.getText().toString();
                }
                batch = batchInput.getText().toString();
                number = Double.valueOf(amount.getText().toString());
                producerName = producer.getText().toString().trim();
                producerYesText = producerYes.getText().toString().trim();

                vaccineName = vaccineNameInput.getText().toString().trim();
                code = codeInput.getText().toString().trim();
                recordNum = recordNumInput.getText().toString().trim();
                contact = contactInput.getText().toString().trim();
                // For the vaccine branch, reason and dates are cleared so that they reach
                // ModifyImmunedActivity as null.
                reason = null;
                immuneDateText = null;
                feedbackDateText = null;
                if (selectedVaccine.getId() == -1) {
                    if ( TextUtils.isEmpty(vaccineName) || TextUtils.isEmpty(producerName) ||
                            TextUtils.isEmpty(code) || TextUtils.isEmpty(recordNum)) {
                        HudToast.showToast(this, getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                } else {
                    if (selectedVaccine.getId() > -1) {
                        if (TextUtils.isEmpty(producerYesText)) {
                            HudToast.showToast(this, getResources().getString(R.string.please_input_vaccine_info));
                            return;
                        }
                    }
                }
                if (unitRadio1.isChecked() || unitRadio2.isChecked()) {
                    if (TextUtils.isEmpty(batch) || number==0) {
                        HudToast.showToast(this, "输入有误");
                        return;
                    }

                    if (selectedVaccine.getId() >= -1) {
                        DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch + "," + number + ","
                                + unitName + "," +producerName+ ","+vaccineName+
                                ","+code+","+recordNum+","+contact+","+note+","+producerYesText);
                        DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYesText);
                    }
                } else {
                    if (TextUtils.isEmpty(batch) || number==0 || TextUtils.isEmpty(customUnit)
                            || !CommonUtil.isAlphabeticOrChinese(customUnit)) {
                        HudToast.showToast(this, "输入有误");
                        return;
                    }
                    if (selectedVaccine.getId() >= -1) {
                        DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch + "," + number + ","
                                + unitName + "," + customUnit+ ","+producerName+ ","+vaccineName+
                                ","+code+","+recordNum+","+contact+","+note+","+producerYesText);
                        DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYesText);
                        unitName = customUnit;
                    }
                }
                data.putExtra("batch", batch);
                data.putExtra("amount", number);
                data.putExtra("unit", unitName);
                data.putExtra("producerYes", producerYesText);
                data.putExtra("name",selectedVaccine.getName());

                Log.d("dev---->", "GOGOGOGGO 疫苗选择"+vaccineName);
                if (selectedVaccine.getId() == -1) {
                    data.putExtra("producer", producerName);
                    data.putExtra("name", vaccineName);
                    data.putExtra("code", code);
                    data.putExtra("recordNum", recordNum);
                    data.putExtra("contact", contact);
                    Log.d("dev---->", "GOGOGOGGO 手动或者扫码");

                }
            } else {
                reason = reasonSpinner.getSelectedItem().toString();
                immuneDateText = immuneDateView.getText().toString().trim();
                feedbackDateText = feedbackDateView.getText().toString().trim();
                data.putExtra("immuneDate", immuneDateText);
                data.putExtra("feedbackDate", feedbackDateText);
                data.putExtra("reason", reason);
            }

            // 记录上次编辑到SP
            DeviceManager.getInstance().recorder.putString("App", "note", note);


            // The name passed on is the database vaccine's name, the typed name for manual entry,
            // or empty for the un-immunized item.
            String name = "";

            if (selectedVaccine.getId() >= -1) {
                name = selectedVaccine.getName();
                if(selectedVaccine.getId()==-1){
                    name = vaccineName;
                }
            }

            // The last argument is 666 here and 0 in proceedToDetail; everything else is passed
            // the same way.
            ModifyImmunedActivity.start(this, selectedVaccine, batch, number, unitName, producerName, name, recordNum, code, contact,
                    note, immuneDateText, feedbackDateText, reason, producerYesText, xdrId,666
            );

            // Posted 300 ms after the next screen starts. A plain EventBus post reaches only
            // subscribers registered at that moment. The tag list is null here; only the immune id
            // carries data.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EarTagSelection(null,immuneId));
                }
            }, 300);

        } catch (Exception e) {
            HudToast.showToast(this, "输入有误");
            return;
        }
    }
    //扫码得到的疫苗信息 填入手动输入的各个输入框
    private void fillFromScan(String text){
        // Position 0 switches to the manual-entry layout that holds the fields filled below.
        vaccineSpinner.setSelection(0);
        String[] trim = text.split("，");
        if (trim.length >= 5) {
            vaccineNameInput.setText(trim[1]);
            recordNumInput.setText(trim[2]);
            codeInput.setText(trim[0]);
            contactInput.setText(trim[4]);
            producer.setText(trim[3]);
            producerYes.setText("");
        }
    }

    /**
     * Opens ModifyImmunedActivity with the values validateAndProceed left in the fields. After the
     * same 300 ms delay it posts the ear tags that DetailLoadTask collected, with the immune id.
     */
    private void proceedToDetail() {
        String name = "";

        if (selectedVaccine.getId() >= -1) {
            name = selectedVaccine.getName();
            if(selectedVaccine.getId()==-1){
                name = vaccineName;
            }
        }

        ModifyImmunedActivity.start(this, selectedVaccine, batch, number, unitName, producerName, name, recordNum, code, contact,
                note, immuneDateText, feedbackDateText, reason, producerYesText, xdrId,0
        );

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                EventBus.getDefault().post(new EarTagSelection(earTags,immuneId));
            }
        }, 300);
    }


    /**
     * Launches this screen. The extra keys must match those read in readIntentExtras, and the
     * hasTag extra read in onCreate is not set here.
     */
    public static void start(Context context, String immuneId, long animalId, String xdrId) {
        Intent intent = new Intent(context, ModifyVaccineActivity.class);
        intent.putExtra("ImmuneId", immuneId);
        intent.putExtra("AnimalId", animalId);
        intent.putExtra("xdrID", xdrId);
        context.startActivity(intent);
    }

    /**
     * Next-button path for tagged animals. It reads, checks and saves like proceedForResult, then
     * calls proceedToDetail, which sends the record's ear tags.
     */
    private void validateAndProceed() {
        try {
            selectedVaccine = vaccines.get(vaccineSpinner.getSelectedItemPosition());
            Log.d("dev---》", "tv.getId()" + selectedVaccine.getId());
            DeviceManager.getInstance().recorder.putInt(animalId+"", "position", selectedIndex);

            Intent data = new Intent();
            data.putExtra("TVaccine", selectedVaccine);

            // 备注
            note = noteInput.getText().toString().trim();
            if (selectedVaccine.getId() >= -1) {
                if (unitRadio1.isChecked()) {
                    unitName = unitRadio1.getText().toString();
                } else if (unitRadio2.isChecked()) {
                    unitName = unitRadio2.getText().toString();
                } else if (unitRadio3.isChecked()) {
                    unitName = unitRadio3.getText().toString();
                    customUnit = unitInput.getText().toString();
                }
                batch = batchInput.getText().toString();
                number = Double.valueOf(amount.getText().toString());
                producerName = producer.getText().toString().trim();
                producerYesText = producerYes.getText().toString().trim();

                vaccineName = vaccineNameInput.getText().toString().trim();
                code = codeInput.getText().toString().trim();
                recordNum = recordNumInput.getText().toString().trim();
                contact = contactInput.getText().toString().trim();
                reason = null;
                immuneDateText = null;
                feedbackDateText = null;
                if (selectedVaccine.getId() == -1) {
                    if ( TextUtils.isEmpty(vaccineName) || TextUtils.isEmpty(producerName) ||
                            TextUtils.isEmpty(code) || TextUtils.isEmpty(recordNum)) {
                        HudToast.showToast(this, getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                } else {
                    if (selectedVaccine.getId() > -1) {
                        if (TextUtils.isEmpty(producerYesText)) {
                            HudToast.showToast(this, getResources().getString(R.string.please_input_vaccine_info));
                            return;
                        }
                    }
                }
                if (unitRadio1.isChecked() || unitRadio2.isChecked()) {
                    if (TextUtils.isEmpty(batch) || number==0) {
                        HudToast.showToast(this, "输入有误");
                        return;
                    }

                    if (selectedVaccine.getId() >= -1) {
                        DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch + "," + number + ","
                                + unitName + "," +producerName+ ","+vaccineName+
                                ","+code+","+recordNum+","+contact+","+note+","+producerYesText);
                        DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYesText);
                    }
                } else {
                    if (TextUtils.isEmpty(batch) || number == 0 || TextUtils.isEmpty(customUnit)
                            || !CommonUtil.isAlphabeticOrChinese(customUnit)) {
                        HudToast.showToast(this, "输入有误");
                        return;
                    }
                    if (selectedVaccine.getId() >= -1) {
                        DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch + "," + number + ","
                                + unitName + "," + customUnit+ ","+producerName+ ","+vaccineName+
                                ","+code+","+recordNum+","+contact+","+note+","+producerYesText);
                        DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYesText);
                        unitName = customUnit;
                    }
                }
                data.putExtra("batch", batch);
                data.putExtra("amount", number);
                data.putExtra("unit", unitName);
                data.putExtra("producerYes", producerYesText);
                data.putExtra("name",selectedVaccine.getName());

                Log.d("dev---->", "GOGOGOGGO 疫苗选择"+vaccineName);
                if (selectedVaccine.getId() == -1) {
                    data.putExtra("producer", producerName);
                    data.putExtra("name", vaccineName);
                    data.putExtra("code", code);
                    data.putExtra("recordNum", recordNum);
                    data.putExtra("contact", contact);
                    Log.d("dev---->", "GOGOGOGGO 手动或者扫码");

                }
            } else {
                reason = reasonSpinner.getSelectedItem().toString();
                immuneDateText = immuneDateView.getText().toString().trim();
                feedbackDateText = feedbackDateView.getText().toString().trim();
                data.putExtra("immuneDate", immuneDateText);
                data.putExtra("feedbackDate", feedbackDateText);
                data.putExtra("reason", reason);
            }

            // 记录上次编辑到SP
            DeviceManager.getInstance().recorder.putString("App", "note", note);

            // proceedToDetail reads the fields just filled, so it must come after the checks; any
            // failed check returns before reaching it.
            proceedToDetail();


        } catch (Exception e) {
            HudToast.showToast(this, "输入有误");
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the scanner icon's view id, passed by launchScanner. A cancelled
        // scan gives no RESULT_OK and leaves the form unchanged.
        if (requestCode == R.id.titlebar_right2 && resultCode == RESULT_OK) {//扫描疫苗二维码
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("result");

                LogUtil.debug("dev----》","扫码疫苗返回");
                if (result != null) {
                    LogUtil.debug("dev----》","扫码疫苗返回"+"result"+result);
                    fillFromScan(result);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.add_vaccine_unit1) {
            //隐藏自定义单位输入框
            unitInput.setVisibility(View.GONE);
            // Clearing the adapter turns off dose suggestions for the first and third units.
            amount.setAdapter(null);
            amount.requestFocus();
        } else if (viewId == R.id.add_vaccine_unit2) {
            //隐藏自定义单位输入框，剂量提供常用选项
            unitInput.setVisibility(View.GONE);
            amount.setAdapter(doseAdapter);
            amount.requestFocus();
        } else if (viewId == R.id.add_vaccine_unit3) {
            //显示自定义单位输入框
            unitInput.setVisibility(View.VISIBLE);
            unitInput.requestFocus();
            amount.setAdapter(null);
            amount.requestFocus();
        } else if (viewId == R.id.txt_feedback_date) {
            // The helper is given the view it writes into, and then its static picker is shown.
            // The immune date uses the secondary picker instead.
            DateTimePickerHelper.showDateTimePicker(this, feedbackDateView);
            DateTimePickerHelper.primaryPicker.show();
        } else if (viewId == R.id.txt_immune_date) {
            DateTimePickerHelper.showSecondaryDateTimePicker(this, immuneDateView);
            DateTimePickerHelper.secondaryPicker.show();
        }else if (viewId == R.id.next_btn) {
            // DetailLoadTask sets hasTagAnimal, so any tap before it completes takes
            // proceedForResult.
            if (hasTagAnimal) {
                validateAndProceed();
            } else {
                proceedForResult();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps run in order: extras give animalId for the vaccine query, vaccines must exist
        // before initViews, and the user data read afterwards is used only by DetailLoadTask.
        setContentView(R.layout.activity_add_vaccine);

        readIntentExtras();
        hasTag = getIntent().getLongExtra("hasTag",-1);
        Log.d("dev----》", "首次免疫 传递 过来得  HasTag"+hasTag);


        vaccines = DBUtil.getDaoSession().getTVaccineDao().queryBuilder()
                .where(TVaccineDao.Properties.Animalid.eq(animalId)).list();

        Log.d("dev---》", "tvs" + vaccines.toString());
        if (vaccines == null || vaccines.size() == 0) {
            // An animal with no stored vaccines has its saved position reset to 0, the
            // manual-entry item.
            DeviceManager.getInstance().recorder.putInt(animalId+"", "position", 0);
        }

        // The two synthetic items always sit at indices 0 and 1, so database vaccines start at
        // index 2, and the listener's layout switch relies on these positions.
        vaccines.add(0, new TVaccine(-1L, -1, getString(R.string.add_vaccine_manual),animalId));
        vaccines.add(1, new TVaccine(-2L, -2, getString(R.string.un_immnune),-2));
        if (vaccines == null || vaccines.size() == 0) {
            HudToast.showToast(this, "沒有可选的疫苗");
        }
        initViews();

        // User id and ear-tag type come from the recorder's "App" group. In DetailLoadTask,
        // userType decides whether a stored owner is needed before the request is built.
        userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0);
        userType = DeviceManager.getInstance().recorder.getInt("App", "EarTagType", -1);

        Log.d("dev----》", "userType" + userType);
        String xdrJson = DeviceManager.getInstance().recorder.getString("App", "XdrUser", null);

        if (!TextUtils.isEmpty(xdrJson)) {
            xdrUser = (TAnimalOwnerNew) JsonUtil.fromJson(xdrJson, TAnimalOwnerNew.class);
            Log.d("dev----》", "xdrUser" + xdrUser.toString());
        }

        // The task's onPostExecute runs on the main thread after onCreate returns, so animals,
        // loaded below, is already set when it is read there.
        new DetailLoadTask().execute();

        // Only animals marked in use (Isuse 1) are compared against the record's animal.
        animals = DBUtil.getDaoSession().getTAnimalDao().queryBuilder().where(TAnimalDao.Properties.Isuse.eq(1)).list();
    }

    /**
     * Fetches the record's details off the main thread. On success it marks whether the animal
     * carries tags and collects the tag numbers.
     */
    private class DetailLoadTask extends AsyncTask<Void, Integer, ModifyDetailsBean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ModifyDetailsBean doInBackground(Void... voids) {
            ModifyDetailsBean result = null;
            try {
                // When userType is 1, the request is built only if a stored owner exists. If
                // detailsRequest is still null, getResult throws, the catch prints it, and null is
                // returned, so no tags are loaded.
                if (userType == 1) {
                    if (xdrUser != null) {
                        detailsRequest = new ModifyDetailsRequest(xdrId,immuneId);
                    }
                }else {
                    detailsRequest = new ModifyDetailsRequest(xdrId,immuneId);
                }
                result = detailsRequest.getResult();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ModifyDetailsBean result) {
            // 请求失败时没有结果
            if (result == null) {
                return;
            }
            Log.d("dev---->", result.getData() + "");

            Log.d("dev---->", animals.toString()+"动物列表判断道标动物");
            // A result code of 0 is handled as success; any other code shows the response's
            // message as a toast.
            if (result.getResult() == 0) {
                // This local id hides the field of the same name. It comes from the fetched
                // record, not from the launch extras.
                int animalId = result.getData().getImmuneInfo().getAnimalId();
                for (TAnimal animal : animals) {
                        Long animalId1 = animal.getId();
                        long hasTag = animal.getHasTag();

                    // A matching in-use animal with a positive tag value sets the flag, and
                    // nothing here clears it again.
                    if (animalId ==animalId1 && hasTag >0) {
                        hasTagAnimal = true;
                        Log.d("dev----》", "带表动物");
                    }
                }


                if (hasTagAnimal) {
                    List<ModifyDetailsBean.DataBean.ImmuneDetailBean> immuneDetail = result.getData().getImmuneDetail();
                    // Each detail entry adds one tag holding only its number; three entries append
                    // three tags to earTags.
                    for (int i = 0; i < immuneDetail.size(); i++) {
                        String eartagno = immuneDetail.get(i).getNumber();
                        TEartagNew earTag = new TEartagNew();
                        earTag.setEartagno(eartagno);

                        earTags.add(earTag);
                    }
                }
                Log.d("dev----》", "设置新集合的值"+earTags.toString());
                
            }else {
                HudToast.showToast(ModifyVaccineActivity.this,result.getMessage());
            }


        }
    }

    /**
     * Shared by both spinners. Only selections on the vaccine spinner switch layouts and restore
     * saved values.
     */
    private class VaccineSpinnerListener implements AdapterView.OnItemSelectedListener {
        Spinner spinner;
        public VaccineSpinnerListener(Spinner spinner) {
            this.spinner = spinner;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            spinner.setSelection(i, true);
            if (spinner.getId() == R.id.add_vaccine_spinner) {
                selectedIndex = i;

                // Index 0 (manual) shows the QR and detail areas without producerYes. Index 1
                // (un-immunized) shows only the reason and date area. Any database vaccine shows
                // the detail area with producerYes.
                if (selectedIndex == 0) {
//                    写自定义
                    qrLayout.setVisibility(View.VISIBLE);
                    detailLayout.setVisibility(View.VISIBLE);
                    producerYesLayout.setVisibility(View.GONE);
                    unImmuneLayout.setVisibility(View.GONE);
                } else if (selectedIndex == 1) {
//                    未免疫
                    qrLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.GONE);
                    unImmuneLayout.setVisibility(View.VISIBLE);
                } else {
                    qrLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.VISIBLE);
                    unImmuneLayout.setVisibility(View.GONE);
                    producerYesLayout.setVisibility(View.VISIBLE);
                }
                fillSavedVaccine(i);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
