/*
 * Form for one immunisation entry. initData loads the signed-in owner (if any), the active animal
 * kinds and the user's epidemic workers. The records for the current selection come back from the
 * tag and vaccine screens, both as onActivityResult results and as sticky EventBus events, and are
 * held in fields. Changing the owner, the animal kind or the immunisation kind clears them through
 * clearRecords. submit validates the form, save writes the rows, and then the upload service is
 * started before the screen closes.
 */
package com.calmeria.epidemic.activity.immune;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.immune.again.NewAgainImmuneActivity;
import com.calmeria.epidemic.activity.immune.first.NewSelectEarTagActivity;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.data.netBean.bean.NewAgainImmuneBean;
import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDao;
import com.calmeria.epidemic.db.TEps;
import com.calmeria.epidemic.db.TEpsDao;
import com.calmeria.epidemic.db.TRegion;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.db.dbutil.TEartagNewDao;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.entity.AgainImmuneEvent;
import com.calmeria.epidemic.entity.NewImmuneEvent;
import com.calmeria.epidemic.entity.Scanncer;
import com.calmeria.epidemic.event.EarListHolder;
import com.calmeria.epidemic.event.EarTagInfoHolder;
import com.calmeria.epidemic.event.ImmuneEarTagHolder;
import com.calmeria.epidemic.service.DataSyncIntentService;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.util.WeakReferenceCache;
import com.calmeria.epidemic.views.ListSelectDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发放耳标/扫码录入 + 免疫: the form the first and repeat immunisation flows return to. The worker
 * picks the owner, the animal and the epidemic worker, the kind of immunisation and the days of
 * age; the ear tags with their vaccines come back from NewSelectEarTagActivity (first) or
 * NewAgainImmuneActivity (repeat) as events and results, or for an animal without ear tags the
 * vaccine comes from AddVaccineActivity. Submit stores one TImmune row (ImmuneId 0 = waiting for
 * upload) with a TImmuneDetail row per record, keyed by the TImmune row id, and starts
 * DataSyncIntentService's upload.
 */
public class GiveEartagActivityNew extends BasicActivity implements View.OnClickListener {
    private final String tag = "GiveEartagActivityNew";
    private List<Scanncer> scanners;
    /**
     * SMLR extra; it only changes the title.
     */
    private boolean scanEntry;
    private long userId;
    /**
     * EarTagType pref, -1 when unset; only 1 makes save mark the record as self-written.
     */
    private int earTagType;
    /**
     * Set only when an owner is signed in; submit then accepts it in place of a worker, and save
     * uses its id as EpcId.
     */
    private TAnimalOwnerNew xdrOwner;
    /**
     * Owner the record is for; it may differ from xdrOwner after a pick.
     */
    private TAnimalOwnerNew owner;
    private TAnimal animal;
    private TEps eps;
    /**
     * Active animal kinds (Isuse 1) offered by pickAnimal.
     */
    private List<TAnimal> animals;
    private List<TEps> epsList;

    private View ownerInfoView;
    private TextView ownerNameText;
    private TextView ownerIdText;
    private TextView ownerTypeText;
    private TextView ownerTelText;
    private TextView animalTypeText;
    private TextView epsNameText;
    private TextView regionText;
    private TextView summaryText;
    private RadioGroup immuneTypeGroup;
    private EditText dayInput;
    private EditText countInput;
    private EditText immuneCountInput;
    private View immuneCountLayout;

