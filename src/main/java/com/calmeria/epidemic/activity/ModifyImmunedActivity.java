/*
 * Shows one existing immunization record for editing, sends the edited record to the server, and
 * then copies the change into the local database. start packs the chosen vaccine's details into
 * Intent extras, and loadIntentData turns them into an in-memory TImmuneDetail template. The form
 * stays empty until an EarTagSelection event arrives over EventBus. Its key drives
 * ModifyDetailsTask, which fetches the record, picks the matching local animal and fills the
 * read-only counts and owner fields. Submitting validates the form and UploadVaccineTask posts an
 * UpdateImmuneInfo request. On success a delayed handler message runs saveImmuneData, which
 * updates or creates the local TImmune and TImmuneDetail rows.
 */
package com.calmeria.epidemic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.data.netBean.bean.request.general.ModifyDetailsRequest;
import com.calmeria.epidemic.data.netBean.bean.request.general.ModifyUploadRequest;
import com.calmeria.epidemic.data.netBean.bean.response.UpLoadVaccineBean;
import com.calmeria.epidemic.data.netBean.bean.response.general.ModifyDetailsBean;
import com.calmeria.epidemic.data.netBean.bean.response.general.UploadSuccessBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDao;
import com.calmeria.epidemic.db.TRegion;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.epidemic.db.TUserDao;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.db.dbutil.TEartagNewDao;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.db.dbutil.TImmuneDao;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;
import com.calmeria.epidemic.event.EarTagSelection;
import com.calmeria.epidemic.util.ActivityManager;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.views.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the title bar icons and the submit button. Both AsyncTasks write
 * the fields below in onPostExecute, which runs on the UI thread like the click handlers.
 */
public class ModifyImmunedActivity extends BasicActivity implements View.OnClickListener{
    private TextView nameText;
    private TextView regionText;
    private TextView ownerNameText;
    private TextView ownerIdText;
    private TextView ownerTypeText;
    private long userId;
    /**
     * Read from the App preferences in initViews, defaulting to -1; ModifyDetailsTask skips
     * building a request only when it is 1 and no xdr owner is stored.
     */
    private int earTagType;
    private TextView animalTypeText;
    private TextView ownerIdLabel;
    private TextView ownerId2Text;
    private TextView ownerTelText;
    private View immuneCountLayout;
    private TextView ownerText;
    // 已免疫数量或者已免疫耳标
    private TextView immuneSummaryText;
    private View ownerInfoView;
    private LoadingDialog loadingDialog;
    private Button submitButton;
    private EditText dayInput;
    private EditText countInput;
    private List<TEartagNew> eartags;
    /**
     * Template built from the Intent extras in loadIntentData; uploadVaccine reads it for the
     * request, and saveImmuneData copies its vaccine fields into newly created detail rows.
     */
    private TImmuneDetail immuneDetail;
    /**
     * Active animals (Isuse == 1) loaded in initData, searched by name when the record arrives.
     */
    private List<TAnimal> animals;
    /**
     * The animal matched to the fetched record, null until ModifyDetailsTask finds a match;
     * validateInput, onClick and saveImmuneData all read it, so submitting depends on that match.
     */
    private TAnimal animal;
    private EditText immuneCountInput;
    /**
     * The per-ear-tag entries and the record header kept from the details response for
     * saveImmuneData.
     */
    private List<ModifyDetailsBean.DataBean.ImmuneDetailBean> immuneDetails;
    private ModifyDetailsBean.DataBean.ImmuneInfoBean immuneInfo;
    private ModifyDetailsRequest detailsRequest;
    /**
     * Both ids are copied from immuneInfo; immuneId keys the update request and the local TImmune
     * and TImmuneDetail queries.
     */
    private int animalId;
    private int immuneId;
    private TEartagNewDao eartagDao;
    /**
     * Key carried by the EarTagSelection event and sent with currentXdrId to fetch the record.
     */
    private String eventKey;
    private int sourceType;
    private double amount;
    private String batch;
    private String unit;
    private String producer;
    private String vaccineName;
    private String recordNum;
    private String code;
    private String contact;
    private String note;
    private String immuneDate;
    private String feedbackDate;
    private String reason;
    private String producerYes;
    private TVaccine vaccine;
    private TImmuneDao immuneDao;
    private TImmuneDetailDao immuneDetailDao;
    /**
     * The xdrID extra, sent as the owner id of the details request.
     */
    private String currentXdrId;

