/*
 * Lets the user choose a vaccine for an animal type, or record that animals were not immunised,
 * and passes the entry on in one of two ways: as an activity result, or as ear-tag records posted
 * over EventBus. onCreate loads the animal's vaccines from the database and puts two synthetic
 * entries in front of them: id -1 for manual or scanned entry and id -2 for not immunised. The
 * spinner listener switches the visible layouts, and restoreVaccineData refills the form from
 * values saved per animal and vaccine name. The next button validates the form into instance
 * fields. With hasTag 0 those values go back through setResult. Otherwise saveEarTagInfos writes
 * them onto the checked ear tags received in a sticky EarTagBeanHolder, and dispatchEarTags then
 * either finishes or first asks the user to confirm leaving some tags unchecked.
 */
package com.calmeria.epidemic.activity.immune;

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
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.activity.immune.first.NewSelectEarTagActivity;
import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;
import com.calmeria.epidemic.event.EarTagBeanHolder;
import com.calmeria.epidemic.event.EarTagInfoHolder;
import com.calmeria.epidemic.util.ActivityManager;
import com.calmeria.epidemic.util.CommonUtil;
import com.calmeria.epidemic.util.ContextUtil;
import com.calmeria.epidemic.util.DateTimePickerHelper;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.util.ScreenUtil;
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

public class AddVaccineActivity extends BasicActivity implements View.OnClickListener {

    private Spinner vaccineSpinner;
    private Spinner unImmuneSpinner;
    private Button nextButton;

    private RadioButton unitRadio1;
    private RadioButton unitRadio2;
    private RadioButton unitRadio3;

    private View qrLayout;
    private View detailLayout;
    private View unImmuneLayout;

    private AutoCompleteTextView batchInput;
    private AutoCompleteTextView amountInput;
    private EditText producerInput;
    private EditText unitInput;
    private TextView feedbackDateView;
    private TextView immuneDateView;
    private EditText nameInput;
    private EditText codeInput;
    private EditText pzwhInput;
    private EditText contactInput;
    private EditText producerYesInput;
    private LinearLayout producerYesLayout;

    /**
     * Database vaccines for this animal plus the two synthetic entries at indexes 0 and 1, so
     * spinner position i always maps to vaccineList.get(i).
     */
    private List<TVaccine> vaccineList;
    private ArrayAdapter<String> vaccineAdapter;
    private ArrayAdapter<String> unImmuneAdapter;
    /**
     * Dose suggestions offered in the amount field only while the second unit radio is selected.
     */
    List<String> doseOptions;
    ArrayAdapter<String> amountAdapter;
    /**
     * Taken from the "AnimalId" extra (-1 when missing). It is used both as the database filter
     * and as the key prefix for per-animal saved values.
     */
    private long animalId;
    private EditText noteInput;

    /**
     * Set by each submit method from the spinner position. saveEarTagInfos reads its id and name
     * afterwards, so a submit must run first.
     */
    private TVaccine selectedVaccine;
    /**
     * Updated by the spinner listener and by restoreVaccineData, and saved under "position" on
     * submit so initViews can reselect it next time.
     */
    private int selectedPosition = 0;
    /**
     * Ear-tag groups received in newImmune. saveEarTagInfos, dispatchEarTags and
     * removeUncheckedEarTags all modify this same list.
     */
    private List<NewEarTagBean.DataBean> earTagDataList;
    /**
     * Flat list of the records of all checked tags, rebuilt by dispatchEarTags and posted by
     * finishWithEarTags.
     */
    List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfoList;

    /**
     * 总剂量
     */
    private double amount;
    /**
     * 生产批号
     */
    private String batch;
    /**
     * 备注
     */
    private String note;
    /**
     * unit holds the checked radio's label, and after a valid third-unit submit it holds the typed
     * custom unit instead. customUnit keeps the raw typed text.
     */
    String unit = "";
    String customUnit = "";

    /**
     * 生产厂商
     */
    private String producer;
    /**
     * Producer confirmed for a stored (database) vaccine, as opposed to producer, which is typed
     * for manual entry.
     */
    private String producerYes;
    /**
     * 疫苗名称
     */
    private String manualName;
    /**
     * 疫苗编码
     */
    private String vaccineCode;
    /**
     * 批准文号记录号
     */
    private String pzwh;
    /**
     * 联系电话
     */
    private String contact;

    /**
     * 未免疫原因
     */
    private String unImmuneReason;
    /**
     * From the "hasTag" extra, defaulting to -1. Only the value 0 selects the plain
     * activity-result path in onClick.
     */
    private long hasTag;

    /**
     * 免疫时间
     */
    private String immuneDate;
    /**
     * 部分反馈时间
     */
    private String feedbackDate;



    /**
     * Posts the records as a sticky event so the receiving screen gets them even if it subscribes
     * later. It then closes the ear-tag selection screen through ActivityManager, and finally this
     * one. selectedCount is the number of checked tags that carry records.
     */
    private void finishWithEarTags(int selectedCount) {
        EventBus.getDefault().postSticky(new EarTagInfoHolder(earTagInfoList, earTagDataList, selectedCount));
        ActivityManager.getInstance().finishActivity(NewSelectEarTagActivity.class);
        finish();
    }

