/*
 * Lets the user pick a vaccine for one animal type and enter its batch, dose, unit and maker, or
 * record that the animals were not immunized, then hands the result back for a first or a repeat
 * immunization. The spinner list holds the database rows for the animal id with two fixed entries
 * in front: manual entry at index 0 and not-immunized at index 1. Both the layout switching and
 * the id checks in the submit paths rely on that order. Each vaccine's last inputs and the last
 * chosen position are kept in the DeviceManager recorder and put back when that vaccine is
 * selected again. For a first immunization the form goes back through setResult; for a repeat one,
 * the ear groups received as a sticky ImmuneBeanHolder event are stamped with the vaccine data,
 * pruned of unchecked ranges and posted over EventBus before returning to NewAgainImmuneActivity.
 */
package com.calmeria.epidemic.activity.immune.again;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.calmeria.epidemic.event.EarListHolder;
import com.calmeria.epidemic.event.ImmuneBeanHolder;
import com.calmeria.epidemic.event.ImmuneEarTagHolder;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.data.netBean.bean.NewAgainImmuneBean;
import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;
import com.calmeria.epidemic.util.ActivityManager;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.ContextUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.util.ScreenUtil;
import com.calmeria.epidemic.util.DateTimePickerHelper;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.CommonUtil;
import com.calmeria.epidemic.util.WeakReferenceCache;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免疫活动-选择疫苗种类
 */
public class AgainImmuneAddVaccineActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Vaccines for animalId from the database, preceded by the manual entry (id -1) at index 0 and
     * the not-immunized entry (id -2) at index 1; spinner positions index straight into this list.
     */
    private List<TVaccine> vaccineList;
    private ArrayAdapter<String> vaccineAdapter;
    private ArrayAdapter<String> reasonAdapter;
    private long animalId;
    /**
     * Zero sends the next button to submitVaccineData; any other value, including the -1 default
     * when the extra is absent, takes the repeat path.
     */
    private long hasTag;
    private Button nextButton;
    private View qrLayout, vaccineDetailLayout, unImmuneLayout;
    private AutoCompleteTextView batchInput, amountInput, producerInput, producerYesInput,
            vaccineNameInput, codeInput, approvalInput, contactInput;
    private EditText noteInput, customUnitInput;
    private TextView feedbackDateView, immuneDateView;
    private Spinner vaccineSpinner, reasonSpinner;
    private LinearLayout producerYesLayout;
    private RadioButton unitRadio1, unitRadio2, unitRadio3;
    /**
     * Set by each submit path from the spinner position and read by applyVaccineToEarTags for the
     * id and name it writes.
     */
    private TVaccine selectedVaccine;
    /**
     * Ear-tag entries created or updated by the last applyVaccineToEarTags run, sent on in the
     * ImmuneEarTagHolder event.
     */
    List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfoList;
    List<NewAgainImmuneBean.DataBean> pendingDataList;
    /**
     * Ear groups delivered by the sticky ImmuneBeanHolder event; applyVaccineToEarTags writes into
     * it and postEarTagResult prunes it in place, and it stays null until that event arrives.
     */
    private List<NewAgainImmuneBean.DataBean> earDataList;
    /**
     * Form values copied from the views by the submit paths and later read by
     * applyVaccineToEarTags, so they must be filled before it runs.
     */
    private String note, batch, vaccineName, vaccineCode, contact,
            feedbackDate, immuneDate, notImmuneReason, producer, producerYes;
    private String recordNumber;
    private double amount;
    /**
     * selectedPosition follows the vaccine spinner and is saved per animal as the position to
     * restore next time; the two counts are overwritten from the recorder in checkEarTagsAndSubmit
     * before they are compared.
     */
    private int selectedPosition = 0, earTagListSize, noCheckEarTagCount;
    List<String> amountOptions;
    /**
     * Built at the end of initViews from amountOptions and attached to the amount field only when
     * the second unit radio is tapped.
     */
    ArrayAdapter<String> amountAdapter;
    /**
     * unit holds the chosen radio's label, or the typed custom unit after a valid custom-unit
     * submit; customUnit is only refreshed while the third radio is checked, so it can keep an
     * earlier value.
     */
    String unit = "", customUnit = "";


    private List<NewAgainImmuneBean.DataBean> cachedDataList;
    /**
     * Checked ear ranges from the cached list that already have tag info, rebuilt in onCreate as
     * fresh beans holding only the ear number and that info; it stays null when the cache entry is
     * missing or empty.
     */
    private List<NewAgainImmuneBean.DataBean.EarListBean> checkedEarList;

    /**
     * Reloads the inputs saved for the vaccine at position. The stored value is comma-joined as
     * batch, amount and unit, then the custom unit when the third unit was used, then producer and
     * the rest. With no saved value the form resets to the second unit and the current time.
     * Example: a value starting with "B7,2.0," followed by unitRadio3's label and then "vials"
     * checks unitRadio3 and shows "vials" in the custom field. Saved values are restored only for
     * database vaccines (id above -1), so the manual and not-immunized entries keep what is on
     * screen.
     */
    private void restoreVaccineInput(int position) {//恢复疫苗输入
        selectedPosition = position;
        // The key pair is the animal id and the vaccine's display name, so two vaccines with the
        // same name share their saved inputs.
        String tData = DeviceManager.getInstance().recorder.getString("" + animalId, vaccineList.get(position).getName(), "");
        Log.d("lzx---》", tData + "保存的数据");
        // producerYes is stored under one fixed key shared by all vaccines and animals, so every
        // restore shows the last value submitted.
        String tData2 = DeviceManager.getInstance().recorder.getString("producerYes", "producerYes", "");
        Log.d("lzx---》", tData2 + "保存的数据");
        if (TextUtils.isEmpty(tData)) {
            batchInput.setText("");
            amountInput.setText("");
            customUnitInput.setText("");
            customUnitInput.setVisibility(View.GONE);
            unitRadio2.setChecked(true);
            if (reasonSpinner != null) {
                reasonSpinner.setSelection(0);
            }
            // Both date fields start at the current time when nothing was saved for this vaccine.
            Calendar c = Calendar.getInstance();
            immuneDateView.setText(DateUtil.formatDateTime(c.getTimeInMillis()));
            feedbackDateView.setText(DateUtil.formatDateTime(c.getTimeInMillis()));
        } else {
            if (vaccineList.get(position).getId() > -1) {
                // The submit paths always write at least batch, amount and unit at indexes 0 to 2;
                // t[3] is read only in the custom-unit branch, where the saved string holds the
                // custom unit at that place.
                String[] t = tData.split(",");
                batchInput.setText("");
                batchInput.setText(t[0]);
                amountInput.setText("");
                amountInput.setText(t[1]);
                producerYesInput.setText("");
                producerYesInput.setText(tData2);

                // The unit radio is found by comparing its label with the saved unit text; an
                // unknown unit falls back to the second radio with the custom field hidden.
                if (unitRadio1.getText().toString().equals(t[2])) {
                    unitRadio1.setChecked(true);
                    customUnitInput.setText("");
                    customUnitInput.setVisibility(View.GONE);
                } else if (unitRadio2.getText().toString().equals(t[2])) {
                    unitRadio2.setChecked(true);
                    customUnitInput.setText("");
                    customUnitInput.setVisibility(View.GONE);
                } else if (unitRadio3.getText().toString().equals(t[2])) {
                    unitRadio3.setChecked(true);
                    customUnitInput.setVisibility(View.VISIBLE);
                    customUnitInput.setText("" + t[3]);
                } else {
                    customUnitInput.setText("");
                    customUnitInput.setVisibility(View.GONE);
                    unitRadio2.setChecked(true);
                }

            }
        }
    }

    /**
     * Reads the intent extras, builds checkedEarList from the cache and loads the vaccine list
     * before building the views; initViews must come last because the spinner adapter is filled
     * from vaccineList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vaccine);
        animalId = getIntent().getLongExtra("AnimalId", -1L);//传入的该次免疫的动物ID
        hasTag = getIntent().getLongExtra("hasTag", -1L);//判断生成的活动是免疫还是二次免疫
         // Both counts from the intent are replaced by recorder values in checkEarTagsAndSubmit
         // before they are used.
         earTagListSize = getIntent().getIntExtra("mEarTagListSize", -1);
        noCheckEarTagCount = getIntent().getIntExtra("mNoCheckEarTagList", -1);
        // The cache entry under key "2" holds the ear-group list; a missing or cleared entry
        // leaves checkedEarList unset, as an empty list does.
        cachedDataList = (List<NewAgainImmuneBean.DataBean>) WeakReferenceCache.getInstance().getObject("2");
        // A range is copied only when it is checked and carries at least one tag info entry.
        // Example: two groups holding [checked with info, unchecked] and [checked without info]
        // leave checkedEarList with one bean.
        if (cachedDataList != null && cachedDataList.size() > 0) {
            checkedEarList = new ArrayList<>();
            checkedEarList.clear();
            for (int i = 0; i < cachedDataList.size(); i++) {
                List<NewAgainImmuneBean.DataBean.EarListBean> earList = cachedDataList.get(i).getEarList();
                for (int j = 0; j < earList.size(); j++) {
                    boolean check = earList.get(j).getChecked();
                    NewAgainImmuneBean.DataBean.EarListBean earListBean = new NewAgainImmuneBean.DataBean.EarListBean();
                    earListBean.setEarNumber(earList.get(j).getEarNumber());
                    List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfo = earList.get(j).getEarTagInfo();
                    if (check && earTagInfo != null && earTagInfo.size() > 0) {
                        earListBean.setEarTagInfo(earTagInfo);
                        checkedEarList.add(earListBean);
                    }
                }
            }
        }
        Log.d("lzx----》", "首次免疫 传递 过来得  HasTag" + hasTag);
        // Loads the vaccine rows for this animal id; the two fixed entries are then added in
        // front, shifting every database row up by two positions.
        vaccineList = DBUtil.getDaoSession().getTVaccineDao().queryBuilder().where(TVaccineDao.Properties.Animalid.eq(animalId)).list();
        // With no database vaccines the saved position is reset to 0, the manual entry, so an old
        // position cannot point past the two fixed entries.
        if (vaccineList == null || vaccineList.size() == 0)
            DeviceManager.getInstance().recorder.putInt("" + animalId, "position", 0);
        // These inserts fix the order the whole screen depends on: index 0 is manual entry with id
        // -1, index 1 is not-immunized with id -2.
        vaccineList.add(0, new TVaccine(-1L, -1L, getString(R.string.add_vaccine_manual), animalId));
        vaccineList.add(1, new TVaccine(-2L, -2L, getString(R.string.un_immnune), -2L));
        if (vaccineList == null || vaccineList.size() == 0) {
            HudToast.showToast(this, "沒有可选的疫苗");
        }
        initViews();
    }

    /**
     * Wires the title bar, inputs, date fields and both spinners, then restores the last selected
     * vaccine; the spinners are created first because the restore step selects and reads them.
     */
    private void initViews() {//初始操作
        earTagInfoList = new ArrayList<>();
        earTagInfoList.clear();
        pendingDataList = new ArrayList<>();
        pendingDataList.clear();
        ImageView back = (ImageView) findViewById(R.id.titlebar_left);
        back.setImageResource(R.drawable.title_back);
        ImageView save = (ImageView) findViewById(R.id.titlebar_right1);
        save.setImageResource(R.drawable.title_ok);
        // The save icon is hidden; its listener below follows the same checks and result building
        // as submitVaccineData.
        save.setVisibility(View.INVISIBLE);
        ImageView qr = (ImageView) findViewById(R.id.titlebar_right2);
        qr.setImageResource(R.drawable.icon_camera);

        amountOptions = new ArrayList<>();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgainImmuneAddVaccineActivity.this.finish();
            }
        });

        ((TextView) findViewById(R.id.titlebar_middle)).setText("选择疫苗种类");

        // The QR view's id doubles as the request code, which onActivityResult matches to accept
        // the scan.
        qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AgainImmuneAddVaccineActivity.this, CaptureActivity.class);
                startActivityForResult(intent, v.getId());
            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: required text for the vaccine kind, then batch and a
                // non-zero amount, then for the custom unit a non-empty value accepted by
                // isAlphabeticOrChinese. A failing step shows a toast and returns with the screen
                // still open; an amount that cannot be parsed throws into the catch below.
                try {
                    TVaccine tv = selectedVaccine = vaccineList.get(vaccineSpinner.getSelectedItemPosition());
                    //记住当前选中项的Position，下次不用选了
                    Log.d("lzx---》", "tv.getId()" + tv.getId());
                    DeviceManager.getInstance().recorder.putInt("" + animalId, "position", selectedPosition);
                    Intent intent = new Intent();
                    intent.putExtra("TVaccine", tv);
                    note = noteInput.getText().toString().trim();
                    // Ids of -1 (manual) and above (database) take the vaccine branch; -2, the
                    // not-immunized entry, goes to the reason and dates branch.
                    if (tv.getId() >= -1) {
                        if (unitRadio1.isChecked()) {
                            unit = unitRadio1.getText().toString();
                        } else if (unitRadio2.isChecked()) {
                            unit = unitRadio2.getText().toString();
                        } else if (unitRadio3.isChecked()) {
                            unit = unitRadio3.getText().toString();
                            customUnit = customUnitInput.getText().toString();
                        }

                        batch = batchInput.getText().toString();
                        // Double.valueOf throws on an empty or non-numeric amount, and the catch
                        // turns that into the input-error toast.
                        amount = Double.valueOf(amountInput.getText().toString());
                        producer = producerInput.getText().toString().trim();
                        producerYes = producerYesInput.getText().toString().trim();
                        vaccineName = vaccineNameInput.getText().toString().trim();
                        vaccineCode = codeInput.getText().toString().trim();
                        recordNumber = approvalInput.getText().toString().trim();
                        contact = contactInput.getText().toString().trim();

                        // Manual entries need name, producer, code and approval number; database
                        // vaccines need only producerYes because their name comes from the list.
                        if (tv.getId() == -1) {//不在数据库选的
                            if (TextUtils.isEmpty(vaccineName) || TextUtils.isEmpty(producer)
                                    || TextUtils.isEmpty(vaccineCode) || TextUtils.isEmpty(recordNumber)) {
                                HudToast.showToast(AgainImmuneAddVaccineActivity.this,
                                        getResources().getString(R.string.please_input_vaccine_info));
                                return;
                            }
                        } else if (tv.getId() > -1) {
                            if (TextUtils.isEmpty(producerYes)) {
                                HudToast.showToast(AgainImmuneAddVaccineActivity.this,
                                        getResources().getString(R.string.please_input_vaccine_info));
                                return;
                            }
                        }
                        if (unitRadio1.isChecked() || unitRadio2.isChecked()) {
                            if (TextUtils.isEmpty(batch) || amount == 0) {
                                HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
                                return;
                            } else {
                                if (tv.getId() >= -1) {
                                    // Saves the form for this animal and vaccine name in the
                                    // layout restoreVaccineInput reads; amount is written as a
                                    // double, so an input of 2 is stored as 2.0.
                                    DeviceManager.getInstance().recorder.putString("" + animalId, tv.getName(),
                                            batch + "," + amount + "," + unit + "," + producer + "," + vaccineName +
                                                    "," + vaccineCode + "," + recordNumber + "," + contact + "," + note + "," + producerYes);
                                    DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYes);
                                }
                            }

                        } else {
                            if (TextUtils.isEmpty(batch) || amount == 0
                                    || TextUtils.isEmpty(customUnit)
                                    || !CommonUtil.isAlphabeticOrChinese(customUnit)) {
                                HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
                                return;
                            } else {
                                if (tv.getId() >= -1) {
                                    // The custom unit is inserted right after the unit label,
                                    // which is why restoreVaccineInput reads t[3] only for the
                                    // third radio.
                                    DeviceManager.getInstance().recorder.putString("" + animalId, tv.getName(),
                                            batch + "," + amount + "," + unit + "," + customUnit + "," + producer + "," + vaccineName +
                                                    "," + vaccineCode + "," + recordNumber + "," + contact + "," + note + "," + producerYes);
                                    DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYes);
                                    // After saving, the returned unit is the typed custom unit
                                    // rather than the third radio's label.
                                    unit = customUnit;
                                }
                            }
                        }

                        intent.putExtra("batch", batch);
                        intent.putExtra("amount", amount);
                        intent.putExtra("unit", unit);
                        intent.putExtra("producerYes", producerYes);
                        intent.putExtra("name", tv.getName());
                        Log.d("lzx---->", "GOGOGOGGO 疫苗选择" + vaccineName);
                        if (tv.getId() == -1) {//不在数据库选的
                            intent.putExtra("producer", producer);
                            // For manual entry the typed name replaces the list name put under the
                            // same key above.
                            intent.putExtra("name", vaccineName);
                            intent.putExtra("code", vaccineCode);
                            intent.putExtra("recordNum", recordNumber);
                            intent.putExtra("contact", contact);
                            Log.d("lzx---->", "GOGOGOGGO 手动或者扫码");
                        }
                    } else {
                        // The not-immunized branch reads no batch or amount, so the amount checks
                        // do not apply to it.
                        notImmuneReason = reasonSpinner.getSelectedItem().toString();
                        immuneDate = immuneDateView.getText().toString().trim();
                        feedbackDate = feedbackDateView.getText().toString().trim();
                        intent.putExtra("immuneDate", immuneDate);
                        intent.putExtra("feedbackDate", feedbackDate);
                        intent.putExtra("reason", notImmuneReason);
                    }
                    intent.putExtra("note", note);
                    // The note is saved under a shared App key on every successful submit, whether
                    // vaccinated or not.
                    DeviceManager.getInstance().recorder.putString("App", "note", note);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
                }
            }
        });

        unitRadio1 = (RadioButton) findViewById(R.id.add_vaccine_unit1);
        unitRadio2 = (RadioButton) findViewById(R.id.add_vaccine_unit2);
        unitRadio3 = (RadioButton) findViewById(R.id.add_vaccine_unit3);

        unitRadio1.setOnClickListener(this);
        unitRadio2.setOnClickListener(this);
        unitRadio3.setOnClickListener(this);

        // SpinnerItemListener shows or hides these three layouts according to the selected
        // position.
        qrLayout = findViewById(R.id.lay_vaccine_qr);
        unImmuneLayout = findViewById(R.id.lay_un_immune);
        vaccineDetailLayout = findViewById(R.id.lay_vaccine_detail);
        batchInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_batch);
        amountInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_amount);

        vaccineNameInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_name);
        producerInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_producer);
        producerYesInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_producer_yes);
        producerYesLayout = findViewById(R.id.add_vaccine_producer_yes_ll);
        codeInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_code);
        approvalInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_pzwh);
        contactInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_contact);

        feedbackDateView = (TextView) findViewById(R.id.txt_feedback_date);
        immuneDateView = (TextView) findViewById(R.id.txt_immune_date);
        feedbackDateView.setOnClickListener(this);
        immuneDateView.setOnClickListener(this);

        noteInput = (EditText) findViewById(R.id.edt_note);
        customUnitInput = (EditText) findViewById(R.id.add_vaccine_unit);
        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);

        initVaccineSpinner();
        initReasonSpinner();
        // The saved position is restored per animal; a failure here, such as a saved position
        // beyond the list making the lookup in restoreVaccineInput throw, is caught and leaves the
        // form as laid out.
        try {
            int pp = DeviceManager.getInstance().recorder.getInt("" + animalId, "position", 0);
            vaccineSpinner.setSelection(pp, true);//读取上次免疫选择的疫苗
            //恢复上次该疫苗输入的信息
            restoreVaccineInput(pp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These are the dose suggestions that onClick attaches to the amount field for the second
        // unit; setChecked in restoreVaccineInput does not fire that click, so they appear only
        // after the user taps the radio.
        amountOptions.add("0.5");
        amountOptions.add("1");
        amountOptions.add("1.5");
        amountOptions.add("2");
        amountAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, amountOptions);
    }

    /**
     * Fills the vaccine spinner with names in vaccineList order, so spinner positions and list
     * indexes match.
     */
    private void initVaccineSpinner() {
        vaccineSpinner = (Spinner) findViewById(R.id.add_vaccine_spinner);
        // The drop-down spans 90% of the screen width, e.g. 972 px on a 1080 px wide screen.
        vaccineSpinner.setDropDownWidth((int) ((double) ScreenUtil.getScreenWidth(this) * 0.9));
        vaccineSpinner.setDropDownVerticalOffset(120);

        int s = vaccineList.size();
        String[] ll = new String[s];
        for (int i = 0; i < s; i++) {
            ll[i] = vaccineList.get(i).getName();
        }
        vaccineAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, ll);
        vaccineAdapter.setDropDownViewResource(R.layout.spinner_checkedtextview);
        vaccineSpinner.setAdapter(vaccineAdapter);

        if (ContextUtil.hasNavigationBar(this)) {
            ContextUtil.hideNavigationBar(AgainImmuneAddVaccineActivity.this);
        }
        vaccineSpinner.setOnItemSelectedListener(new SpinnerItemListener(vaccineSpinner));
    }

    /**
     * Shared by the vaccine and reason spinners; only the vaccine spinner switches layouts and
     * restores inputs, while the reason spinner just keeps its selection.
     */
    private class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

        Spinner spinner;

        public SpinnerItemListener(Spinner spinner) {
            this.spinner = spinner;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            spinner.setSelection(position, true);
            if (spinner.getId() == R.id.add_vaccine_spinner) {
                selectedPosition = position;
                // Positions follow the fixed order of vaccineList: 0 shows the QR and manual
                // detail fields, 1 shows the not-immunized reason and dates, and any higher
                // position shows the detail fields with the producerYes input for a database
                // vaccine.
                if (selectedPosition == 0) {
                    qrLayout.setVisibility(View.VISIBLE);
                    vaccineDetailLayout.setVisibility(View.VISIBLE);
                    producerYesLayout.setVisibility(View.GONE);
                    unImmuneLayout.setVisibility(View.GONE);
                } else if (selectedPosition == 1) {
                    qrLayout.setVisibility(View.GONE);
                    vaccineDetailLayout.setVisibility(View.GONE);
                    unImmuneLayout.setVisibility(View.VISIBLE);
                } else {
                    qrLayout.setVisibility(View.GONE);
                    vaccineDetailLayout.setVisibility(View.VISIBLE);
                    unImmuneLayout.setVisibility(View.GONE);
                    producerYesLayout.setVisibility(View.VISIBLE);
                }
                // Runs after the layout switch so the fields now shown get this vaccine's saved
                // values.
                restoreVaccineInput(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Reason choices come from the un_immune_reason string array; the selected text is what the
     * submit paths hand on as the reason.
     */
    private void initReasonSpinner() {
        reasonSpinner = (Spinner) findViewById(R.id.sp_un_immune_reason);
        String[] unImmme = getResources().getStringArray(R.array.un_immune_reason);
        reasonAdapter = new ArrayAdapter<>(this, R.layout.spinner_textview, unImmme);
        reasonAdapter.setDropDownViewResource(R.layout.spinner_checkedtextview);
        reasonSpinner.setAdapter(reasonAdapter);
        reasonSpinner.setOnItemSelectedListener(new SpinnerItemListener(reasonSpinner));
    }


    /**
     * Accepts only the scan started from the QR icon with RESULT_OK; a missing bundle or result
     * string leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//扫描
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == R.id.titlebar_right2 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("result");
                if (result != null) {
                    fillFromScanResult(result);
                }
            }
        }
    }

    /**
     * Switches to the manual entry and splits the scan text on the full-width comma. With five or
     * more parts, part 0 goes to the code, 1 to the name, 2 to the approval number, 3 to the
     * producer and 4 to the contact, and the producerYes field is cleared. Extra parts are
     * ignored, and fewer than five leave only the spinner switch.
     */
    private void fillFromScanResult(String scanResult) {
        vaccineSpinner.setSelection(0);

        String[] vaccineType = scanResult.split("，");
        if (vaccineType.length >= 5) {
            vaccineNameInput.setText(vaccineType[1]);
            approvalInput.setText(vaccineType[2]);
            codeInput.setText(vaccineType[0]);
            contactInput.setText(vaccineType[4]);
            producerInput.setText(vaccineType[3]);
            producerYesInput.setText("");
        }
    }

    /**
     * Validates the form and returns the chosen vaccine through setResult, then finishes.
     * Validation failures, including a bad amount, show a toast and return without saving.
     */
    private void submitVaccineData() {//首免：返回所选疫苗信息
        // The vaccine is taken from the spinner's current position, while the position remembered
        // for next time is selectedPosition, which the spinner listener keeps equal to it.
        TVaccine tv = selectedVaccine = vaccineList.get(vaccineSpinner.getSelectedItemPosition());
        //记住当前选中项的Position，下次不用选了
        Log.d("lzx---》", "tv.getId()" + tv.getId());
        DeviceManager.getInstance().recorder.putInt("" + animalId, "position", selectedPosition);
        Intent intent = new Intent();
        intent.putExtra("TVaccine", tv);
        note = noteInput.getText().toString().trim();
        if (tv.getId() >= -1) {
            if (unitRadio1.isChecked()) {
                unit = unitRadio1.getText().toString();
            } else if (unitRadio2.isChecked()) {
                unit = unitRadio2.getText().toString();
            } else if (unitRadio3.isChecked()) {
                unit = unitRadio3.getText().toString();
                customUnit = customUnitInput.getText().toString();
            }

            batch = batchInput.getText().toString();
            // The parse failure is handled here, whereas the save listener and the repeat path
            // rely on an outer catch for it.
            try {
                amount = Double.valueOf(amountInput.getText().toString());
            } catch (NumberFormatException e) {
                HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
                return;
            }
            producer = producerInput.getText().toString().trim();
            producerYes = producerYesInput.getText().toString().trim();
            vaccineName = vaccineNameInput.getText().toString().trim();
            vaccineCode = codeInput.getText().toString().trim();
            recordNumber = approvalInput.getText().toString().trim();
            contact = contactInput.getText().toString().trim();

            if (tv.getId() == -1) {//不在数据库选的
                if (TextUtils.isEmpty(vaccineName) || TextUtils.isEmpty(producer)
                        || TextUtils.isEmpty(vaccineCode) || TextUtils.isEmpty(recordNumber)) {
                    HudToast.showToast(AgainImmuneAddVaccineActivity.this,
                            getResources().getString(R.string.please_input_vaccine_info));
                    return;
                }
            } else if (tv.getId() > -1) {
                if (TextUtils.isEmpty(producerYes)) {
                    HudToast.showToast(AgainImmuneAddVaccineActivity.this,
                            getResources().getString(R.string.please_input_vaccine_info));
                    return;
                }
            }
            if (unitRadio1.isChecked() || unitRadio2.isChecked()) {
                if (TextUtils.isEmpty(batch) || amount == 0) {
                    HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
                    return;
                } else {
                    if (tv.getId() >= -1) {
                        DeviceManager.getInstance().recorder.putString("" + animalId, tv.getName(),
                                batch + "," + amount + "," + unit + "," + producer + "," + vaccineName +
                                        "," + vaccineCode + "," + recordNumber + "," + contact + "," + note + "," + producerYes);
                        DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYes);
                    }
                }

            } else {
                if (TextUtils.isEmpty(batch) || amount == 0
                        || TextUtils.isEmpty(customUnit)
                        || !CommonUtil.isAlphabeticOrChinese(customUnit)) {
                    HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
                    return;
                } else {
                    if (tv.getId() >= -1) {
                        DeviceManager.getInstance().recorder.putString("" + animalId, tv.getName(),
                                batch + "," + amount + "," + unit + "," + customUnit + "," + producer + "," + vaccineName +
                                        "," + vaccineCode + "," + recordNumber + "," + contact + "," + note + "," + producerYes);
                        DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYes);
                        unit = customUnit;
                    }
                }
            }

            intent.putExtra("batch", batch);
            intent.putExtra("amount", amount);
            intent.putExtra("unit", unit);
            intent.putExtra("producerYes", producerYes);
            intent.putExtra("name", tv.getName());
            Log.d("lzx---->", "GOGOGOGGO 疫苗选择" + vaccineName);
            if (tv.getId() == -1) {//不在数据库选的
                intent.putExtra("producer", producer);
                intent.putExtra("name", vaccineName);
                intent.putExtra("code", vaccineCode);
                intent.putExtra("recordNum", recordNumber);
                intent.putExtra("contact", contact);
                Log.d("lzx---->", "GOGOGOGGO 手动或者扫码");
            }
        } else {
            notImmuneReason = reasonSpinner.getSelectedItem().toString();
            immuneDate = immuneDateView.getText().toString().trim();
            feedbackDate = feedbackDateView.getText().toString().trim();
            intent.putExtra("immuneDate", immuneDate);
            intent.putExtra("feedbackDate", feedbackDate);
            intent.putExtra("reason", notImmuneReason);
        }
        // The note goes into the result and is also stored under the shared App key.
        intent.putExtra("note", note);
        DeviceManager.getInstance().recorder.putString("App", "note", note);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void submitVaccineDataSafely() {//保存参数  //重新免疫进入  免疫耳标activity      不能 finish  延迟  点击确定后 finish
        // Runs the same checks as submitVaccineData for a repeat immunization, but writes the
        // values into the ear ranges via applyVaccineToEarTags instead of setting a result. Any
        // exception, including an unparsable amount or a null earDataList, ends in the input-error
        // toast.
        try {
            TVaccine tv = selectedVaccine = vaccineList.get(vaccineSpinner.getSelectedItemPosition());
            //记住当前选中项的Position，下次不用选了
            Log.d("lzx---》", "tv.getId()" + tv.getId());
            DeviceManager.getInstance().recorder.putInt("" + animalId, "position", selectedPosition);
            Intent intent = new Intent();
            intent.putExtra("TVaccine", tv);
            note = noteInput.getText().toString().trim();
            if (tv.getId() >= -1) {
                if (unitRadio1.isChecked()) {
                    unit = unitRadio1.getText().toString();
                } else if (unitRadio2.isChecked()) {
                    unit = unitRadio2.getText().toString();
                } else if (unitRadio3.isChecked()) {
                    unit = unitRadio3.getText().toString();
                    customUnit = customUnitInput.getText().toString();
                }

                batch = batchInput.getText().toString();
                amount = Double.valueOf(amountInput.getText().toString());
                producer = producerInput.getText().toString().trim();
                producerYes = producerYesInput.getText().toString().trim();
                vaccineName = vaccineNameInput.getText().toString().trim();
                vaccineCode = codeInput.getText().toString().trim();
                recordNumber = approvalInput.getText().toString().trim();
                contact = contactInput.getText().toString().trim();
                // Clearing these keeps a reason and dates from an earlier not-immunized attempt
                // out of the vaccine entries that applyVaccineToEarTags writes; with immuneDate
                // null those entries get the current time.
                notImmuneReason = null;
                immuneDate = null;
                feedbackDate = null;

                if (tv.getId() == -1) {//不在数据库选的
                    if (TextUtils.isEmpty(vaccineName) || TextUtils.isEmpty(producer)
                            || TextUtils.isEmpty(vaccineCode) || TextUtils.isEmpty(recordNumber)) {
                        HudToast.showToast(AgainImmuneAddVaccineActivity.this,
                                getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                } else if (tv.getId() > -1) {
                    if (TextUtils.isEmpty(producerYes)) {
                        HudToast.showToast(AgainImmuneAddVaccineActivity.this,
                                getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                }
                if (unitRadio1.isChecked() || unitRadio2.isChecked()) {
                    if (TextUtils.isEmpty(batch) || amount == 0) {
                        HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
                        return;
                    } else {
                        if (tv.getId() >= -1) {
                            DeviceManager.getInstance().recorder.putString("" + animalId, tv.getName(),
                                    batch + "," + amount + "," + unit + "," + producer + "," + vaccineName +
                                            "," + vaccineCode + "," + recordNumber + "," + contact + "," + note + "," + producerYes);
                            DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYes);
                            Log.d("lzx---》", "保存的疫苗厂家" + producerYes);
                        }
                    }

                } else {
                    if (TextUtils.isEmpty(batch) || amount == 0
                            || TextUtils.isEmpty(customUnit)
                            || !CommonUtil.isAlphabeticOrChinese(customUnit)) {
                        HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
                        return;
                    } else {
                        if (tv.getId() >= -1) {
                            DeviceManager.getInstance().recorder.putString("" + animalId, tv.getName(),
                                    batch + "," + amount + "," + unit + "," + customUnit + "," + producer + "," + vaccineName +
                                            "," + vaccineCode + "," + recordNumber + "," + contact + "," + note + "," + producerYes);
                            DeviceManager.getInstance().recorder.putString("producerYes", "producerYes", producerYes);
                            unit = customUnit;
                            Log.d("lzx---》", "保存的疫苗厂家666666" + producerYes);
                        }
                    }
                }

                intent.putExtra("batch", batch);
                intent.putExtra("amount", amount);
                intent.putExtra("unit", unit);
                intent.putExtra("producerYes", producerYes);
                intent.putExtra("name", tv.getName());
                Log.d("lzx---->", "GOGOGOGGO 疫苗选择" + vaccineName);
                if (tv.getId() == -1) {//不在数据库选的
                    intent.putExtra("producer", producer);
                    intent.putExtra("name", vaccineName);
                    intent.putExtra("code", vaccineCode);
                    intent.putExtra("recordNum", recordNumber);
                    intent.putExtra("contact", contact);
                    Log.d("lzx---->", "GOGOGOGGO 手动或者扫码");
                }
            } else {
                notImmuneReason = reasonSpinner.getSelectedItem().toString();
                immuneDate = immuneDateView.getText().toString().trim();
                feedbackDate = feedbackDateView.getText().toString().trim();
                intent.putExtra("immuneDate", immuneDate);
                intent.putExtra("feedbackDate", feedbackDate);
                intent.putExtra("reason", notImmuneReason);
            }
            // The note reaches the ear entries through the note field, which applyVaccineToEarTags
            // reads.
            DeviceManager.getInstance().recorder.putString("App", "note", note);
            applyVaccineToEarTags();
        } catch (Exception e) {
            HudToast.showToast(AgainImmuneAddVaccineActivity.this, "输入有误");
        }
    }

    /**
     * For every checked ear range in earDataList, updates each tag entry whose vaccine id equals
     * the selected one and marks it 0; when no entry matches, it appends a new entry marked 1.
     * Every touched entry is also gathered in earTagInfoList, which is cleared first so repeated
     * submits do not pile up. Example: a checked range with entries for vaccine ids 5 and 7,
     * submitted with id 7, updates the id-7 entry in place and adds nothing.
     */
    private void applyVaccineToEarTags() {
        long vaccineId = selectedVaccine.getId();
        earTagInfoList.clear();
        for (int i = 0; i < earDataList.size(); i++) {
            NewAgainImmuneBean.DataBean dataBean = earDataList.get(i);
            for (int j = 0; j < dataBean.getEarList().size(); j++) {
                NewAgainImmuneBean.DataBean.EarListBean earListBean = dataBean.getEarList().get(j);
                List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTags = earListBean.getEarTagInfo();
                // A range without a tag list gets a fresh one, which is attached to the range only
                // if a new entry is added below.
                if (earTags == null) {
                    earTags = new ArrayList<>();
                }
                if (earListBean.getChecked()) {//选中的话
                    Log.d("lzx-----》", "Checked TRUE " + i + " " + j);
                    boolean isCoincidence = false;
                    // The loop does not stop at the first match, so several entries with the same
                    // vaccine id are all updated and all added to earTagInfoList.
                    for (NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean earTagInfoBean : earTags) {
                        if (earTagInfoBean.getVaccineId() == vaccineId) {//id相等
                            Log.d("lzx-----》", "ID相等");
                            isCoincidence = true;
                            NewEarTagBean.DataBean.EarTag.EarTagInfoBean earTagInfoBean1 = new NewEarTagBean.DataBean.EarTag.EarTagInfoBean();


                            // The id is cast to int; the fixed entries write -1 for manual and -2
                            // for not-immunized.
                            earTagInfoBean.setVaccineId((int) vaccineId);
                            earTagInfoBean.setBatch(batch);
                            earTagInfoBean.setNumber(earListBean.getEarNumber());
                            earTagInfoBean.setCapacity(String.valueOf(amount));
                            earTagInfoBean.setUnit(unit);
                            // The typed producer wins; when it is empty, as for database vaccines,
                            // producerYes is used.
                            if (!TextUtils.isEmpty(producer)) {
                                earTagInfoBean.setVaccineFactory(producer);
                            } else {
                                earTagInfoBean.setVaccineFactory(producerYes);
                            }
                            // Database and manual entries set a vaccine name, the manual one using
                            // the typed name; the not-immunized entry leaves the name as it was.
                            if (selectedVaccine.getId() >= -1) {
                                earTagInfoBean.setVaccineName(selectedVaccine.getName());
                                if (selectedVaccine.getId() == -1) {
                                    earTagInfoBean.setVaccineName(vaccineName);
                                }
                            }
                            earTagInfoBean.setVaccineCode(vaccineCode);
                            earTagInfoBean.setVaccinePzwh(recordNumber);
                            earTagInfoBean.setVaccineTel(contact);
                            earTagInfoBean.setNotImmunedReason(notImmuneReason);
                            earTagInfoBean.setRemark(note);
                            earTagInfoBean.setMark(0);
                            earTagInfoBean.setFeedBackTime(feedbackDate);
                            // An empty immune date, as on vaccine submits, stamps the current
                            // local time formatted as yyyy-MM-dd HH:mm:ss.
                            if (!TextUtils.isEmpty(immuneDate)) {
                                earTagInfoBean.setImmuned(immuneDate);
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                earTagInfoBean.setImmuned(sdf.format(new Date(System.currentTimeMillis())));
                            }

                            earTagInfoList.add(earTagInfoBean);
                        }
                    }


                    // New entries get mark 1, which sets them apart from updated ones marked 0.
                    if (!isCoincidence) {
                        Log.d("lzx-----》", "ID不相等");
                        NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean earTagInfoBean =
                                new NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean();
                        earTagInfoBean.setBatch(batch);
                        earTagInfoBean.setVaccineId((int) vaccineId);
                        earTagInfoBean.setNumber(earListBean.getEarNumber());
                        earTagInfoBean.setCapacity(String.valueOf(amount));
                        earTagInfoBean.setUnit(unit);
                        if (!TextUtils.isEmpty(producer)) {
                            earTagInfoBean.setVaccineFactory(producer);
                        } else {
                            earTagInfoBean.setVaccineFactory(producerYes);
                        }
                        if (selectedVaccine.getId() >= -1) {
                            earTagInfoBean.setVaccineName(selectedVaccine.getName());
                            if (selectedVaccine.getId() == -1) {
                                earTagInfoBean.setVaccineName(vaccineName);
                            }
                        }
                        earTagInfoBean.setVaccineCode(vaccineCode);
                        earTagInfoBean.setVaccinePzwh(recordNumber);
                        earTagInfoBean.setVaccineTel(contact);
                        earTagInfoBean.setNotImmunedReason(notImmuneReason);
                        earTagInfoBean.setRemark(note);
                        earTagInfoBean.setMark(1);
                        earTagInfoBean.setFeedBackTime(feedbackDate);
                        if (!TextUtils.isEmpty(immuneDate)) {
                            earTagInfoBean.setImmuned(immuneDate);
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            earTagInfoBean.setImmuned(sdf.format(new Date(System.currentTimeMillis())));
                        }
                        earTags.add(earTagInfoBean);
                        // Setting the list again attaches the freshly created list when the range
                        // had none.
                        earListBean.setEarTagInfo(earTags);
                        earTagInfoList.add(earTagInfoBean);
                    }
                }

            }
        }
        // Runs only after every group and range is processed, so the posted list is complete.
        checkEarTagsAndSubmit();
    }


    /**
     * Confirm posts the result and returns. Cancel, the back key or a touch outside only closes
     * the dialog and keeps this screen, with earDataList already changed by applyVaccineToEarTags.
     */
    private void showUncheckedEarDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("没有选择的耳标号段，将在下次免疫时使用");
        alert.setNegativeButton("取消", null);
        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                postEarTagResult();
                returnToNewAgainImmune();
            }
        });
        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Reads both counts from the recorder with -1 as the default; when they are equal, including
     * when both are missing, the result is posted at once, otherwise the user confirms first.
     */
    private void checkEarTagsAndSubmit() {
        earTagListSize = DeviceManager.getInstance().recorder.getInt("App", "mEarTagList", -1);
        noCheckEarTagCount = DeviceManager.getInstance().recorder.getInt("App", "mNoCheckEarTagList", -1);

        if (earTagListSize == noCheckEarTagCount) {
            postEarTagResult();
            returnToNewAgainImmune();
        } else {
            showUncheckedEarDialog();
        }
    }


    /**
     * Changes earDataList in place: each group is marked checked, its unchecked ranges are
     * removed, and earCount drops by one per removed range; groups left at zero or below are then
     * dropped. Example: earCount 3 with one unchecked range becomes 2, and a group whose ranges
     * are all unchecked falls to 0 and is removed.
     */
    private void postEarTagResult() {
        for (NewAgainImmuneBean.DataBean dataBean : earDataList) {
            Iterator<NewAgainImmuneBean.DataBean.EarListBean> iterator = dataBean.getEarList().iterator();
            // The count starts from the stored earCount, not the list size, so it equals the
            // number of kept ranges only when the two agreed beforehand.
            int totalNumber = dataBean.getEarCount();
            dataBean.setChecked(true);
            while (iterator.hasNext()) {
                NewAgainImmuneBean.DataBean.EarListBean earListBean = iterator.next();
                if (!earListBean.getChecked()) {
                    // Removing through the iterator lets the list shrink during the walk.
                    iterator.remove();
                    totalNumber--;
                }
            }
            dataBean.setEarCount(totalNumber);
            Log.d("lzx----->", " totalNumber" + totalNumber);

        }
        for (Iterator<NewAgainImmuneBean.DataBean> iterator = earDataList.iterator(); iterator.hasNext(); ) {
            NewAgainImmuneBean.DataBean databeans = iterator.next();
            if (databeans.getEarCount() <= 0) {
                iterator.remove();
            }
        }
        LogUtil.debug("lzx----》", earDataList.toString());
        // The sticky post carries the ear-tag result and the plain post the checked-range list to
        // the receiving screens.
        EventBus.getDefault().postSticky(new ImmuneEarTagHolder(earTagInfoList, earDataList, earTagListSize));
        // checkedEarList is still null here when the cache held no groups.
        EventBus.getDefault().post(new EarListHolder(checkedEarList));
    }

    /**
     * Goes back to NewAgainImmuneActivity through ActivityManager and also finishes this screen.
     */
    private void returnToNewAgainImmune() {
        ActivityManager.getInstance().returnTo(NewAgainImmuneActivity.class);
        finish();
    }

    /**
     * Handles the unit radios, the two date fields and the next button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The first unit drops the dose suggestions and hides the custom unit field.
            case R.id.add_vaccine_unit1:
                customUnitInput.setVisibility(View.GONE);
                amountInput.setAdapter(null);
                amountInput.requestFocus();
                break;
            case R.id.add_vaccine_unit2:
                customUnitInput.setVisibility(View.GONE);
                amountInput.setAdapter(amountAdapter);
                amountInput.requestFocus();
                break;
            // Focus goes to the custom unit field and then to the amount field, so the amount
            // field ends up focused.
            case R.id.add_vaccine_unit3:
                customUnitInput.setVisibility(View.VISIBLE);
                customUnitInput.requestFocus();
                amountInput.setAdapter(null);
                amountInput.requestFocus();
                break;
            case R.id.txt_feedback_date:
                // Each date field opens its own picker, which DateTimePickerHelper holds and which
                // is shown right after it is set up.
                DateTimePickerHelper.showDateTimePicker(AgainImmuneAddVaccineActivity.this, feedbackDateView);
                DateTimePickerHelper.primaryPicker.show();
                break;
            case R.id.txt_immune_date:
                DateTimePickerHelper.showSecondaryDateTimePicker(AgainImmuneAddVaccineActivity.this, immuneDateView);
                DateTimePickerHelper.secondaryPicker.show();
                break;
            case R.id.next_btn:

                if (hasTag==0){//首免点击确定
                    submitVaccineData();
                }
                else {//重免
                    submitVaccineDataSafely();
                }
                break;

        }
    }

    /**
     * Receives the ear groups on the main thread; removing the sticky event afterwards stops it
     * from being delivered again to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void AgainImmuneEarTagEvent(ImmuneBeanHolder earTagHolder) {
        earDataList = earTagHolder.getItems();
        EventBus.getDefault().removeStickyEvent(earTagHolder);
    }

    /**
     * Registering in onStart delivers any pending sticky ImmuneBeanHolder right away, so
     * earDataList is set before the user can submit; the isRegistered check avoids registering
     * twice on a restart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters before destruction so EventBus holds no reference to this activity.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