    private int userType1;
    private long currentUserId;
    /**
     * Parsed from the JSON stored under XdrUser; when present it takes the place of the logged-in
     * user as operator for the name label and epcId.
     */
    private TAnimalOwnerNew xdrOwner;

    /**
     * Created on the activity's thread; after a successful upload it receives what 666, so the
     * local save runs 300 ms later, after finish() has already been called.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 666) {
                //更改数据
                saveImmuneData();
            }
        }
    };
    /**
     * Set only in the untagged branch of onClick from immuneCountInput; saveImmuneData stores
     * whatever value it holds then.
     */
    private Long immuneCount;

    /**
     * Stops at the first failing check with a toast: days empty, stock count empty, immune count
     * empty for an untagged animal, then days equal to zero. A days text of "" fails the first
     * check, while "0" passes it and fails only the last one. Reads animal, so it needs the
     * details task to have matched one.
     */
    private boolean validateInput(){
        String dayText = dayInput.getText().toString().trim();
        if(TextUtils.isEmpty(dayText)){
            HudToast.showToast(this, getResources().getString(R.string.animal_day_is_empty));
            return false;
        }
        String countText = countInput.getText().toString().trim();
        if(TextUtils.isEmpty(countText)){
            HudToast.showToast(this, getResources().getString(R.string.animal_count_is_empty));
            return false;
        }

        String immuneCountText = immuneCountInput.getText().toString().trim();
        // Tagged animals are counted by their ear tags, so their immune count field may stay
        // empty.
        if(TextUtils.isEmpty(immuneCountText)&&animal.getHasTag() <= 0){
            HudToast.showToast(this, "请输入免疫数量");
            return false;
        }

        if(Integer.parseInt(dayText) == 0) {
            HudToast.showToast(this, getResources().getString(R.string.days_incorrect));
            return false;
        }

        return true;
    }

    /**
     * Reads each extra written by start into fields, then builds the immuneDetail template. The
     * TVaccine extra must be present because its id is read directly. Called last in onCreate, so
     * the template exists before any submit.
     */
    private void loadIntentData() {
        vaccine = (TVaccine) getIntent().getSerializableExtra("TVaccine");
        batch = getIntent().getStringExtra("batch");
        amount = getIntent().getDoubleExtra("amount", 0.0);
        unit = getIntent().getStringExtra("unit");
        producer = getIntent().getStringExtra("producer");
        vaccineName = getIntent().getStringExtra("name");
        recordNum = getIntent().getStringExtra("recordNum");
        code = getIntent().getStringExtra("code");
        contact = getIntent().getStringExtra("contact");
        note = getIntent().getStringExtra("note");
        immuneDate = getIntent().getStringExtra("immuneDate");
        feedbackDate = getIntent().getStringExtra("feedbackDate");
        reason = getIntent().getStringExtra("reason");
        producerYes = getIntent().getStringExtra("producerYes");
        currentXdrId = getIntent().getStringExtra("xdrID");

        immuneDetail = new TImmuneDetail();
        immuneDetail.setVaccineId(vaccine.getId());
        immuneDetail.setBatch(batch);
        immuneDetail.setCapcity((double) amount);
        immuneDetail.setUnit(unit);
        immuneDetail.setVaccineProducer(producer);
        immuneDetail.setVaccineName(vaccineName);
        immuneDetail.setVaccineCode(code);
        immuneDetail.setVaccineRecordNum(recordNum);
        immuneDetail.setContact(contact);
        immuneDetail.setNote(note);
        immuneDetail.setReason(reason);
        immuneDetail.setFeedbackDate(feedbackDate);
        immuneDetail.setVaccineProducerYes(producerYes);


        // A missing or empty immuneDate extra falls back to the current time; otherwise DateUtil
        // parses the text into the stored timestamp.
        if(!TextUtils.isEmpty(immuneDate)) {
            immuneDetail.setImmuneDate(DateUtil.parseDateTime(immuneDate));
        } else {
            immuneDetail.setImmuneDate(Calendar.getInstance().getTimeInMillis());
        }

        Log.d("dbg----》",vaccine.toString());
        Log.d("dbg----》",vaccineName+"  疫苗名称");

    }