    // 首免: the tag groups and the vaccine records of the checked tags
    private List<NewEarTagBean.DataBean> firstGroups = new ArrayList<>();
    private List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> firstInfos = new ArrayList<>();
    // 二免
    private List<NewAgainImmuneBean.DataBean> againGroups = new ArrayList<>();
    private List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> againInfos = new ArrayList<>();
    private List<NewAgainImmuneBean.DataBean.EarListBean> againEars = new ArrayList<>();
    /**
     * Immunised-tag count reported by the tag screens; for tagged animals it becomes ImmuneCount.
     */
    private int immuneNumber;
    // 无耳标畜: the vaccine chosen in AddVaccineActivity
    private TImmuneDetail untaggedDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_eartag_new);
        // Received as Serializable and passed on unchanged to the tag screens.
        scanners = (List<Scanncer>) getIntent().getSerializableExtra("Scanncer");
        scanEntry = getIntent().getBooleanExtra("SMLR", false);
        initViews();
        initData();
    }

    private void initViews() {
        ImageView back = findViewById(R.id.titlebar_left);
        back.setImageResource(R.drawable.title_back);
        back.setOnClickListener(this);
        TextView title = findViewById(R.id.titlebar_middle);
        title.setText(scanEntry ? "扫码录入" : getString(R.string.immune));
        ImageView ok = findViewById(R.id.titlebar_right1);
        ok.setImageResource(R.drawable.title_ok);
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.give_eartag_owner).setOnClickListener(this);
        findViewById(R.id.give_eartag_animal_type).setOnClickListener(this);
        findViewById(R.id.give_eartag_animal_fyy).setOnClickListener(this);
        findViewById(R.id.give_eartag_xzym).setOnClickListener(this);
        ownerInfoView = findViewById(R.id.animalowner_info);
        ownerNameText = findViewById(R.id.give_eartag_owner_name);
        ownerIdText = findViewById(R.id.give_eartag_owner_id);
        ownerTypeText = findViewById(R.id.give_eartag_owner_type);
        ownerTelText = findViewById(R.id.give_eartag_owner_tel);
        animalTypeText = findViewById(R.id.give_eartag_animal_type_tv);
        epsNameText = findViewById(R.id.give_eartag_animal_fyy_tv);
        regionText = findViewById(R.id.give_eartag_town_tv);
        summaryText = findViewById(R.id.give_eartag_xzym_tv);
        dayInput = findViewById(R.id.give_eartag_animal_day);
        countInput = findViewById(R.id.edt_animal_count);
        immuneCountInput = findViewById(R.id.edt_animal_immune_count);
        immuneCountLayout = findViewById(R.id.lay_animal_immune_count);
        immuneTypeGroup = findViewById(R.id.immune_rb);
        // The records gathered belong to one kind of immunisation, so switching drops them.
        immuneTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                clearRecords();
            }
        });
    }

    private void initData() {
        userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);
        earTagType = DeviceManager.getInstance().recorder.getInt("App", "EarTagType", -1);
        String xdrUser = DeviceManager.getInstance().recorder.getString("App", "XdrUser", null);
        if (!TextUtils.isEmpty(xdrUser)) {
            // An owner signed in: the records are the owner's own.
            xdrOwner = JsonUtil.fromJson(xdrUser, TAnimalOwnerNew.class);
            showOwner(xdrOwner);
        }
        // Only animal kinds with Isuse 1 can be picked.
        animals = DBUtil.getDaoSession().getTAnimalDao().queryBuilder()
                .where(TAnimalDao.Properties.Isuse.eq(1)).list();
        // Only workers whose UserId is the signed-in user's are offered.
        epsList = DBUtil.getDaoSession().getTEpsDao().queryBuilder()
                .where(TEpsDao.Properties.UserId.eq(userId)).list();
        // The worker whose id is the signed-in user's is the default.
        for (TEps e : epsList) {
            // If several workers match, each one is shown in turn, so the last match stays
            // selected.
            if (e.getSid() == userId) {
                showEps(e);
            }
        }
        int userType = DeviceManager.getInstance().recorder.getInt("App", "UserType", 0);
        // For UserType 36 or 34, the worker row is disabled and the default worker stays.
        if (36 == userType || 34 == userType) {
            findViewById(R.id.give_eartag_animal_fyy).setEnabled(false);
        }
    }

    private boolean isFirstImmune() {
        // Any state other than the repeat button being checked, including nothing checked, counts
        // as first immunisation.
        return immuneTypeGroup.getCheckedRadioButtonId() != R.id.again_immune;
    }

    private void clearRecords() {
        // New lists are made instead of clearing the old ones, so a list already put into
        // WeakReferenceCache keeps its contents.
        firstGroups = new ArrayList<>();
        firstInfos = new ArrayList<>();
        againGroups = new ArrayList<>();
        againInfos = new ArrayList<>();
        againEars = new ArrayList<>();
        immuneNumber = 0;
        untaggedDetail = null;
        summaryText.setText("");
    }

    private void showOwner(TAnimalOwnerNew o) {
        owner = o;
        ownerInfoView.setVisibility(View.VISIBLE);
        ownerNameText.setText(o.getName());
        ownerIdText.setText(o.getIdno());
        String[] types = getResources().getStringArray(R.array.xdr_type);
        // Type 2 shows the second xdr_type label; any other type shows the first.
        ownerTypeText.setText(o.getType() == 2 ? types[1] : types[0]);
        ownerTelText.setText(o.getTel());
    }

    private void showEps(TEps e) {
        eps = e;
        epsNameText.setText(e.getName());
        // Short name of the worker's region, or empty when the region is not in the local table.
        List<TRegion> regions = DBUtil.queryRegionDao().queryBuilder()
                .where(TRegionDao.Properties.Region_id.eq(e.getRegion())).list();
        regionText.setText(regions.size() > 0 ? regions.get(0).getRegion_shortname() : "");
    }

    private void showSummary() {
        // An untagged animal shows its chosen vaccine. A tagged one shows immuneNumber only once
        // the current kind has records: with five records and immuneNumber 3 it reads 已免疫3个耳标, and
        // with no records it is empty.
        if (animal != null && animal.getHasTag() <= 0) {
            summaryText.setText(untaggedDetail == null ? "" : "疫苗：" + untaggedDetail.getVaccineName());
        } else {
            int records = isFirstImmune() ? firstInfos.size() : againInfos.size();
            summaryText.setText(records == 0 ? "" : "已免疫" + immuneNumber + "个耳标");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.titlebar_left) {
            finish();
        } else if (id == R.id.btn_submit || id == R.id.titlebar_right1) {
            submit();
        } else if (id == R.id.give_eartag_owner) {
            pickOwner();
        } else if (id == R.id.give_eartag_animal_type) {
            pickAnimal();
        } else if (id == R.id.give_eartag_animal_fyy) {
            pickEps();
        } else if (id == R.id.give_eartag_xzym) {
            openEarTagsOrVaccine();
        }
    }

    private void pickOwner() {
        // A signed-in owner selects with its own JSON; otherwise the staff TUser loaded by userId
        // is sent as OtherUser. The view id doubles as the request code that onActivityResult
        // checks.
        String xdrUser = DeviceManager.getInstance().recorder.getString("App", "XdrUser", null);
        if (!TextUtils.isEmpty(xdrUser)) {
            ARouter.getInstance().build("/xdractivity/SelectAnimalOwnerActivity")
                    .withBoolean("isSelect", true)
                    .withString("XdrUser", xdrUser)
                    .navigation(this, R.id.give_eartag_owner);
        } else {
            ARouter.getInstance().build("/xdractivity/SelectAnimalOwnerActivity")
                    .withBoolean("isSelect", true)
                    .withString("OtherUser", JsonUtil.toJson(DBUtil.getDaoSession().getTUserDao().load(userId),
                            com.calmeria.epidemic.db.TUser.class))
                    .navigation(this, R.id.give_eartag_owner);
        }
    }

    private void pickAnimal() {
        if (animals == null || animals.size() == 0) {
            HudToast.showToast(this, "请先同步畜种");
            return;
        }
        String[] names = new String[animals.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = animals.get(i).getName();
        }
        ListSelectDialog.show(this, names, new ListSelectDialog.OnItemPickedListener() {
            @Override
            public void onItemPicked(int position) {
                // Objects are compared by identity against the loaded list, so picking the same
                // entry again keeps the records.
                if (animal != animals.get(position)) {
                    clearRecords();
                }
                animal = animals.get(position);
                animalTypeText.setText(animal.getName());
                // Tagged kinds hide the immune-count field, because submit takes the count from
                // immuneNumber for them.
                immuneCountLayout.setVisibility(animal.getHasTag() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void pickEps() {
        if (epsList == null || epsList.size() == 0) {
            HudToast.showToast(this, "请先同步防疫员");
            return;
        }
        String[] names = new String[epsList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = epsList.get(i).getName();
        }
        ListSelectDialog.show(this, names, new ListSelectDialog.OnItemPickedListener() {
            @Override
            public void onItemPicked(int position) {
                showEps(epsList.get(position));
            }
        });
    }

    /**
     * Tagged animals go to the tag lists (first or repeat immunisation); an animal without tags
     * goes straight to the vaccine form, which returns its choice as a result.
     */
    private void openEarTagsOrVaccine() {
        if (owner == null) {
            HudToast.showToast(this, getString(R.string.please_select_animalowner));
            return;
        }
        if (animal == null) {
            HudToast.showToast(this, "请选择畜种");
            return;
        }
        Intent intent;
        // A hasTag of 0 or less means the kind carries no ear tags.
        if (animal.getHasTag() <= 0) {
            intent = new Intent(this, AddVaccineActivity.class);
            intent.putExtra("AnimalId", animal.getSid());
            intent.putExtra("hasTag", 0L);
            startActivityForResult(intent, R.id.give_eartag_xzym);
            return;
        }
        if (isFirstImmune()) {
            intent = new Intent(this, NewSelectEarTagActivity.class);
            // First immunisation passes the current groups so the list screen reopens with them.
            intent.putExtra("TES", (Serializable) firstGroups);
            intent.putExtra("IsSecond", false);
        } else {
            // Repeat immunisation hands its groups through WeakReferenceCache under key "6"
            // instead of through the intent.
            WeakReferenceCache.getInstance().putObject("6", againGroups);
            intent = new Intent(this, NewAgainImmuneActivity.class);
            intent.putExtra("IsSecond", true);
            intent.putExtra("type", 2);
            intent.putExtra("AnimalName", animal.getName());
            intent.putExtra("animal_owner_name", owner.getName());
        }
        intent.putExtra("Scanncer", (Serializable) scanners);
        intent.putExtra("TAnimal", animal);
        intent.putExtra("AnimalOwnerId", owner.getXdrid());
        // -1 when no worker is selected.
        intent.putExtra("EpsId", eps == null ? -1L : eps.getSid());
        intent.putExtra("AnimalId", animal.getSid());
        // The request code tells onActivityResult which kind of result came back.
        startActivityForResult(intent, isFirstImmune() ? R.id.first_immune : R.id.again_immune);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing, not even the summary.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == R.id.give_eartag_owner) {
            // The picker can report that the owner was removed, which hides the owner block.
            if (data.getBooleanExtra("Delete", false)) {
                owner = null;
                ownerInfoView.setVisibility(View.GONE);
            } else {
                TAnimalOwnerNew picked = JsonUtil.fromJson(data.getStringExtra("TAO"), TAnimalOwnerNew.class);
                LogUtil.debug(tag, "tao=" + picked);
                // Records are dropped when the owner id changes, and also on the first pick, when
                // owner is still null.
                if (owner == null || owner.getXdrid() != picked.getXdrid()) {
                    clearRecords();
                }
                showOwner(picked);
            }
        } else if (requestCode == R.id.first_immune) {
            // First immunisation only returns its count here; its records arrive through the
            // sticky events below.
            immuneNumber = data.getIntExtra("ImmuneNumber", immuneNumber);
        } else if (requestCode == R.id.again_immune) {
            // A missing count keeps the previous value, and the lists are replaced only when
            // present.
            immuneNumber = data.getIntExtra("ImmuneNumber", immuneNumber);
            List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> infos =
                    (List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean>) data.getSerializableExtra("TES");
            List<NewAgainImmuneBean.DataBean> groups =
                    (List<NewAgainImmuneBean.DataBean>) data.getSerializableExtra("TES_AGAIN_IMMUNE");
            if (infos != null) {
                againInfos = infos;
            }
            if (groups != null) {
                againGroups = groups;
            }
        } else if (requestCode == R.id.give_eartag_xzym) {
            TVaccine vaccine = (TVaccine) data.getSerializableExtra("TVaccine");
            // The amount defaults to 0.0, becomes a string here and is parsed back in detail; 2.5
            // becomes "2.5" and then 2.5 again.
            double amount = data.getDoubleExtra("amount", 0.0);
            // When producer is empty, producerYes is used.
            String producer = data.getStringExtra("producer");
            // An untagged animal has no ear tag, so the tag argument is null.
            untaggedDetail = detail(null, vaccine.getId(), data.getStringExtra("batch"), String.valueOf(amount),
                    data.getStringExtra("unit"), TextUtils.isEmpty(producer) ? data.getStringExtra("producerYes") : producer,
                    data.getStringExtra("name"), data.getStringExtra("code"), data.getStringExtra("recordNum"),
                    data.getStringExtra("contact"), data.getStringExtra("note"), data.getStringExtra("immuneDate"),
                    data.getStringExtra("feedbackDate"), data.getStringExtra("reason"));
        }
        showSummary();
    }

    // 首次免疫: the list screen's back key
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewImmune(NewImmuneEvent event) {
        // The sticky event is removed at once so it is not delivered again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Copies are kept so later changes to the event's lists do not reach the form.
        firstInfos = new ArrayList<>(event.getList());
        firstGroups = new ArrayList<>(event.getData());
        immuneNumber = event.getImmuneNum();
        showSummary();
    }

    // 首次免疫: the vaccine form, which also closes the list screen
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEarTagInfo(EarTagInfoHolder holder) {
        EventBus.getDefault().removeStickyEvent(holder);
        firstInfos = new ArrayList<>(holder.getEarTagInfos());
        firstGroups = new ArrayList<>(holder.getItems());
        immuneNumber = holder.getCount();
        showSummary();
    }

    // 再次免疫: the list screen's back key
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAgainImmune(AgainImmuneEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        againInfos = new ArrayList<>(event.getList());
        immuneNumber = event.getImmuneNum();
        showSummary();
    }

    // 再次免疫: the vaccine form, which returns to the list screen
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onImmuneEarTag(ImmuneEarTagHolder holder) {
        EventBus.getDefault().removeStickyEvent(holder);
        againInfos = new ArrayList<>(holder.getEarTagInfos());
        // Here the groups are kept by reference, while the infos are copied.
        againGroups = holder.getDataItems();
        immuneNumber = holder.getCount();
        showSummary();
    }

    // 再次免疫: the checked ears that already carried records, posted with the vaccine form's result
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarList(EarListHolder holder) {
        // Not sticky, so it only arrives while this screen is registered.
        againEars = holder.getEarLists();
    }

    private void submit() {
        if (owner == null) {
            HudToast.showToast(this, getString(R.string.please_select_animalowner));
            return;
        }
        if (animal == null) {
            HudToast.showToast(this, "请选择畜种");
            return;
        }
        // A signed-in owner needs no worker.
        if (eps == null && xdrOwner == null) {
            HudToast.showToast(this, getString(R.string.please_select_eps));
            return;
        }
        String dayText = dayInput.getText().toString().trim();
        if (TextUtils.isEmpty(dayText)) {
            HudToast.showToast(this, getString(R.string.animal_day_is_empty));
            return;
        }
        // A day count of 0 is refused.
        if (Integer.parseInt(dayText) == 0) {
            HudToast.showToast(this, getString(R.string.days_incorrect));
            return;
        }
        String countText = countInput.getText().toString().trim();
        if (TextUtils.isEmpty(countText)) {
            HudToast.showToast(this, getString(R.string.animal_count_is_empty));
            return;
        }
        int count = Integer.parseInt(countText);
        boolean tagged = animal.getHasTag() > 0;
        long immuneCount;
        if (tagged) {
            // A tagged animal needs at least one record of the chosen kind; its count comes from
            // immuneNumber rather than from the field.
            if ((isFirstImmune() ? firstInfos : againInfos).size() == 0) {
                HudToast.showToast(this, getString(R.string.please_input_vaccine_info));
                return;
            }
            immuneCount = immuneNumber;
        } else {
            if (untaggedDetail == null) {
                HudToast.showToast(this, getString(R.string.please_input_vaccine_info));
                return;
            }
            String immuneCountText = immuneCountInput.getText().toString().trim();
            if (TextUtils.isEmpty(immuneCountText)) {
                HudToast.showToast(this, getString(R.string.please_input_immune_count));
                return;
            }
            immuneCount = Long.parseLong(immuneCountText);
            if (immuneCount == 0) {
                HudToast.showToast(this, getString(R.string.invalid_immune_count));
                return;
            }
            // For example, 12 immunised out of a stock of 10 is refused, while 10 of 10 passes.
            if (immuneCount > count) {
                HudToast.showToast(this, "免疫数量不能大于存栏量！");
                return;
            }
        }
        // The rows are written synchronously before the upload service is started, so they exist
        // when it looks for them.
        save(Integer.parseInt(dayText), count, immuneCount);
        DataSyncIntentService.startImmuneSync(this);
        HudToast.showToast(this, "免疫信息已保存");
        finish();
    }

    /**
     * One TImmune row waiting for upload (ImmuneId 0) and its details, keyed by the row's _id, as
     * DataSyncIntentService.uploadImmuneRecords reads them. First immunisation also keeps the
     * issued tags in TEartagNew (EartagId 0 until DataSyncService has uploaded them).
     */
    private void save(int days, int count, long immuneCount) {
        TImmune immune = new TImmune();
        // The worker's id, or, with only an owner signed in, the owner's own id.
        immune.setEpcId(eps != null ? eps.getSid() : xdrOwner.getXdrid());
        immune.setAnimalOwnerId(owner.getXdrid());
        immune.setAnimalOwnerType(owner.getType());
        immune.setAnimalId(animal.getSid());
        immune.setDays(days);
        immune.setImmuneDate(System.currentTimeMillis());
        immune.setImmuneId(0);
        // The upload counters start fresh for a new record.
        immune.setUploadTimes(0);
        immune.setErrorUpload(false);
        // 1 for first immunisation and 2 for repeat, read from the radio group at save time.
        immune.setImmuneType(isFirstImmune() ? 1 : 2);
        immune.setCurLiveStore(count);
        immune.setIsSelfWrite(earTagType == 1 ? 1 : 0);
        immune.setImmuneCount(immuneCount);
        // insert returns the new local row id, which links the details.
        long rowId = DBUtil.getDaoSession().gettImmuneDao().insert(immune);

        List<TImmuneDetail> details = new ArrayList<>();
        if (animal.getHasTag() <= 0) {
            // submit has already refused a null vaccine choice, so this detail is set.
            details.add(untaggedDetail);
        } else if (isFirstImmune()) {
            for (NewEarTagBean.DataBean.EarTag.EarTagInfoBean b : firstInfos) {
                // First-immunisation beans give their dates through getImmunedd and
                // getFeedBackTimeFmt; the repeat branch below uses getImmuned and getFeedBackTime.
                details.add(detail(b.getNumber(), b.getVaccineId(), b.getBatch(), b.getCapacity(), b.getUnit(),
                        b.getVaccineFactory(), b.getVaccineName(), b.getVaccineCode(), b.getVaccinePzwh(),
                        b.getVaccineTel(), b.getRemark(), b.getImmunedd(), b.getFeedBackTimeFmt(), b.getNotImmunedReason()));
            }
        } else {
            for (NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean b : againInfos) {
                details.add(detail(b.getNumber(), b.getVaccineId(), b.getBatch(), b.getCapacity(), b.getUnit(),
                        b.getVaccineFactory(), b.getVaccineName(), b.getVaccineCode(), b.getVaccinePzwh(),
                        b.getVaccineTel(), b.getRemark(), b.getImmuned(), b.getFeedBackTime(), b.getNotImmunedReason()));
            }
        }
        // Each detail's ImmuneId is the local row id, not a server id.
        for (TImmuneDetail d : details) {
            d.setImmuneId(rowId);
        }
        // insertInTx writes all details in one transaction.
        DBUtil.getDaoSession().gettImmuneDetailDao().insertInTx(details);

        if (animal.getHasTag() > 0 && isFirstImmune()) {
            TEartagNewDao eartagDao = DBUtil.getDaoSession().getTEartagNewDao();
            for (TImmuneDetail d : details) {
                // A tag already in TEartagNew is skipped, and inserting inside the loop also skips
                // a tag repeated within the same submission.
                if (eartagDao.queryBuilder().where(TEartagNewDao.Properties.Eartagno.eq(d.getEarTagNum())).count() == 0) {
                    TEartagNew t = new TEartagNew();
                    t.setEartagno(d.getEarTagNum());
                    t.setEartagId(0);
                    eartagDao.insert(t);
                }
            }
        }
    }

    private TImmuneDetail detail(String earTag, long vaccineId, String batch, String capacity, String unit,
                                 String factory, String name, String code, String pzwh, String tel, String note,
                                 String immuned, String feedback, String reason) {
        TImmuneDetail d = new TImmuneDetail();
        d.setEarTagNum(earTag);
        d.setVaccineId(vaccineId);
        d.setBatch(batch);
        // Empty capacity becomes 0.0; any other text goes through Double.valueOf.
        d.setCapcity(TextUtils.isEmpty(capacity) ? 0.0 : Double.valueOf(capacity));
        d.setUnit(unit);
        d.setVaccineProducer(factory);
        d.setVaccineName(name);
        d.setVaccineCode(code);
        d.setVaccineRecordNum(pzwh);
        d.setContact(tel);
        d.setNote(note);
        // An empty immunisation date falls back to now; otherwise DateUtil parses the text.
        d.setImmuneDate(TextUtils.isEmpty(immuned) ? System.currentTimeMillis() : DateUtil.parseDateTime(immuned));
        d.setFeedbackDate(feedback);
        d.setReason(reason);
        return d;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered until onDestroy, so the flows' events arrive while their screens are on top.
        if (!EventBus.getDefault().isRegistered(this)) {
            // onStart runs each time the screen returns to the front, so the isRegistered check
            // keeps it from registering twice.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered only here, matching the registration that is kept while other screens are
        // on top.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
