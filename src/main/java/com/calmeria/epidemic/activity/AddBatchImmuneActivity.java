/*
 * Records batch immunisation counts for one animal owner against a synced immunisation plan.
 * onCreate loads the current user's plans from the local database and closes the screen when there
 * are none. Choosing a plan in the spinner builds one row per animal, and each row has one count
 * field per plan detail for that animal. The owner comes back from a picker screen through
 * onActivityResult, and the eps entry is either preselected or picked from a dialog. saveImmune
 * reads the typed counts, replaces earlier records for the same owner and plan, stores the new
 * ones, queues them for upload and starts a sync service. View tags carry the ids between these
 * steps: the eps index, the plan id, the animal ids, the disease ids and the plan-detail ids.
 */
package com.calmeria.epidemic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDisease;
import com.calmeria.epidemic.db.TBatchImmune;
import com.calmeria.epidemic.db.TBatchImmuneDao;
import com.calmeria.epidemic.db.TBatchImmunePlan;
import com.calmeria.epidemic.db.TBatchImmunePlanDao;
import com.calmeria.epidemic.db.TBatchImmunePlanDetail;
import com.calmeria.epidemic.db.TBatchImmunePlanDetailDao;
import com.calmeria.epidemic.db.TDisease;
import com.calmeria.epidemic.db.TEps;
import com.calmeria.epidemic.db.TEpsDao;
import com.calmeria.epidemic.db.TRegion;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.service.DataSyncIntentService;
import com.calmeria.epidemic.service2.EpidemicApi;
import com.calmeria.epidemic.util.CommonUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.views.ListSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class AddBatchImmuneActivity extends BasicActivity implements View.OnClickListener{
	private TextView ownerNameView,ownerIdLabelView,ownerIdView;
	private TextView ownerTypeView,ownerTelView,ownerTownView;
	private TextView epsNameView;
	private TextView townView;
	private List<TEps> epsList;
	private int userType;
	private Spinner planSpinner;
	private LinearLayout epsButton;
	private TAnimalOwnerNew selectedOwner;
	private View ownerInfoView;
	private List<TBatchImmunePlan> plans;
	private LinearLayout planContainer;
	private final String TAG= "AddBatchImmuneActivity";
	private boolean isBusy = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_batch_immune);
		// Plans are filtered by the UserID kept in scdata, which defaults to 0L when unset. This
		// query must run before initViews, because setupPlanSpinner sizes its adapter from plans.
		plans = DBUtil.getDaoSession().getTBatchImmunePlanDao().queryBuilder().where(TBatchImmunePlanDao.Properties.UserId.eq(DeviceManager.getInstance().scdata.getLong("App", "UserID", 0L))).list();
		initViews();
		// initViews has already run by this point, so an empty plan list still gets an empty
		// spinner built before the screen closes.
		if(plans==null||plans.size()==0){
			HudToast.showToast(this, "没有免疫计划，请先同步计划");
			finish();
		}
	}
	
	
	@SuppressWarnings("deprecation")
	private void initViews(){
		ImageView left = (ImageView)findViewById(R.id.titlebar_left);
		left.setImageResource(R.drawable.title_back);
		left.setOnClickListener(this);
		
		ImageView right = (ImageView)findViewById(R.id.titlebar_right1);
		right.setImageResource(R.drawable.title_ok);
		right.setOnClickListener(this);
		
		TextView titleView = (TextView)findViewById(R.id.titlebar_middle);
		titleView.setText(R.string.title_activity_add_batch_immune);
		
		findViewById(R.id.add_batch_immune_animalowner).setOnClickListener(this);
		epsButton = (LinearLayout)findViewById(R.id.add_batch_immune_fyy);
		epsButton.setOnClickListener(this);
		epsNameView = (TextView)findViewById(R.id.add_batch_immune_fyy_tv);
		
		townView = (TextView)findViewById(R.id.add_batch_immune_town_tv);
		
		ownerInfoView = findViewById(R.id.animalowner_info);
		ownerInfoView.setVisibility(View.GONE);
		
		ownerNameView = (TextView)findViewById(R.id.give_eartag_owner_name);
		ownerIdLabelView = (TextView)findViewById(R.id.give_eartag_owner_id_tv);
		ownerIdView = (TextView)findViewById(R.id.give_eartag_owner_id);
		ownerTypeView = (TextView)findViewById(R.id.give_eartag_owner_type);
		ownerTelView = (TextView)findViewById(R.id.give_eartag_owner_tel);
		ownerTownView = (TextView)findViewById(R.id.give_eartag_owner_town);
		
		planContainer = (LinearLayout)findViewById(R.id.add_batch_immune_plan);
		
		userType = DeviceManager.getInstance().scdata.getInt("App", "UserType", 0);
		
		// For user types 36 and 34 the eps cannot be changed, so they keep the default picked
		// below.
		if(36==userType||34==userType){
			epsButton.setEnabled(false);
		}else{
			epsButton.setEnabled(true);
		}
		setupPlanSpinner();
		//default select eps
		try {
			// The default eps is the first entry whose Sid equals the logged-in UserID. Its list
			// index goes into epsNameView's tag, which saveImmune later uses to index epsList. If
			// no entry matches, the name is left unset and saveImmune stops when it finds that
			// text empty.
			epsList = DBUtil.getDaoSession().getTEpsDao().queryBuilder().where(TEpsDao.Properties.UserId.eq(DeviceManager.getInstance().scdata.getLong("App", "UserID", 0L))).list();
			long userid = DeviceManager.getInstance().scdata.getLong("App", "UserID", 0L);
			if(epsList!=null){
				for(int i=0,max=epsList.size();i<max;i++){
					TEps eps = epsList.get(i);
					LogUtil.debug(TAG, "uid="+userid+",Sid="+eps.getSid());
					if(eps.getSid()==userid){
						epsNameView.setText(eps.getName());
						epsNameView.setTag(i);
						try {
							long regionid = eps.getRegion();
							List<TRegion> regions = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionid)).list();
							// When no region row matches, get(0) throws and the catch just leaves
							// the town unset.
							TRegion r = regions.get(0);
							townView.setText(r.getRegion_shortname());
							townView.setTag(regionid);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds planContainer for the chosen plan. Each detail maps through TAnimalDisease to an
	 * animal, and animals are deduplicated so each one gets a single row. The inner loop then
	 * rescans every detail to add one disease entry per detail that belongs to that animal.
	 * Example: details (pig, A), (pig, B) and (cow, A) give two rows, pig with A and B, and cow
	 * with A.
	 */
	private void showPlanDetails(TBatchImmunePlan plan){
		List<TBatchImmunePlanDetail> details = DBUtil.getDaoSession().getTBatchImmunePlanDetailDao().queryBuilder().where(TBatchImmunePlanDetailDao.Properties.Planid.eq(plan.getId())).list();
		LogUtil.debug(TAG, "Id="+plan.getId()+",size="+details.size());
		
		// saveImmune reads this tag and stores it as the plan id of every record it builds.
		planSpinner.setTag(plan.getId());
		
		ArrayList<Long> animalIds = new ArrayList<Long>();
		// Old rows are cleared first so that switching plans does not keep the previous plan's
		// animals.
		planContainer.removeAllViews();
		//add animal;
		for(TBatchImmunePlanDetail d:details){
			TAnimalDisease ad = DBUtil.getDaoSession().getTAnimalDiseaseDao().load(d.getAnimaldiseaseid());
			TAnimal ani = DBUtil.getDaoSession().getTAnimalDao().load(ad.getAnimalid());
			if(animalIds.contains(ani.getId())){
				continue;
			}
			animalIds.add(ani.getId());
			View v = LayoutInflater.from(this).inflate(R.layout.immune_plan, null);
			planContainer.addView(v);
			TextView anName = (TextView)v.findViewById(R.id.immune_plan_name);
			anName.setText(ani.getName());
			anName.setTag(ani.getId());
			v.findViewById(R.id.immune_plan_anum).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonUtil.toggleKeyboard(AddBatchImmuneActivity.this);
				}
			});
			LinearLayout typeContainer  = (LinearLayout)v.findViewById(R.id.immune_plan_type);
			//add detail;
			for(TBatchImmunePlanDetail dd:details){
				TAnimalDisease add = DBUtil.getDaoSession().getTAnimalDiseaseDao().load(dd.getAnimaldiseaseid());
				TAnimal aaa = DBUtil.getDaoSession().getTAnimalDao().load(add.getAnimalid());
				// Only details belonging to the current row's animal are added under it.
				if(ani.getId()==aaa.getId()){
					View child = LayoutInflater.from(this).inflate(R.layout.immune_type, null);
					// The read-only count is hidden and the editable one shown, so the user types
					// the immunised count here.
					child.findViewById(R.id.immune_type_tvnum).setVisibility(View.GONE);
					child.findViewById(R.id.immune_type_etnum).setVisibility(View.VISIBLE);
					TextView dname = (TextView)child.findViewById(R.id.immune_type_disease);
					TDisease disease = DBUtil.getDaoSession().getTDiseaseDao().load(add.getDiseaseid());
					dname.setText(disease.getName());
					dname.setTag(disease.getId());
					EditText inum = (EditText)child.findViewById(R.id.immune_type_etnum);
					inum.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							CommonUtil.toggleKeyboard(AddBatchImmuneActivity.this);
						}
					});
					// The tag holds the plan-detail id, which saveImmune uses to reload the detail
					// and its plan.
					inum.setTag(dd.getId());
					typeContainer.addView(child);
				}
			}
			
		}
	}
	
	
	private void setupPlanSpinner(){
		planSpinner = (Spinner)findViewById(R.id.add_batch_immune_spinner);
		// Spinner position i matches plans index i, so onItemSelected can look the plan up by
		// position. Spinner also reports its initial selection, so the first plan's rows appear
		// without any user action.
		String[] titles = new String[plans.size()];
		for(int i=0,max=titles.length;i<max;i++){
			titles[i] = plans.get(i).getPlanname();
		}
		ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner_textview, titles);
		aa.setDropDownViewResource(R.layout.spinner_checkedtextview);
		planSpinner.setAdapter(aa);
		planSpinner.setPrompt("请选择免疫计划");
		planSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				TBatchImmunePlan plan = plans.get(position);
				showPlanDetails(plan);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.titlebar_left) {
			finish();
		} else if (id == R.id.titlebar_right1) {
			saveImmune();
		} else if (id == R.id.add_batch_immune_animalowner) {
			// The owner button's view id doubles as the request code, and onActivityResult matches
			// on it.
			ARouter.getInstance().build("/xdractivity/SelectAnimalOwnerActivity").withBoolean("isSelect", true)
					.navigation(this, R.id.add_batch_immune_animalowner);
		} else if (id == R.id.add_batch_immune_fyy) {
			// The list is reloaded on each tap so the dialog's positions and the index stored in
			// the tag refer to the same epsList that saveImmune reads.
			epsList = DBUtil.getDaoSession().getTEpsDao().queryBuilder().where(TEpsDao.Properties.UserId.eq(DeviceManager.getInstance().scdata.getLong("App", "UserID", 0L))).list();
			if(epsList==null||epsList.size()==0){
				HudToast.showToast(this, "请先同步防疫员");
				return;
			}
			int len = epsList.size();
			final String[] items = new String[len];
			// items and regions are parallel arrays, so a picked position gives both the name and
			// the region.
			final long[] regions = new long[epsList.size()];
			for(int i=0;i<len;i++){
				items[i] = epsList.get(i).getName();
				regions[i] = epsList.get(i).getRegion();
			}
			ListSelectDialog.show(this, items, new ListSelectDialog.OnItemPickedListener() {
				@Override
				public void onItemPicked(int position) {
					epsNameView.setText(items[position]);
					// The picked position replaces the default index in the tag.
					epsNameView.setTag(position);
					
					long regionid = regions[position];
					LogUtil.debug(TAG, "selectDialog region="+regionid);
					try {
						List<TRegion> list = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionid)).list();
						townView.setText(list.get(0).getRegion_shortname());
						townView.setTag(regionid);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	
	
	
	@SuppressWarnings("deprecation")
	private void saveImmune(){
		TAnimalOwnerNew owner = selectedOwner;
		if(owner==null){
			HudToast.showToast(this, getResources().getString(R.string.please_select_animalowner));
			return;
		}
		
		String s = epsNameView.getText().toString();
		if(TextUtils.isEmpty(s)){
			HudToast.showToast(this, getResources().getString(R.string.please_select_eps));
			return;
		}
		int pcount = planContainer.getChildCount();
		if(pcount==0){
			HudToast.showToast(this, getResources().getString(R.string.please_select_immune_type));
			return;
		}
		long time = System.currentTimeMillis();
		// The tag is the epsList index set either by the default lookup or by the dialog.
		TEps eps = epsList.get((Integer)epsNameView.getTag());
		TBatchImmune immune = null;
		List<TBatchImmune> list = new ArrayList<TBatchImmune>();
		int count = 0;
		for(int p=0;p<pcount;p++){
			View detail = planContainer.getChildAt(p);
			TextView animalNameView = (TextView)detail.findViewById(R.id.immune_plan_name);
			EditText viewAnum = (EditText)detail.findViewById(R.id.immune_plan_anum);
			String nnum = viewAnum.getText().toString();
			if(TextUtils.isEmpty(nnum)){
				count++;
				if(pcount==count){
					HudToast.showToast(this, getResources().getString(R.string.please_input_totalcount));
					return;
				}
			}else{
				int anum = Integer.valueOf(viewAnum.getText().toString().trim());
				LinearLayout typelist = (LinearLayout)detail.findViewById(R.id.immune_plan_type);
				int ccount = typelist.getChildCount();
				int ccount2 = 0;
				for(int c=0;c<ccount;c++){
					View d = typelist.getChildAt(c);
					TextView type = (TextView)d.findViewById(R.id.immune_type_disease);
					EditText et = (EditText)d.findViewById(R.id.immune_type_etnum);
					String immNum = et.getText().toString();
					if(TextUtils.isEmpty(immNum)){
						ccount2++;
						if(ccount==ccount2){
							HudToast.showToast(this, getResources().getString(R.string.please_input_immune_count));
							return;
						}
					}else{
						int immcount = Integer.valueOf(et.getText().toString().trim());
						// A disease count may not exceed the row's herd count. With anum 10 and
						// immcount 12 the save stops, and nothing has been written yet because all
						// writes happen after the loop.
						if(immcount>anum){
							HudToast.showToast(this, "免疫数量不能大于存栏量");
							return;
						}
						long detailId = (Long)et.getTag();
						TBatchImmunePlanDetail d2 = DBUtil.getDaoSession().getTBatchImmunePlanDetailDao().load(detailId);
						TBatchImmunePlan plan = DBUtil.getDaoSession().getTBatchImmunePlanDao().load(d2.getPlanid());
						// Each record copies the owner, eps, plan, animal and disease ids and
						// names plus both counts. Every record shares the single timestamp taken
						// before the loop.
						immune = new TBatchImmune(null, owner.getId(), owner.getName(),owner.getType(),owner.getIdno(), 
								owner.getTel(),owner.getRegionid(), owner.getRegionname(), eps.getSid(), eps.getName(), 
								((Long)planSpinner.getTag()), plan.getPlanname(), (Long)animalNameView.getTag(), animalNameView.getText().toString(), (Long)type.getTag(), type.getText().toString(), anum,immcount,time);
						LogUtil.info(TAG, "immunecount="+immcount);
						list.add(immune);
					}
				}
			}
		}
		
		
		
		// The replace lookup uses the last built record's owner and plan, which are the same for
		// every record in list.
		List<TBatchImmune> oldlist = DBUtil.getDaoSession().getTBatchImmuneDao().queryBuilder().where(TBatchImmuneDao.Properties.Animalownerid.eq(immune.getAnimalownerid()),
																									  TBatchImmuneDao.Properties.Planid.eq(immune.getPlanid())).list();
		if(oldlist!=null&&oldlist.size()>0){
			// Earlier records for this owner and plan are deleted so that saving again replaces
			// them instead of adding to them. The toast then says "modified" rather than "added".
			DBUtil.getDaoSession().getTBatchImmuneDao().deleteInTx(oldlist);
			HudToast.showToast(this, "修改成功");
		}else{
			HudToast.showToast(this, "添加成功");
		}
		
		LogUtil.info(TAG, "size="+list.size());
		// The new records are written in one transaction.
		DBUtil.getDaoSession().getTBatchImmuneDao().insertOrReplaceInTx(list);
		
		try {
			// A failure to queue the upload is only printed; the local save and the sync start
			// still go ahead.
			EpidemicApi.enqueueImmuneData(null, null, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		DataSyncIntentService.startBatchImmuneSync(AddBatchImmuneActivity.this);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is the owner button's view id, with which onClick starts the owner
		// picker.
		if(resultCode==Activity.RESULT_OK && requestCode==R.id.add_batch_immune_animalowner){
			// The "Delete" extra clears the owner, and saveImmune then refuses to save until an
			// owner is picked again.
			boolean delete = data.getBooleanExtra("Delete", false);
			if(delete){
				ownerInfoView.setVisibility(View.GONE);
				selectedOwner = null;
			} else {
				ownerInfoView.setVisibility(View.VISIBLE);
				// The picked owner arrives as JSON in the "TAO" extra and is kept for saveImmune.
				TAnimalOwnerNew owner = (TAnimalOwnerNew)JsonUtil.fromJson(data.getStringExtra("TAO"), TAnimalOwnerNew.class);
				selectedOwner = owner;
				ownerNameView.setText(owner.getName());
				ownerIdView.setText(selectedOwner.getIdno());
				
				// Type 1 gets one owner-type text and an ID-card label; every other type gets the
				// other owner-type text and a licence-or-ID label.
				if(1==owner.getType()){
					ownerTypeView.setText("散养户");
					ownerIdLabelView.setText("身份证号");
				} else {
					ownerTypeView.setText("养殖场");
					ownerIdLabelView.setText("营业执照号/身份证号");
				}
				
				ownerTelView.setText(owner.getTel());
				ownerTownView.setText(owner.getRegionname());
			}
		}
	}
}