    /**
     * Dismisses only a dialog that is showing, so a second call does nothing.
     */
    private void hideLoading() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Binds the layout, wires the click listeners and fills the operator name and region from
     * either the stored xdr owner or the logged-in user. Both count inputs are disabled because
     * their values come only from the server record.
     */
    private void initViews(){
        initLoadingDialog();
        ImageView leftButton = (ImageView) findViewById(R.id.titlebar_left);
        leftButton.setOnClickListener(this);
        leftButton.setImageResource(R.drawable.title_back);
        TextView title = (TextView)findViewById(R.id.titlebar_middle);
        title.setText("免疫");

        ImageView okButton = (ImageView) findViewById(R.id.titlebar_right1);
        okButton.setImageResource(R.drawable.title_ok);
        okButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        findViewById(R.id.give_eartag_owner).setOnClickListener(this);
        findViewById(R.id.give_eartag_animal_type).setOnClickListener(this);
        findViewById(R.id.give_eartag_animal_fyy).setOnClickListener(this);
        ownerInfoView = findViewById(R.id.animalowner_info);
        ownerInfoView.setVisibility(View.VISIBLE);

        ownerNameText = (TextView) findViewById(R.id.give_eartag_owner_name);

        ownerIdLabel = (TextView) findViewById(R.id.give_eartag_owner_id_tv);
        ownerIdText =(TextView) findViewById(R.id.give_eartag_owner_id);
        ownerId2Text = (TextView) findViewById(R.id.give_eartag_owner_id2);
        ownerTypeText = (TextView)findViewById(R.id.give_eartag_owner_type);
        ownerTelText = (TextView)findViewById(R.id.give_eartag_owner_tel);
        findViewById(R.id.town_layout).setVisibility(View.GONE);
        ownerText = (TextView) findViewById(R.id.animalowner_tv);

        immuneSummaryText = (TextView) findViewById(R.id.give_eartag_xzym_tv);
        dayInput = (EditText) findViewById(R.id.give_eartag_animal_day);
        countInput = (EditText) findViewById(R.id.edt_animal_count);

        immuneCountLayout = findViewById(R.id.lay_animal_immune_count);
        immuneCountInput = (EditText) findViewById(R.id.edt_animal_immune_count);
        // Disabled like countInput below; ModifyDetailsTask fills both.
        immuneCountInput.setClickable(false);
        immuneCountInput.setEnabled(false);
        countInput.setClickable(false);//让输入框不能输入字符
        countInput.setEnabled(false);




        nameText = (TextView) findViewById(R.id.give_eartag_animal_fyy_tv);
        regionText = (TextView) findViewById(R.id.give_eartag_town_tv);
        animalTypeText = (TextView) findViewById(R.id.give_eartag_animal_type_tv);

        LinearLayout immuneSummary = (LinearLayout) findViewById(R.id.give_eartag_xzym);

        // The preference lookups fall back to 0, -1 and null when the keys are missing.
        userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0);
        earTagType = DeviceManager.getInstance().recorder.getInt("App", "EarTagType", -1);
        Log.d("dbg----》","userType"+earTagType);
        String xdrUser = DeviceManager.getInstance().recorder.getString("App", "XdrUser", null);
        // An absent or empty XdrUser string leaves xdrOwner null, which selects the logged-in user
        // branch below.
        if(!TextUtils.isEmpty(xdrUser)) {
            xdrOwner = JsonUtil.fromJson(xdrUser,TAnimalOwnerNew.class);
            Log.d("dbg----》","xdrUser"+xdrOwner.toString());

        }
        if (xdrOwner!=null)
        {
            try
            {
                // get(0) throws when no region matches; the catch logs it and both labels stay
                // unset.
                TRegion region = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(xdrOwner.getRegionid())).list().get(0);
                regionText.setText(region.getRegion_shortname());
                nameText.setText(xdrOwner.getName());


            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else {
            try {
                // currentUserId is also used later for epcId and isSelfWrite; an unknown id makes
                // get(0) throw and the name stays empty.
                currentUserId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0);
                TUserDao tuserDao = DBUtil.getDaoSession().getTUserDao();
                List<TUser> tusers = tuserDao.queryBuilder().where(TUserDao.Properties.Id.eq(currentUserId)).list();
                TUser currentUser = tusers.get(0);
                nameText.setText(currentUser.getName());
            }catch (Exception e)
            {
                e.printStackTrace();
            }


        }