    /**
     * Refills the form for the vaccine at position from the comma-joined record the submit methods
     * save under the animal id and vaccine name. parts[0] is the batch, parts[1] the amount and
     * parts[2] the unit label; parts[3] is the custom unit only in records saved with the third
     * unit. For example, "B7,1.5,<third label>,x,..." checks the third radio and shows x in the
     * custom unit field.
     */
    private void restoreVaccineData(int position) {
        selectedPosition = position;
        // Throws IndexOutOfBoundsException when position is past the end of the list; the call
        // from initViews catches it.
        String vaccineInfo = DeviceManager.getInstance().recorder.getString(animalId + "",vaccineList.get(position).getName(),"");
        Log.d("dev---》",vaccineInfo+"保存的数据");

        // The confirmed producer is kept under one fixed key shared by all animals, so the last
        // value entered for any vaccine is offered here.
        String producerYes2 = DeviceManager.getInstance().recorder.getString("producerYes","producerYes","");


        if (!TextUtils.isEmpty(vaccineInfo)) {
            // Only database vaccines have ids above -1, so with saved data present the manual (-1)
            // and not-immunised (-2) entries keep whatever the form already holds.
            if (vaccineList.get(position).getId()>-1) {
                String[] parts = vaccineInfo.split(",");
                batchInput.setText("");
                batchInput.setText(parts[0]);
                amountInput.setText("");
                amountInput.setText(parts[1]);
                producerYesInput.setText("");
                producerYesInput.setText(producerYes2);
                // 判断保存的单位与哪个已定义的单位相符
                if (unitRadio1.getText().toString().equals(parts[2])) {
                    unitRadio1.setChecked(true);
                    unitInput.setText("");
                    unitInput.setVisibility(View.GONE);
                } else if (unitRadio2.getText().toString().equals(parts[2])) {
                    unitRadio2.setChecked(true);
                    unitInput.setText("");
                    unitInput.setVisibility(View.GONE);
                } else if (unitRadio3.getText().toString().equals(parts[2])) {
                    unitRadio3.setChecked(true);
                    unitInput.setVisibility(View.VISIBLE);
                    // Records saved with the third unit insert the custom unit before the
                    // producer, which is why index 3 is read here.
                    unitInput.setText(""+parts[3]);
                } else {
                    // 如果保存的单位不是已定义的单位，则默认选中第二个，并将自定义输入框的内容清空
                    unitInput.setText("");
                    unitInput.setVisibility(View.GONE);
                    unitRadio2.setChecked(true);
                }
            }
        } else {
            // 如果没有保存的数据，则将输入框清空
            batchInput.setText("");
            amountInput.setText("");
            unitInput.setText("");
            unitInput.setVisibility(View.GONE);
            unitRadio2.setChecked(true);
            // unImmuneSpinner is assigned only in initUnImmuneSpinner, which runs after the
            // vaccine spinner is set up, so the check avoids a NullPointerException if this runs
            // earlier.
            if (unImmuneSpinner != null){
                unImmuneSpinner.setSelection(0);
            }
            // 设置当前日期
            Calendar calendar = Calendar.getInstance();
            // Both date views default to the current time as formatted by DateUtil. The
            // not-immunised submit reads this text back unchanged unless the user picks a date.
            immuneDateView.setText(DateUtil.formatDateTime(calendar.getTimeInMillis()));
            feedbackDateView.setText(DateUtil.formatDateTime(calendar.getTimeInMillis()));
        }
    }