        // Also fires on the setText from ModifyDetailsTask, so once the record loads the summary
        // shows the animal name and count, even over the ear-tag summary set by the event. animal
        // is assigned before that setText, so the lookup here has a value.
        immuneCountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                immuneSummaryText.setText("已免疫"+animal.getName()+" 数量:"+input);
            }
        });

    }


    private void showAnimalName(ModifyDetailsBean.DataBean.ImmuneInfoBean info) {
        animalTypeText.setText(info.getAnimalName());
    }


    /**
     * Copies the owner's name, id number and phone into the form; the type label is set to the
     * fixed farm text regardless of the owner record.
     */
    private void showOwnerInfo(TAnimalOwnerNew owner) {
        LogUtil.debug("dbg----》","畜主信息"+owner.toString());
        ownerNameText.setText(owner.getName());
        ownerIdText.setText(owner.getIdno());
        ownerTypeText.setText("养殖场");
        ownerTelText.setText(owner.getTel());
    }

    /**
     * Acts only on a dialog that is not already showing: resets it, zeroes its progress and sets
     * the message.
     */
    private void showLoading(String message) {
        if(loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.reset();
            loadingDialog.setProgress(0);
            loadingDialog.setMessage(message);
        }
    }

    /**
     * Stores the vaccine chosen on the previous screen and its free-text details under the keys
     * loadIntentData reads back; the vaccine goes in as a Serializable extra and is cast on read,
     * and type ends up in sourceType.
     */
    public static void start(Context context, TVaccine vaccine, String batch, Double amount,
                             String unit, String producer, String name, String recordNum, String code,
                             String contact, String note, String immuneDate, String feedbackDate, String reason,
                             String producerYes, String xdrID, int type) {

        Intent intent = new Intent(context, ModifyImmunedActivity.class);
        intent.putExtra("TVaccine", vaccine);
        intent.putExtra("batch", batch);
        intent.putExtra("amount",amount);
        intent.putExtra("unit", unit);
        intent.putExtra("producer",producer);
        intent.putExtra("name", name);
        intent.putExtra("recordNum", recordNum);
        intent.putExtra("code", code);
        intent.putExtra("contact", contact);
        intent.putExtra("note",note);
        intent.putExtra("immuneDate",immuneDate);
        intent.putExtra("feedbackDate",feedbackDate);
        intent.putExtra("reason", reason);
        intent.putExtra("producerYes", producerYes);
        intent.putExtra("xdrID", xdrID);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Fetches the record for the current owner and event key off the UI thread, then fills the
     * form on the UI thread; a new task starts for each selection event.
     */
    private class ModifyDetailsTask extends AsyncTask<Void, Integer,  ModifyDetailsBean>{


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected ModifyDetailsBean doInBackground(Void... params) {



            try {
                // When earTagType is 1 and no xdr owner is stored, no request is built and
                // detailsRequest keeps its previous value; if that is still null, the exception
                // from getResult is caught and null is returned.
                if (earTagType == 1) {

                    if (xdrOwner != null) {
                        detailsRequest = new ModifyDetailsRequest(currentXdrId, eventKey);

                    }
                } else {
                    detailsRequest = new ModifyDetailsRequest(currentXdrId, eventKey);
                }

                return detailsRequest.getResult();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ModifyDetailsBean result) {
            // A null result, which any exception in doInBackground produces, ends here with no
            // toast.
            if (result == null) {
                return;
            }
            Log.d("dbg---->",result.getData()+"");
            // Result code 0 means success; any other code shows the server's message.
            if (result.getResult() == 0){
                immuneDetails = result.getData().getImmuneDetail();
                immuneInfo = result.getData().getImmuneInfo();
                animalId = immuneInfo.getAnimalId();
                immuneId = immuneInfo.getImmuneId();
                // Matches the server's animal name against the active local animals. With
                // duplicate names the last match wins. With no match, animal keeps its earlier
                // value, which may be null, and then the form is left unfilled.
                for (TAnimal animal:
                        animals) {
                    if (animal.getName().equals(immuneInfo.getAnimalName())){
                        ModifyImmunedActivity.this.animal = animal;
                    }
                }
                if (ModifyImmunedActivity.this.animal == null) {
                    return;
                }
                //显示对应的信息
                immuneCountLayout.setVisibility(ModifyImmunedActivity.this.animal.getHasTag() > 0 ? View.GONE : View.VISIBLE);
                // The empty-string prefix turns the numbers into text; this setText also triggers
                // the summary watcher.
                immuneCountInput.setText(""+immuneInfo.getCount());
                countInput.setText(""+immuneInfo.getPreLiveStock());
                Log.d("dbg---->",(animal)+" 获取详情的动物信息");
                showAnimalName(immuneInfo);
                if (ModifyImmunedActivity.this.animal.getHasTag() == 0) {

                    immuneSummaryText.setText("已免疫" + ModifyImmunedActivity.this.animal.getName() + " 数量:" + immuneInfo.getCount());

                }

                //设置场主信息
                List<TAnimalOwnerNew> owners = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(immuneInfo.getXdrId())).list();
                // Owners are matched by the server's xdrId: with several matches each is shown in
                // turn and the last one stays visible, and with none the owner fields stay blank.
                for (TAnimalOwnerNew owner : owners){
                    showOwnerInfo(owner);
                }
            }else {
                HudToast.showToast(ModifyImmunedActivity.this,result.getMessage());
            }



        }
    }

    /**
     * 初始化缓冲加载框
     * */
    public void initLoadingDialog() {
        // Not cancelable, so the back key cannot dismiss it while an upload runs.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
    }
    /**
     * Back finishes the screen; the submit button and the title-bar OK icon share one path that
     * validates and then uploads. For untagged animals the immune count must be non-zero and not
     * above the stock count: with a stock of 10, a count of 12 is refused, 8 is uploaded and 0
     * shows the invalid-count toast.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if(viewId == R.id.titlebar_left){
            finish();
        }else if ( viewId == R.id.btn_submit|| viewId==R.id.titlebar_right1) {
            if(!validateInput()){
                return;
            }


            // Tagged animals upload without the count checks and leave immuneCount unchanged.
            if(animal.getHasTag()> 0) {
                uploadVaccine();
            } else {

                immuneCount = Long.valueOf(immuneCountInput.getText().toString().trim());
                if(immuneCount != 0) {
                    long cunhan = Long.valueOf(countInput.getText().toString());
                    if (immuneCount > cunhan) {
                        HudToast.showToast(this, "免疫数量不能大于存栏量！");
                    } else {

                        uploadVaccine();
                    }
                } else {
                    HudToast.showToast(this, getResources().getString(R.string.invalid_immune_count));
                }
            }

        }
    }

    /**
     * Sends the built bean off the UI thread and brackets the call with the loading dialog; a null
     * result, from an exception, only hides the dialog.
     */
    private class UploadVaccineTask extends AsyncTask<UpLoadVaccineBean, Integer, UploadSuccessBean> {
        private ModifyUploadRequest uploadRequest;
        @Override
        protected void onPreExecute() {
            showLoading("正在上传...");
        }

        @Override
        protected UploadSuccessBean doInBackground(UpLoadVaccineBean... params) {
            uploadRequest = new ModifyUploadRequest(params[0]);
            try {
                return uploadRequest.getResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(UploadSuccessBean result) {
            hideLoading();
            if (result == null) {
                return;
            }
            // On success the local save is deferred 300 ms through the handler, while the two
            // earlier screens of this flow and this activity close at once. saveImmuneData then
            // runs after finish(), using the fields still held by this instance.
            if(result.getResult() == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(666);
                    }
                },300);
                HudToast.showToast(ModifyImmunedActivity.this,result.getMessage());
                ActivityManager.getInstance().finishActivity(ModifyVaccineActivity.class);
                ActivityManager.getInstance().finishActivity(ModifyListActivity.class);
                finish();
            } else {
                HudToast.showToast(ModifyImmunedActivity.this, result.getMessage());
            }

        }
    }

    /**
     * Assembles the UpdateImmuneInfo request from the form inputs, the ids kept by
     * ModifyDetailsTask and the immuneDetail template, then starts UploadVaccineTask.
     * Specification, capacity unit and style are sent empty, and capacity is the amount as text,
     * so 2.0 is sent as "2.0".
     */
    private void uploadVaccine(){
        UpLoadVaccineBean upLoadVaccineBean = new UpLoadVaccineBean();
        upLoadVaccineBean.setAction("UpdateImmuneInfo");
        upLoadVaccineBean.setImmuneId(String.valueOf(immuneId));
        upLoadVaccineBean.setDays(dayInput.getText().toString().trim());
        upLoadVaccineBean.setPreLiveStock(countInput.getText().toString());
        upLoadVaccineBean.setRemark(immuneDetail.getNote());

        upLoadVaccineBean.setVaccineId(String.valueOf(immuneDetail.getVaccineId()));
        upLoadVaccineBean.setBatch(immuneDetail.getBatch());
        upLoadVaccineBean.setUnit(immuneDetail.getUnit());
        // A vaccine id of -1 sends the producer extra as the factory; any other id sends the
        // producerYes extra.
        if(immuneDetail.getVaccineId() == -1) {
            upLoadVaccineBean.setVaccineFactory(immuneDetail.getVaccineProducer());
        } else {
            upLoadVaccineBean.setVaccineFactory(immuneDetail.getVaccineProducerYes());
        }
        upLoadVaccineBean.setSpecification("");
        upLoadVaccineBean.setCapacityUnit("");
        upLoadVaccineBean.setVaccineStyle("");
        upLoadVaccineBean.setCapacity(immuneDetail.getCapcity() + "");
        upLoadVaccineBean.setVaccinePzwh(immuneDetail.getVaccineRecordNum());
        upLoadVaccineBean.setVaccineTel(immuneDetail.getContact());
        upLoadVaccineBean.setVaccineCode(immuneDetail.getVaccineCode());
        upLoadVaccineBean.setVaccineName(immuneDetail.getVaccineName());
        upLoadVaccineBean.setAnimalId(String.valueOf(animalId));
        Log.d("Dbg----->","immuneDetail" +immuneDetail.toString());
        Log.d("Dbg----->","bean" +upLoadVaccineBean.toString());
        UploadVaccineTask task = new UploadVaccineTask();
        task.execute(upLoadVaccineBean);
    }

    /**
     * Writes the accepted change into the local tables. TImmune rows for immuneId are updated; if
     * none exist, one is created along with detail rows built from the server list. Afterwards
     * every TImmuneDetail row for immuneId is rewritten with the Intent's vaccine values. Runs
     * only from the handler after a successful upload.
     */
    private void saveImmuneData() {
        // validateInput already required the days text to be non-empty and non-zero before the
        // upload.
        int inputDays = Integer.valueOf("" + dayInput.getText().toString());

        // The header's immune date is the save time, not the immuneDate extra used for the detail
        // rows.
        long immuneTime = System.currentTimeMillis();
        List<TImmune> immunes = DBUtil.getDaoSession().gettImmuneDao().queryBuilder().where(TImmuneDao.Properties.ImmuneId.eq(immuneId)).list();
        LogUtil.debug("dbg----》","修改的疫苗"+immunes.toString());

        LogUtil.debug("dbg----》","修改的疫苗size"+immunes.size());
        if(immunes.size() > 0)
        {
            for (int index= 0;index<immunes.size();index++)
            {
                // The query already filtered on this immuneId, so every row takes the new values,
                // and update runs for each row in any case.
                if (immuneId==(immunes.get(index).getImmuneId())){
                    immunes.get(index).setAnimalId(animal.getSid());
                    immunes.get(index).setAnimalOwnerId(immuneInfo.getXdrId());
                    immunes.get(index).setAnimalOwnerType(2);
                    immunes.get(index).setDays(inputDays);
                    // The operator id is the stored xdr owner's id when one is present, otherwise
                    // the logged-in user's id.
                    if (xdrOwner!=null)
                    {
                        immunes.get(index).setEpcId( xdrOwner.getXdrid());
                    }else {
                        immunes.get(index).setEpcId(currentUserId);
                    }
                    immunes.get(index).setImmuneDate(immuneTime);
                    immunes.get(index).setImmuneId(immuneId);
                    immunes.get(index).setUploadTimes(-1);
                    //是不是自己给自己的动物做免疫
                    if (xdrOwner!=null)
                    {

                        // The record counts as self-written when the server's owner id equals the
                        // operator id: owner 42 edited by operator 42 gives 1, and by operator 7
                        // gives 0.
                        if (immuneInfo.getXdrId()==xdrOwner.getXdrid())
                        {
                            immunes.get(index).setIsSelfWrite(1);
                        }else {
                            immunes.get(index).setIsSelfWrite(0);
                        }

                    }else {
                        if (immuneInfo.getXdrId()==currentUserId)
                        {
                            immunes.get(index).setIsSelfWrite(1);
                        }else {
                            immunes.get(index).setIsSelfWrite(0);
                        }


                    }
                    immunes.get(index).setCurLiveStore(Integer.valueOf(countInput.getText().toString()));
                    immunes.get(index).setErrorUpload(false);
                    immunes.get(index).setImmuneCount(immuneCount);

                }

                DBUtil.getDaoSession().gettImmuneDao().update(immunes.get(index));
            }

        }

        else {
            LogUtil.debug("dbg----》","没有数据");

            // With no local header, a new one is built with the server's immune id, owner type 2
            // and immune type 1.
            TImmune immune = new TImmune();
            immune.setAnimalId(animal.getSid());
            if (xdrOwner!=null) {

                immune.setAnimalOwnerId(xdrOwner.getXdrid());
            }
            immune.setAnimalOwnerId(immuneInfo.getXdrId());
            immune.setAnimalOwnerType(2);
            immune.setDays(inputDays);
            if (xdrOwner!=null)
            {
                immune.setEpcId(xdrOwner.getXdrid());
            }else {
                immune.setEpcId(currentUserId);

            }
            immune.setImmuneDate(immuneTime);
            immune.setImmuneId(immuneInfo.getImmuneId());
            immune.setUploadTimes(-1);

            // In this branch isSelfWrite depends only on whether an xdr owner is stored, not on
            // comparing ids as the update branch does.
            if (xdrOwner!=null)
            {
                immune.setIsSelfWrite(1);
            }else {
                immune.setIsSelfWrite(0);
            }

            immune.setCurLiveStore(Integer.valueOf(countInput.getText().toString()));



            immune.setImmuneType(1);
            immune.setErrorUpload(false);
            immune.setImmuneCount(immuneCount);

            // Uses the DAO cached in initData.
            immuneDao.insertOrReplace(immune);


           // Builds one detail row per server ear-tag entry, carrying that entry's number and the
           // template's vaccine fields; an empty server list adds none.
           List<TImmuneDetail> details = new ArrayList<>();
            for (int index = 0;index<immuneDetails.size();index++) {

                TImmuneDetail immuneDetail = new TImmuneDetail();
                immuneDetail.setImmuneId(Long.valueOf(immuneInfo.getImmuneId()));
                immuneDetail.setBatch(this.immuneDetail.getBatch());
                immuneDetail.setEarTagNum(immuneDetails.get(index).getNumber());
                immuneDetail.setVaccineId(this.immuneDetail.getVaccineId());
                immuneDetail.setCapcity(this.immuneDetail.getCapcity());
                immuneDetail.setUnit(this.immuneDetail.getUnit());
                immuneDetail.setVaccineProducer(this.immuneDetail.getVaccineProducerYes());
                immuneDetail.setVaccineName(this.immuneDetail.getVaccineName());
                immuneDetail.setVaccineCode(this.immuneDetail.getVaccineCode());
                immuneDetail.setVaccineRecordNum(this.immuneDetail.getVaccineRecordNum());
                immuneDetail.setContact(this.immuneDetail.getContact());
                immuneDetail.setNote(this.immuneDetail.getNote());
                immuneDetail.setReason(this.immuneDetail.getReason());
                immuneDetail.setFeedbackDate(this.immuneDetail.getFeedbackDate());
                immuneDetail.setVaccineProducerYes(this.immuneDetail.getVaccineProducer());
                immuneDetail.setImmuneDate(Calendar.getInstance().getTimeInMillis());

                details.add(immuneDetail);
            }

            LogUtil.debug("dbg-----》","加入数据库的数据"+details.toString());
            // The whole list is written in a single transaction.
            DBUtil.getDaoSession().gettImmuneDetailDao().insertOrReplaceInTx(details);

        }

        Log.d("dbg----》","GOGOGOOG");
         // Re-reads every detail row for immuneId, including any just inserted, so the Intent's
         // vaccine values below overwrite them all.
         List<TImmuneDetail> details = DBUtil.getDaoSession().gettImmuneDetailDao().queryBuilder().where(TImmuneDetailDao.Properties.ImmuneId.eq(immuneId)).list();
        //动物有耳标
        if (animal.getHasTag() > 0) {

            // Each row keeps its own id, so update writes back to the same row; the immune date
            // follows the same parse-or-now rule as loadIntentData.
            for (TImmuneDetail detail : details) {
                detail.setVaccineId(vaccine.getId());

                detail.setId(detail.getId());
                detail.setBatch(batch);
                detail.setCapcity((double) amount);
                detail.setUnit(unit);
                detail.setVaccineProducer(producer);
                detail.setVaccineName(vaccineName);
                detail.setVaccineCode(code);
                detail.setVaccineRecordNum(recordNum);
                detail.setContact(contact);
                detail.setNote(note);
                detail.setReason(reason);
                detail.setFeedbackDate(feedbackDate);
                detail.setVaccineProducerYes(producerYes);


                if (!TextUtils.isEmpty(immuneDate)) {
                    detail.setImmuneDate(DateUtil.parseDateTime(immuneDate));
                } else {
                    detail.setImmuneDate(Calendar.getInstance().getTimeInMillis());
                }

                detail.setImmuneId((long) immuneId);



                DBUtil.getDaoSession().gettImmuneDetailDao().update(detail);

            }
            Log.d("dbg--->","details 入库 "+details.toString());

        } else {

            // The untagged branch applies the same values to each row.
            for (TImmuneDetail detail : details) {
                detail.setVaccineId(vaccine.getId());

                detail.setId(detail.getId());
                detail.setBatch(batch);
                detail.setCapcity((double) amount);
                detail.setUnit(unit);
                detail.setVaccineProducer(producer);
                detail.setVaccineName(vaccineName);
                detail.setVaccineCode(code);
                detail.setVaccineRecordNum(recordNum);
                detail.setContact(contact);
                detail.setNote(note);
                detail.setReason(reason);
                detail.setFeedbackDate(feedbackDate);
                detail.setVaccineProducerYes(producerYes);


                if (!TextUtils.isEmpty(immuneDate)) {
                    detail.setImmuneDate(DateUtil.parseDateTime(immuneDate));
                } else {
                    detail.setImmuneDate(Calendar.getInstance().getTimeInMillis());
                }

                detail.setImmuneId((long) immuneId);



                DBUtil.getDaoSession().gettImmuneDetailDao().update(detail);
            }
        }


    }

    /**
     * Caches the DAOs, reads the user type, shows the logged-in user's region and loads the active
     * animals. Runs after initViews, so a region resolved here replaces the text initViews set
     * from the stored owner; the region id is kept as the label's tag.
     */
    private void initData() {
       eartagDao = DBUtil.getDaoSession().getTEartagNewDao();
        immuneDao = DBUtil.getDaoSession().gettImmuneDao();
        immuneDetailDao = DBUtil.getDaoSession().gettImmuneDetailDao();
        userType1 = DeviceManager.getInstance().recorder.getInt("App",
                "UserType", 0);

        // This selector stays disabled, so its name label shows only what initViews filled in.
        findViewById(R.id.give_eartag_animal_fyy).setEnabled(false);

        try
        {
            currentUserId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0);
            //获取登录人的所属区域
            List<TUser> users = DBUtil.getDaoSession().getTUserDao().queryBuilder().where(TUserDao.Properties.Id.eq(currentUserId)).list();

            if (users!=null)
            {

                try
                {
                    long regionId =  users.get(0).getRegionid();
                    TRegion region = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionId)).list().get(0);
                    regionText.setText(region.getRegion_shortname());
                    regionText.setTag(regionId);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }



            }
        }catch (Exception e)
        {

        }

        // Only animals with Isuse 1 take part in the name match of the details task.
        animals = DBUtil.getDaoSession().getTAnimalDao().queryBuilder()
                .where(TAnimalDao.Properties.Isuse.eq(1)).list();

    }

    /**
     * Runs on the main thread for each EarTagSelection posted while the activity is registered,
     * from onStart until onDestroy. The subscription is not sticky, so events posted earlier are
     * not delivered. A non-empty tag list shows the tag count at once, and the details fetch
     * starts either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ModifyImmunedEvent(EarTagSelection eventBus){
        eartags = eventBus.getTeartags();
        eventKey = eventBus.getEpsName();
        Log.d("dbg--->","修改免疫  疫苗界面  event 传过来的值"+eartags);

        if(eartags != null && eartags.size() > 0) {
            immuneSummaryText.setText("已免疫"+eartags.size() + "个耳标");
        }
        ModifyDetailsTask task = new ModifyDetailsTask();
        task.execute();
    }



    /**
     * initViews must run first because it binds the widgets that initData writes to;
     * loadIntentData then builds the template used on submit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_immuned);

        initViews();
        initData();

        // Keeps the type extra from start, -1 when absent.
        sourceType = this.getIntent().getIntExtra("type", -1);



        loadIntentData();

    }


    /**
     * Unregisters before destruction so the bus drops its reference to this activity.
     */
    @Override
    protected void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Registers on each start; the check stops a repeated onStart from registering twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
}