    /**
     * Builds the vaccine spinner from vaccineList names in list order, so the listener and the
     * submit methods can index vaccineList directly with the spinner position.
     */
    private void initVaccineSpinner() {
        vaccineSpinner = findViewById(R.id.add_vaccine_spinner);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // The drop-down spans 90% of the screen width, e.g. (int)(1080 * 0.9) = 972 px on a screen
        // 1080 px wide.
        vaccineSpinner.setDropDownWidth((int) (screenWidth*0.9));
        vaccineSpinner.setDropDownVerticalOffset(120);
        int numTv = vaccineList.size();
        String[] filamentItems = new String[numTv];
        for (int i = 0; i < numTv; i++) {
            TVaccine tv = vaccineList.get(i);
            filamentItems[i] = tv.getName();
        }
        //创建一个数组适配器
        vaccineAdapter = new ArrayAdapter<String>(this, R.layout.spinner_textview,filamentItems);
        //设置下拉列表风格
        vaccineAdapter.setDropDownViewResource(R.layout.spinner_checkedtextview);
        //将适配器添加到下拉列表上
        vaccineSpinner.setAdapter(vaccineAdapter);
        //添加选中的事件监听
        if (ContextUtil.hasNavigationBar(this))
            ContextUtil.hideNavigationBar(this);
        // The listener's onItemSelected switches the layouts and calls restoreVaccineData, so the
        // form views must already be bound when a selection is first made.
        vaccineSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(vaccineSpinner));
    }

    /**
     * Fills the not-immunised reason spinner from a string-array resource. The submit methods use
     * the selected item's text, not its index.
     */
    private void initUnImmuneSpinner() {
        unImmuneSpinner = findViewById(R.id.sp_un_immune_reason);
        //创建一个数组适配器
        unImmuneAdapter = new ArrayAdapter<String>(this, R.layout.spinner_textview,getResources().getStringArray(R.array.un_immune_reason));
        //设置下拉列表风格
        unImmuneAdapter.setDropDownViewResource(R.layout.spinner_checkedtextview);
        //将适配器添加到下拉列表上
        unImmuneSpinner.setAdapter(unImmuneAdapter);
        //添加选中的事件监听
        unImmuneSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(unImmuneSpinner));
    }

    /**
     * Binds the title bar, form views and spinners, then reselects the last submitted vaccine.
     * Every view the spinner listener and restoreVaccineData touch is found before
     * initVaccineSpinner is called.
     */
    private void initViews() {
        earTagInfoList = new ArrayList<>();
        earTagInfoList.clear();
        //返回按钮
        ImageView backImgv = findViewById(R.id.titlebar_left);
        backImgv.setImageResource(R.drawable.title_back);

        //完成
        ImageView ok = findViewById(R.id.titlebar_right1);
        ok.setImageResource(R.drawable.title_ok);
        // The confirm icon is hidden, so submission goes through the next button handled in
        // onClick.
        ok.setVisibility(View.INVISIBLE);

        //相机
        ImageView camera = findViewById(R.id.titlebar_right2);
        camera.setImageResource(R.drawable.icon_camera);

        // Filled at the end of this method, where amountAdapter is also built for the second unit
        // radio.
        doseOptions = new ArrayList<>();

        backImgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //  标题
        TextView title = findViewById(R.id.titlebar_middle);
        title.setText("选择疫苗种类");

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AddVaccineActivity.this, CaptureActivity.class);
                // The camera view's id doubles as the request code, which onActivityResult
                // compares with R.id.titlebar_right2.
                startActivityForResult(i, v.getId());
            }
        });



        // Runs the same validation and result steps as submitVaccineResult.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectedVaccine = vaccineList.get(vaccineSpinner.getSelectedItemPosition());
                    Log.d("dev---》","tv.getId()"+selectedVaccine.getId());
                    DeviceManager.getInstance().recorder.putInt(animalId+"","position",selectedPosition);
                    Intent intent = new Intent();
                    intent.putExtra("TVaccine", selectedVaccine);
                    note = noteInput.getText().toString().trim();
                    //判断当前页面是自定义疫苗信息 还是未免疫
                    if (selectedVaccine.getId() >= -1) {
                        //页面上只有两个选项   其它情况需要判断用户输入的是否与定义的类型符合
                        if (unitRadio1.isChecked()) {
                            unit = unitRadio1.getText().toString();
                        } else if (unitRadio2.isChecked()) {
                            unit = unitRadio2.getText().toString();
                        } else if (unitRadio3.isChecked()){
                            unit = unitRadio3.getText().toString();
                            customUnit = unitInput.getText().toString();
                        }
                        batch = batchInput.getText().toString();
                        amount = Double.valueOf(amountInput.getText().toString());
                        producer = producerInput.getText().toString().trim();
                        producerYes = producerYesInput.getText().toString().trim();
                        manualName = nameInput.getText().toString().trim();
                        vaccineCode = codeInput.getText().toString().trim();
                        pzwh = pzwhInput.getText().toString().trim();
                        contact = contactInput.getText().toString().trim();
                        //判断下  是自定义的疫苗  防止手动没有填写内容
                        if (selectedVaccine.getId() == -1) {
                            if (TextUtils.isEmpty(manualName) || TextUtils.isEmpty(producer) || TextUtils.isEmpty(vaccineCode) || TextUtils.isEmpty(pzwh)) {
                                HudToast.showToast(AddVaccineActivity.this, getResources().getString(R.string.please_input_vaccine_info));
                                return;
                            }
                        }else if (selectedVaccine.getId() > -1) {
                            if (TextUtils.isEmpty(producerYes)) {
                                HudToast.showToast(AddVaccineActivity.this, getResources().getString(R.string.please_input_vaccine_info));
                                return;
                            }
                        }

                        if ( unitRadio1.isChecked() || unitRadio2.isChecked()) {
                            //前两种单位不需要填写单位 只判断批号 和 免疫剂量
                            if (TextUtils.isEmpty(batch) || amount == 0) {
                                HudToast.showToast(AddVaccineActivity.this, "输入有误");
                                return;
                            }else {
                                if (selectedVaccine.getId()>=-1) {
                                    DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch+","+amount+","+unit+","+producer+","+manualName+","+vaccineCode+","+pzwh+","+contact+","+note+","+producerYes);
                                    DeviceManager.getInstance().recorder.putString("producerYes","producerYes", producerYes);
                                }
                            }
                        }else {
                        // 其它单位需要填写自定义单位并校验
                            if (TextUtils.isEmpty(batch) || amount == 0|| TextUtils.isEmpty(customUnit)
                                    || !CommonUtil.isAlphabeticOrChinese(customUnit)
                            ) {
                                HudToast.showToast(AddVaccineActivity.this, "输入有误");
                                return;
                            }else {
                                if (selectedVaccine.getId() >= -1) {
                                    DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch+","+amount+","+unit+","+customUnit+","+producer+","+manualName+","+vaccineCode+","+pzwh+","+contact+","+note+","+producerYes);
                                    DeviceManager.getInstance().recorder.putString("producerYes","producerYes", producerYes);
                                    unit = customUnit;
                                }
                            }
                        }

                        intent.putExtra("batch", batch);
                        intent.putExtra("amount", amount);
                        intent.putExtra("unit", unit);
                        intent.putExtra("producerYes", producerYes);

                        intent.putExtra("name", selectedVaccine.getName());
                        Log.d("dev---->","GOGOGOGGO 疫苗选择"+manualName);
                        // 手动或者扫码输入
                        if (selectedVaccine.getId() == -1) {
                            intent.putExtra("producer", producer);
                            intent.putExtra("name", manualName);
                            intent.putExtra("code", vaccineCode);
                            intent.putExtra("recordNum", pzwh);
                            intent.putExtra("contact", contact);
                            Log.d("dev---->","GOGOGOGGO 手动或者扫码");
                        }
                    } else {
                        //未免疫
                        unImmuneReason = unImmuneSpinner.getSelectedItem().toString();
                        immuneDate = immuneDateView.getText().toString().trim();
                        feedbackDate = feedbackDateView.getText().toString().trim();
                        intent.putExtra("immuneDate", immuneDate);
                        intent.putExtra("feedbackDate", feedbackDate);
                        intent.putExtra("reason", unImmuneReason);
                    }
                    intent.putExtra("note", note);
                    DeviceManager.getInstance().recorder.putString("App","note",note);
                    AddVaccineActivity.this.setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    HudToast.showToast(AddVaccineActivity.this, "输入有误");
                }
            }
        });
        unitRadio1 = findViewById(R.id.add_vaccine_unit1);
        unitRadio2 = findViewById(R.id.add_vaccine_unit2);
        unitRadio3 = findViewById(R.id.add_vaccine_unit3);
        // All three radios share this activity's onClick, which shows or hides the custom unit
        // field and swaps the amount suggestions.
        unitRadio1.setOnClickListener(this);
        unitRadio2.setOnClickListener(this);
        unitRadio3.setOnClickListener(this);
        qrLayout = findViewById(R.id.lay_vaccine_qr);
        unImmuneLayout = findViewById(R.id.lay_un_immune);
        detailLayout = findViewById(R.id.lay_vaccine_detail);

        batchInput = findViewById(R.id.add_vaccine_batch);
        amountInput = findViewById(R.id.add_vaccine_amount);

        // These fields are declared as EditText but cast to AutoCompleteTextView, so each cast
        // succeeds only if the layout declares that view type.
        nameInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_name);
        producerInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_producer);
        producerYesInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_producer_yes);
        producerYesLayout = findViewById(R.id.add_vaccine_producer_yes_ll);
        codeInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_code);
        pzwhInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_pzwh);
        contactInput = (AutoCompleteTextView) findViewById(R.id.add_vaccine_contact);

        feedbackDateView = findViewById(R.id.txt_feedback_date);
        immuneDateView = findViewById(R.id.txt_immune_date);
        feedbackDateView.setOnClickListener(this);
        immuneDateView.setOnClickListener(this);

        noteInput = findViewById(R.id.edt_note);

        unitInput = findViewById(R.id.add_vaccine_unit);

        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);
        //填充下拉列表
        initVaccineSpinner();
        initUnImmuneSpinner();
        try {
            // Defaults to 0, the manual entry, when nothing was saved for this animal.
            int pos = DeviceManager.getInstance().recorder.getInt(animalId+"", "position", 0);
            LogUtil.debug("dev---->","pos"+pos);
            vaccineSpinner.setSelection(pos, true);
            // A stored position past the end of the current list makes restoreVaccineData throw;
            // the catch only logs it, so the form keeps its initial state.
            restoreVaccineData(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }

        doseOptions.add("0.5");
        doseOptions.add("1");
        doseOptions.add("1.5");
        doseOptions.add("2");
        // amountInput gets this adapter only when the second unit radio is clicked, so the
        // suggestions 0.5, 1, 1.5 and 2 show only for that unit.
        amountAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, doseOptions);
    }


    /**
     * Applies scanned text by selecting the manual entry (position 0) and splitting on the
     * full-width comma. With at least five parts it fills code, name, approval number, producer
     * and contact; extra parts are ignored, and shorter results fill nothing. For example,
     * "C1，V，A9，P，T" puts C1 in the code field and T in contact.
     */
    private void fillFromScan(String result) {
        vaccineSpinner.setSelection(0);
        // 扫码结果以全角逗号分隔：编码，名称，批准文号，厂商，联系电话
        String[] strs = result.split("，");
        if (strs.length >= 5) {
            nameInput.setText(strs[1]);
            pzwhInput.setText(strs[2]);
            codeInput.setText(strs[0]);
            contactInput.setText(strs[4]);
            producerInput.setText(strs[3]);
            // Cleared because a scanned vaccine is entered manually, where the confirmed-producer
            // field is hidden and producer is used instead.
            producerYesInput.setText("");

        }

    }

    /**
     * Prunes earTagDataList down to the checked tags. Each group is marked checked, every
     * unchecked tag is removed and its group's totalNumber is lowered by one, then groups left
     * with no tags are dropped. For example, a group with totalNumber 5 and two unchecked tags
     * ends with three tags and totalNumber 3.
     */
    private void removeUncheckedEarTags() {
       for (NewEarTagBean.DataBean dataBean : earTagDataList) {
           Iterator<NewEarTagBean.DataBean.EarTag> iterator = dataBean.getEarTags().iterator();
           int totalNumber = dataBean.getTotalNumber();
           dataBean.setChecked(true);
           while (iterator.hasNext()) {
               NewEarTagBean.DataBean.EarTag earTag = iterator.next();
               if (!earTag.getChecked()) {
                   // Removing through the iterator avoids the ConcurrentModificationException that
                   // removing from the list inside the loop would raise.
                   iterator.remove();
                   totalNumber--;
               }
           }
           dataBean.setTotalNumber(totalNumber);
           Log.d("dev----->"," totalNumber"+totalNumber);
       }
        // A separate second pass, because groups can be judged empty only after all their
        // unchecked tags are gone.
        Iterator<NewEarTagBean.DataBean> iterator = earTagDataList.iterator();
       while (iterator.hasNext()) {
           NewEarTagBean.DataBean dataBean = iterator.next();
           if (dataBean.getEarTags().size() <= 0) {
                iterator.remove();
           }
       }

   }

    /**
     * Writes the submitted values onto each checked ear tag as an EarTagInfoBean matched by
     * vaccine id. A record with the same id is overwritten in place; otherwise a new one is
     * appended, so repeating a submit for the same vaccine does not add a second record. It reads
     * the fields set by submitVaccineToEarTags and ends by calling dispatchEarTags. A null
     * earTagDataList throws here, and the caller's catch shows the input-error toast.
     */
    private void saveEarTagInfos() {
        // -1 for manual entry, -2 for not immunised, otherwise the database id. It is narrowed to
        // int when stored on a record.
        long vaccineId = selectedVaccine.getId();
        // 循环判断的时候 如果当前item为选中则添加相关数据
        for (NewEarTagBean.DataBean dataBean : earTagDataList) {
            for (NewEarTagBean.DataBean.EarTag earTag : dataBean.getEarTags()) {
                List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfoBeans = earTag.getEarTagInfoBeans();
                boolean isIdConsitant = false; // 标志变量
                // A tag with no records gets a fresh list, which is attached to the tag only if a
                // new record is added below.
                if (earTagInfoBeans == null) {
                    earTagInfoBeans = new ArrayList<>();
                }
                if (earTag.getChecked()) {
                    Log.d("dev-----》","Checked TRUE " + earTagDataList.indexOf(dataBean) + " " + dataBean.getEarTags().indexOf(earTag));
                    for (NewEarTagBean.DataBean.EarTag.EarTagInfoBean earTagInfoBean : earTagInfoBeans) {
                        if (earTagInfoBean.getVaccineId() == vaccineId) {
                            Log.d("dev-----》","ID相等");
                            isIdConsitant = true; // 设置标志变量为true
                            NewEarTagBean.DataBean.EarTag.EarTagInfoBean earTagInfoBeanNew = new NewEarTagBean.DataBean.EarTag.EarTagInfoBean();
                            earTagInfoBean.setVaccineId((int)vaccineId);
                            earTagInfoBean.setBatch(batch);
                            earTagInfoBean.setNumber(earTag.getEarTagNum());
                            earTagInfoBean.setCapacity(String.valueOf(amount));
                            earTagInfoBean.setUnit(unit);
                            // A typed manual producer takes priority; otherwise the confirmed
                            // producer of a stored vaccine is used.
                            if(!TextUtils.isEmpty(producer)) {
                                earTagInfoBean.setVaccineFactory(producer);
                            }else {
                                earTagInfoBean.setVaccineFactory(producerYes);
                            }
                            // Manual entry records the typed name, a stored vaccine records its
                            // list name, and the not-immunised entry (-2) leaves the name unset.
                            if (selectedVaccine.getId()>=-1) {
                                earTagInfoBean.setVaccineName(selectedVaccine.getName());
                                if (selectedVaccine.getId() == -1) {
                                    earTagInfoBean.setVaccineName(manualName);
                                }
                            }
                            earTagInfoBean.setVaccineCode(vaccineCode);
                            earTagInfoBean.setVaccinePzwh(pzwh);
                            earTagInfoBean.setVaccineTel(contact);
                            // For vaccine submits these three are null because
                            // submitVaccineToEarTags clears them. For not-immunised they hold the
                            // spinner text and the date-view text.
                            earTagInfoBean.setNotImmunedReason(unImmuneReason);
                            earTagInfoBean.setRemark(note);
                            earTagInfoBean.setFeedBackTimeFmt(feedbackDate);
                            // Vaccine submits have no immune date, so they are stamped with the
                            // current time in the pattern yyyy-MM-dd HH:mm:ss.
                            if (!TextUtils.isEmpty(immuneDate)) {
                                earTagInfoBean.setImmunedd(immuneDate);
                            }else {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
                                String currentDateTime = dateFormat.format(new Date(System.currentTimeMillis())); // 获取当前时间
                                earTagInfoBean.setImmunedd(currentDateTime);
                            }

                        }
                    }
                    if (!isIdConsitant) {
                        // vaccineId在earTagInfoBeans中不存在
                        Log.d("dev-----》","ID不相等");
                        // Built with the same field rules as the update branch above, then
                        // appended to the tag's list.
                        NewEarTagBean.DataBean.EarTag.EarTagInfoBean earTagInfoBeanNew = new NewEarTagBean.DataBean.EarTag.EarTagInfoBean();
                        earTagInfoBeanNew.setBatch(batch);
                        earTagInfoBeanNew.setVaccineId((int)vaccineId);
                        earTagInfoBeanNew.setNumber(earTag.getEarTagNum());
                        earTagInfoBeanNew.setCapacity(String.valueOf(amount));
                        earTagInfoBeanNew.setUnit(unit);
                        if(!TextUtils.isEmpty(producer)) {
                            earTagInfoBeanNew.setVaccineFactory(producer);
                        }else {
                            earTagInfoBeanNew.setVaccineFactory(producerYes);
                        }
                        if (selectedVaccine.getId()>=-1) {
                            earTagInfoBeanNew.setVaccineName(selectedVaccine.getName());
                            if (selectedVaccine.getId() == -1) {
                                earTagInfoBeanNew.setVaccineName(manualName);
                            }
                        }
                        earTagInfoBeanNew.setVaccineCode(vaccineCode);
                        earTagInfoBeanNew.setVaccinePzwh(pzwh);
                        earTagInfoBeanNew.setVaccineTel(contact);
                        earTagInfoBeanNew.setNotImmunedReason(unImmuneReason);
                        earTagInfoBeanNew.setRemark(note);
                        earTagInfoBeanNew.setFeedBackTimeFmt(feedbackDate);
                        if (!TextUtils.isEmpty(immuneDate)) {
                            earTagInfoBeanNew.setImmunedd(immuneDate);
                        }else {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
                            String currentDateTime = dateFormat.format(new Date(System.currentTimeMillis())); // 获取当前时间
                            earTagInfoBeanNew.setImmunedd(currentDateTime);
                        }
                        earTagInfoBeans.add(earTagInfoBeanNew);
                        // Reattaches the list in case it was created fresh above.
                        earTag.setEarTagInfoBeans(earTagInfoBeans);
                        // dispatchEarTags clears earTagInfoList straight after this loop and
                        // collects every checked tag's records again, this one included.
                        earTagInfoList.add(earTagInfoBeanNew);
                    }

                }
            }
        }
        // Decides whether to finish at once or first confirm unchecked tags.
        dispatchEarTags();
    }

    /**
     * 更新数据到下个页面  选择疫苗种类使用
     */
    private void submitVaccineResult() {
        try {
            // The spinner position indexes vaccineList directly (see initVaccineSpinner).
            selectedVaccine = vaccineList.get(vaccineSpinner.getSelectedItemPosition());
            Log.d("dev---》","tv.getId()"+selectedVaccine.getId());
            // Saved before validation, so the position is remembered even when a later check
            // rejects the input.
            DeviceManager.getInstance().recorder.putInt(animalId+"","position",selectedPosition);
            Intent intent = new Intent();
            intent.putExtra("TVaccine", selectedVaccine);
            note = noteInput.getText().toString().trim();
            //判断当前页面是自定义疫苗信息 还是未免疫
            if (selectedVaccine.getId() >= -1) {
                //页面上只有两个选项   其它情况需要判断用户输入的是否与定义的类型符合
                if (unitRadio1.isChecked()) {
                    unit = unitRadio1.getText().toString();
                } else if (unitRadio2.isChecked()) {
                    unit = unitRadio2.getText().toString();
                } else if (unitRadio3.isChecked()){
                    unit = unitRadio3.getText().toString();
                    customUnit = unitInput.getText().toString();
                }
                batch = batchInput.getText().toString();
                // An empty or non-numeric amount throws NumberFormatException. The catch below
                // turns it, and any other failure in this method, into the input-error toast.
                amount = Double.valueOf(amountInput.getText().toString());
                producer = producerInput.getText().toString().trim();
                producerYes = producerYesInput.getText().toString().trim();
                manualName = nameInput.getText().toString().trim();
                vaccineCode = codeInput.getText().toString().trim();
                pzwh = pzwhInput.getText().toString().trim();
                contact = contactInput.getText().toString().trim();
                //判断下  是自定义的疫苗  防止手动没有填写内容
                if (selectedVaccine.getId() == -1) {
                    if (TextUtils.isEmpty(manualName) || TextUtils.isEmpty(producer) || TextUtils.isEmpty(vaccineCode) || TextUtils.isEmpty(pzwh)) {
                        HudToast.showToast(AddVaccineActivity.this, getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                }else if (selectedVaccine.getId() > -1) {
                    if (TextUtils.isEmpty(producerYes)) {
                        HudToast.showToast(AddVaccineActivity.this, getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                }

                if ( unitRadio1.isChecked() || unitRadio2.isChecked()) {
                    //前两种单位不需要填写单位 只判断批号 和 免疫剂量
                    if (TextUtils.isEmpty(batch) || amount == 0) {
                        HudToast.showToast(AddVaccineActivity.this, "输入有误");
                        return;
                    }else {
                        if (selectedVaccine.getId()>=-1) {
                            // The comma-joined record restoreVaccineData reads back: batch,
                            // amount, unit, producer, name, code, approval number, contact, note,
                            // confirmed producer. The amount is written as a double, so 1 is
                            // stored as "1.0".
                            DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch+","+amount+","+unit+","+producer+","+manualName+","+vaccineCode+","+pzwh+","+contact+","+note+","+producerYes);
                            DeviceManager.getInstance().recorder.putString("producerYes","producerYes", producerYes);
                        }
                    }
                }else {
                    // 其它单位需要填写自定义单位并校验
                    if (TextUtils.isEmpty(batch) || amount == 0|| TextUtils.isEmpty(customUnit)
                            || !CommonUtil.isAlphabeticOrChinese(customUnit)
                    ) {
                        HudToast.showToast(AddVaccineActivity.this, "输入有误");
                        return;
                    }else {
                        if (selectedVaccine.getId() >= -1) {
                            // The third-unit record inserts the custom unit at index 3, ahead of
                            // the producer.
                            DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch+","+amount+","+unit+","+customUnit+","+producer+","+manualName+","+vaccineCode+","+pzwh+","+contact+","+note+","+producerYes);
                            DeviceManager.getInstance().recorder.putString("producerYes","producerYes", producerYes);
                            // After saving, the typed custom unit replaces the radio label, so the
                            // result carries the user's unit.
                            unit = customUnit;
                        }
                    }
                }

                intent.putExtra("batch", batch);
                intent.putExtra("amount", amount);
                intent.putExtra("unit", unit);
                intent.putExtra("producerYes", producerYes);

                // For manual entry this "name" extra is overwritten below with the typed name.
                intent.putExtra("name", selectedVaccine.getName());
                Log.d("dev---->","GOGOGOGGO 疫苗选择"+manualName);
                // 手动或者扫码输入
                if (selectedVaccine.getId() == -1) {
                    intent.putExtra("producer", producer);
                    intent.putExtra("name", manualName);
                    intent.putExtra("code", vaccineCode);
                    intent.putExtra("recordNum", pzwh);
                    intent.putExtra("contact", contact);
                    Log.d("dev---->","GOGOGOGGO 手动或者扫码");
                }
            } else {
                //未免疫
                unImmuneReason = unImmuneSpinner.getSelectedItem().toString();
                immuneDate = immuneDateView.getText().toString().trim();
                feedbackDate = feedbackDateView.getText().toString().trim();
                intent.putExtra("immuneDate", immuneDate);
                intent.putExtra("feedbackDate", feedbackDate);
                intent.putExtra("reason", unImmuneReason);
            }


            intent.putExtra("note", note);
            // The note is also kept under one global key, which each submit overwrites.
            DeviceManager.getInstance().recorder.putString("App","note",note);
            // Returns RESULT_OK with the extras to the caller; the activity closes only after
            // every check has passed.
            AddVaccineActivity.this.setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            HudToast.showToast(AddVaccineActivity.this, "输入有误");
        }
    }
    /**
     * 更新数据到下个页面  选择耳标序号使用
     */
    private void submitVaccineToEarTags() {
        try {
            selectedVaccine = vaccineList.get(vaccineSpinner.getSelectedItemPosition());
            Log.d("dev---》","tv.getId()"+selectedVaccine.getId());
            DeviceManager.getInstance().recorder.putInt(animalId+"","position",selectedPosition);
            Intent intent = new Intent();
            intent.putExtra("TVaccine", selectedVaccine);
            note = noteInput.getText().toString().trim();
            //判断当前页面是自定义疫苗信息 还是未免疫
            if (selectedVaccine.getId() >= -1) {
                //页面上只有两个选项   其它情况需要判断用户输入的是否与定义的类型符合
                if (unitRadio1.isChecked()) {
                    unit = unitRadio1.getText().toString();
                } else if (unitRadio2.isChecked()) {
                    unit = unitRadio2.getText().toString();
                } else if (unitRadio3.isChecked()){
                    unit = unitRadio3.getText().toString();
                    customUnit = unitInput.getText().toString();
                }
                batch = batchInput.getText().toString();
                amount = Double.valueOf(amountInput.getText().toString());
                producer = producerInput.getText().toString().trim();
                producerYes = producerYesInput.getText().toString().trim();
                manualName = nameInput.getText().toString().trim();
                vaccineCode = codeInput.getText().toString().trim();
                pzwh = pzwhInput.getText().toString().trim();
                contact = contactInput.getText().toString().trim();
                // Cleared so vaccine records written by saveEarTagInfos carry no reason or dates
                // left over from an earlier not-immunised submit, and instead get the current time
                // as their immune date.
                unImmuneReason = null;
                immuneDate = null;
                feedbackDate = null;
                //判断下  是自定义的疫苗  防止手动没有填写内容
                if (selectedVaccine.getId() == -1) {
                    if (TextUtils.isEmpty(manualName) || TextUtils.isEmpty(producer) || TextUtils.isEmpty(vaccineCode) || TextUtils.isEmpty(pzwh)) {
                        HudToast.showToast(AddVaccineActivity.this, getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                }else if (selectedVaccine.getId() > -1) {
                    if (TextUtils.isEmpty(producerYes)) {
                        HudToast.showToast(AddVaccineActivity.this, getResources().getString(R.string.please_input_vaccine_info));
                        return;
                    }
                }

                if ( unitRadio1.isChecked() || unitRadio2.isChecked()) {
                    //前两种单位不需要填写单位 只判断批号 和 免疫剂量
                    if (TextUtils.isEmpty(batch) || amount == 0) {
                        HudToast.showToast(AddVaccineActivity.this, "输入有误");
                        return;
                    }else {
                        if (selectedVaccine.getId()>=-1) {
                            DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch+","+amount+","+unit+","+producer+","+manualName+","+vaccineCode+","+pzwh+","+contact+","+note+","+producerYes);
                            DeviceManager.getInstance().recorder.putString("producerYes","producerYes", producerYes);
                        }
                    }
                }else {
                    // 其它单位需要填写自定义单位并校验
                    if (TextUtils.isEmpty(batch) || amount == 0|| TextUtils.isEmpty(customUnit)
                            || !CommonUtil.isAlphabeticOrChinese(customUnit)
                    ) {
                        HudToast.showToast(AddVaccineActivity.this, "输入有误");
                        return;
                    }else {
                        if (selectedVaccine.getId() >= -1) {
                            DeviceManager.getInstance().recorder.putString(animalId+"", selectedVaccine.getName(), batch+","+amount+","+unit+","+customUnit+","+producer+","+manualName+","+vaccineCode+","+pzwh+","+contact+","+note+","+producerYes);
                            DeviceManager.getInstance().recorder.putString("producerYes","producerYes", producerYes);
                            unit = customUnit;
                        }
                    }
                }

                intent.putExtra("batch", batch);
                intent.putExtra("amount", amount);
                intent.putExtra("unit", unit);
                intent.putExtra("producerYes", producerYes);

                intent.putExtra("name", selectedVaccine.getName());
                Log.d("dev---->","GOGOGOGGO 疫苗选择"+manualName);
                // 手动或者扫码输入
                if (selectedVaccine.getId() == -1) {
                    intent.putExtra("producer", producer);
                    intent.putExtra("name", manualName);
                    intent.putExtra("code", vaccineCode);
                    intent.putExtra("recordNum", pzwh);
                    intent.putExtra("contact", contact);
                    Log.d("dev---->","GOGOGOGGO 手动或者扫码");
                }
            } else {
                //未免疫
                unImmuneReason = unImmuneSpinner.getSelectedItem().toString();
                immuneDate = immuneDateView.getText().toString().trim();
                feedbackDate = feedbackDateView.getText().toString().trim();
                intent.putExtra("immuneDate", immuneDate);
                intent.putExtra("feedbackDate", feedbackDate);
                intent.putExtra("reason", unImmuneReason);
            }


            DeviceManager.getInstance().recorder.putString("App","note",note);
            // Instead of setting a result, this path writes the values onto the checked ear tags.
            // The activity finishes only through dispatchEarTags.
            saveEarTagInfos();
        } catch (Exception e) {
            HudToast.showToast(AddVaccineActivity.this, "输入有误");
        }
    }
    /**
     * Asks the user to confirm that unselected ear tags are left for a later immunisation.
     * Confirming prunes the unchecked tags and passes on the number of tags with records;
     * cancelling or touching outside keeps this screen open with nothing pruned.
     */
    private void confirmUnselectedEarTags(List<NewEarTagBean.DataBean.EarTag> selectedEarTags) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("没有选择的耳标号段，将在下次免疫时使用");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                removeUncheckedEarTags();
                finishWithEarTags(selectedEarTags.size());
            }
        });
        AlertDialog earTagAlert = builder.create();
        earTagAlert.setCanceledOnTouchOutside(true);
        earTagAlert.show();
    }
    /**
     * Collects each checked tag that has records into all, as new tag objects sharing the original
     * record lists, and flattens those records into earTagInfoList. It then compares the count
     * with the sum of the groups' totalNumber values: equal finishes, a larger sum opens the
     * confirm dialog, and a smaller sum does nothing. For example, totals 3 and 2 with four
     * checked tags give 5 > 4, so the dialog opens.
     */
    private void dispatchEarTags() {
        List<NewEarTagBean.DataBean.EarTag> all = new ArrayList<>();
        List<NewEarTagBean.DataBean.EarTag> earTagList = new ArrayList<>();

        all.clear();
        // Rebuilt from scratch on every call so records from earlier calls are not counted twice.
        earTagInfoList.clear();

        List<NewEarTagBean.DataBean> earTags = earTagDataList;
        for (int i = 0; i < earTags.size(); i++) {
            List<NewEarTagBean.DataBean.EarTag> list = earTags.get(i).getEarTags();
            for (int j = 0; j < list.size(); j++) {
                boolean b = list.get(j).getChecked();
                NewEarTagBean.DataBean.EarTag earTag = new NewEarTagBean.DataBean.EarTag();
                earTag.setEarTagNum(list.get(j).getEarTagNum());
                List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfoBeanList = list.get(j).getEarTagInfoBeans();
                if (b && (earTagInfoBeanList != null && earTagInfoBeanList.size() > 0)) {
                    earTag.setEarTagInfoBeans(earTagInfoBeanList);
                    all.add(earTag);
                }
            }
        }
        if (all.size() > 0) {
            for (int j = 0; j < all.size(); j++) {
                List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfoBeanList = all.get(j).getEarTagInfoBeans();
                if(earTagInfoBeanList!=null && earTagInfoBeanList.size()>0)
                {
                    for (int k = 0; k < earTagInfoBeanList.size(); k++) {

                        earTagInfoList.add(earTagInfoBeanList.get(k));
                    }
                }
            }
        }

        // The sum covers every tag in every group, checked or not, so it only equals all.size()
        // when every tag is checked and carries records.
        int sum = 0;
        for (int i = 0; i < earTagDataList.size(); i++) {
            sum += earTagDataList.get(i).getTotalNumber();
        }
        Log.d("dev---》","sum 总数"+sum);
        if (sum == all.size()) {
            finishWithEarTags(all.size());
        }else if (sum > all.size()) {
            confirmUnselectedEarTags(all);
        }
        Log.d("dev---》","earTagList"+earTagList.size()+earTagList.toString());
        Log.d("dev---》","all"+all.size()+all.toString());
        Log.d("dev---》","earTagInfoBean"+earTagInfoList.size()+earTagInfoList.toString());
        Log.d("dev---》","newEarTagBean"+earTagDataList.size()+"   这是pos "+earTagDataList.toString());
    }

    /**
     * Receives the ear-tag groups chosen on the previous screen. Because the subscription is
     * sticky, an event posted before registration in onStart is delivered as soon as the activity
     * registers. Removing the event afterwards keeps it from reaching later subscribers. The
     * stored list is modified in place by the ear-tag methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void newImmune(EarTagBeanHolder holder) {
        earTagDataList = holder.getItems();
        Log.d("dev--->"," 首次免疫 event 传过来的值"+earTagDataList.toString());
        EventBus.getDefault().removeStickyEvent(holder);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == R.id.titlebar_right2) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    String result = bundle.getString("result");
                    LogUtil.debug("dev---->","疫苗信息"+result.toString());
                    fillFromScan(result);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // First unit: no amount suggestions and no custom unit field.
        if (vid == R.id.add_vaccine_unit1) {
            unitInput.setVisibility(View.GONE);
            amountInput.setAdapter(null);
            amountInput.requestFocus();
        } else if (vid == R.id.add_vaccine_unit2) {
            unitInput.setVisibility(View.GONE);
            amountInput.setAdapter(amountAdapter);
            amountInput.requestFocus();
        } else if (vid == R.id.add_vaccine_unit3) {
            unitInput.setVisibility(View.VISIBLE);
            unitInput.requestFocus();
            amountInput.setAdapter(null);
            amountInput.requestFocus();
        } else if (vid == R.id.txt_feedback_date) {
            // The helper's static primary picker is prepared for the feedback-date view first,
            // then shown.
            DateTimePickerHelper.showDateTimePicker(this, feedbackDateView);
            DateTimePickerHelper.primaryPicker.show();
        } else if (vid == R.id.txt_immune_date) {
            // The immune date uses the separate secondary picker, prepared for its own view before
            // showing.
            DateTimePickerHelper.showSecondaryDateTimePicker(this, immuneDateView);
            DateTimePickerHelper.secondaryPicker.show();
        } else if (vid == R.id.next_btn) {
            // hasTag 0 returns the values as an activity result. Any other value, including -1
            // when the extra is missing, writes them onto ear tags.
            if (hasTag == 0) {
                submitVaccineResult();
            } else {
                submitVaccineToEarTags();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vaccine);
        // Both extras default to -1 when missing.
        animalId = getIntent().getLongExtra("AnimalId",-1);
        hasTag = getIntent().getLongExtra("hasTag",-1);
        Log.d("dev----》","首次免疫 传递 过来得  HasTag" + hasTag);
        Log.d("dev----》","首次免疫 传递 过来得  animalId" + animalId);
        // Loads the stored vaccines whose animal id matches; this can be an empty list.
        vaccineList = DBUtil.getDaoSession().getTVaccineDao().queryBuilder().where(TVaccineDao.Properties.Animalid.eq(animalId)).list();
        if (null == vaccineList || vaccineList.size() == 0) {
            // With no stored vaccines, the remembered position is reset to 0 so initViews selects
            // the manual entry.
            DeviceManager.getInstance().recorder.putInt(animalId+"", "position", 0);
        }
        Log.d("dev---》","tvs" + vaccineList.toString());
        // The synthetic entries are inserted at positions 0 and 1 so that database vaccines start
        // at position 2. The spinner listener relies on these positions, while the submit and save
        // code relies on the ids -1 and -2.
        vaccineList.add(0, new TVaccine(-1L,-1L,getString(R.string.add_vaccine_manual), (long)animalId));
        vaccineList.add(1, new TVaccine(-2L,-2L,getString(R.string.un_immnune), -2L));
        Log.d("dev---》","tvs" + vaccineList.toString());
        if (null == vaccineList || vaccineList.size() == 0) {
            HudToast.showToast(this, "沒有可选的疫苗");
        }
        // Runs after vaccineList is complete, because initViews builds the spinner from it and
        // restores the saved position.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if onStart registered, pairing with the check there.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after the activity returns from the background without being
        // destroyed, so the check prevents a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * 下拉列表选中监听
     */
    private class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        Spinner spinner;

        public SpinnerSelectionListener(Spinner spinner) {
            this.spinner = spinner;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            spinner.setSelection(position, true);
            if (spinner.getId() == R.id.add_vaccine_spinner) {
                // Stored so the submit methods can save it as the remembered position.
                selectedPosition = position;
                // Position 0 (manual) shows the scan area and detail form without the
                // confirmed-producer field. Position 1 (not immunised) shows only the
                // not-immunised section. Every other position shows the detail form with the
                // confirmed producer.
                if (selectedPosition == 0){
                    qrLayout.setVisibility(View.VISIBLE);
                    detailLayout.setVisibility(View.VISIBLE);
                    producerYesLayout.setVisibility(View.GONE);
                    unImmuneLayout.setVisibility(View.GONE);
                } else if (selectedPosition == 1){
                    qrLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.GONE);
                    unImmuneLayout.setVisibility(View.VISIBLE);
                } else {
                    qrLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.VISIBLE);
                    unImmuneLayout.setVisibility(View.GONE);
                    producerYesLayout.setVisibility(View.VISIBLE);
                }

                // Refills the form for the new choice; any values typed for the previous vaccine
                // are replaced or kept according to restoreVaccineData.
                restoreVaccineData(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
