/*
 * Collects an ear-tag prefix and a start and end number for one batch, checks them against the
 * animal type passed in and the remaining record capacity, and hands the three numbers back to the
 * caller. onCreate reads the animal type and the stored record count from the intent and posts
 * initViews so it runs after onCreate returns, once those fields are set. setupHistoryInput fills
 * the prefix box with previously saved prefixes. The confirm button saves an accepted prefix to
 * that history and returns the numbers through setResult with RESULT_OK before finishing.
 */
package com.calmeria.epidemic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDao;
import com.calmeria.epidemic.db.TEartagStart;
import com.calmeria.epidemic.util.HudToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GiveBatchEartagActivity extends BasicActivity{
	private final String tag = "GiveBatchEartagActivity";
	/**
	 * Prefix shown in the input box on open, built from the animal type's nostart value in
	 * onCreate.
	 */
	private String defaultNo;
	/**
	 * 传递过来的动物类型
	 */
	private TAnimal ta;
	/**
	 * Number of ear-tag records already stored, from the "TLength" extra (0 if absent); remaining
	 * capacity is maxLen minus this.
	 */
	private int leftLength;
	/**
	 *   本地存储的启用动物类型列表
	 */
	private List<TAnimal> tas;
	/**
	 * First character of the entered prefix, compared with the animal type's nostart value on
	 * confirm.
	 */
	private String str;
	
	//当前最大可以标签记录数量
	int maxLen=1000;
	
	private void initViews() {
		ImageView imageView = (ImageView) findViewById(R.id.titlebar_left);
		imageView.setImageResource(R.drawable.title_back);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView textView = (TextView) findViewById(R.id.titlebar_middle);
		textView.setText(R.string.title_activity_select_eartag_tv);

		// 提示录入耳标号段（动物类型）
		TextView eartagType = (TextView) findViewById(R.id.add_eartag_type);
		// Html.fromHtml renders the animal type's name in red inside the prompt.
		eartagType.setText(Html.fromHtml(String.format("请录入<font color=red>%s</font>耳标起始和终止号段",ta.getName())));

		final AutoCompleteTextView eartagNum = (AutoCompleteTextView) findViewById(R.id.add_eartag_num);
		final EditText startEartagNum = (EditText) findViewById(R.id.add_eartag_start);
		final EditText endEartagNum = (EditText) findViewById(R.id.add_eartag_end);
		
		TextView eartag_length = (TextView) findViewById(R.id.eartag_length);
		// Shows remaining capacity; for example leftLength 250 against maxLen 1000 shows 750.
		eartag_length.setText(Html.fromHtml(String.format("当前最多还可输入<font color=red>%d</font>个耳标记录",maxLen-leftLength)));
		// History is attached before the default text is set; the cursor is then placed after that
		// text.
		setupHistoryInput(eartagNum);
		eartagNum.setText(defaultNo);
		eartagNum.setSelection(defaultNo.length());

		ImageView rightOk = (ImageView) findViewById(R.id.titlebar_right1);
		rightOk.setImageResource(R.drawable.title_ok);
		rightOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String num = eartagNum.getText().toString().trim();
				String start = startEartagNum.getText().toString().trim();
				String end = endEartagNum.getText().toString().trim();
				// An empty prefix is rejected first, before any length or number checks.
				if (!TextUtils.isEmpty(num)) {
					
					str = num.substring(0, 1);
					
					// Lengths must match exactly: a 7-character prefix and 8-character start and
					// end numbers; anything else gets the length error.
					if (num.length() == 7 && start.length() == 8 && end.length() == 8) {

						try {
							// Integer.valueOf throws on any non-digit text, and the catch below
							// turns that into the "must be digits" toast; 8 digits always fit in
							// an int.
							int startValue = Integer.valueOf(num);
							int startStart = Integer.valueOf(start);
							int endend = Integer.valueOf(end);
							if (endend < startStart) {
								HudToast.showToast(GiveBatchEartagActivity.this, "起始号段不能大于结束号段");
								return;
							}
							// The count is inclusive: start 10000001 and end 10000100 make 100
							// records, so with leftLength 950 (capacity 50) the batch is refused.
							if ((endend-startStart)+1>(maxLen-leftLength)) {
								HudToast.showToast(GiveBatchEartagActivity.this, "当前最多可发放"+(maxLen-leftLength)+"耳标记录");
								return;
							}
							
							
							// The prefix must begin with the animal type's nostart digit; for
							// example, nostart 2 accepts only prefixes starting with "2".
							if(!str.equals(String.valueOf(ta.getNostart()))){
								HudToast.showToast(GiveBatchEartagActivity.this, "耳标号段与动物种类不匹配，请重新输入");
								return;
							}
							
							// Runs only after every check passes, so only accepted prefixes reach
							// the history list shown by setupHistoryInput.
							DBUtil.getDaoSession().getTEartagStartDao().insertOrReplace(new TEartagStart(num));

              Log.i("md", "时间time为： "+new Date().toLocaleString());
              SimpleDateFormat s =new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
              String date = s.toString();

							// The caller receives all three values as ints under "num", "start"
							// and "end".
							Intent intent = new Intent();
							intent.putExtra("num", startValue);
							intent.putExtra("start", startStart);
							intent.putExtra("end", endend);

							setResult(RESULT_OK, intent);
							finish();

						} catch (Exception ex) {
							HudToast.showToast(GiveBatchEartagActivity.this, "号码必须是数字");
						}
					} else {
						HudToast.showToast(GiveBatchEartagActivity.this, "号码长度输入有误");
					}
				} else {
					HudToast.showToast(GiveBatchEartagActivity.this, "请输入耳标前缀（前7位数字）");
				}
			}
		});
	}
	
	protected void setupHistoryInput(final AutoCompleteTextView input) {
		// Entries are reversed, so the last-loaded prefix is listed first; with none stored, no
		// adapter is set and no suggestions appear.
		List<TEartagStart> tEartagStartList = DBUtil.getDaoSession().getTEartagStartDao().loadAll();
		if (null != tEartagStartList && tEartagStartList.size() > 0) {
			Collections.reverse(tEartagStartList);
			int size = tEartagStartList.size();
			String[] eartagArr = new String[size];
			for (int i = 0; i < size; i++) {
				eartagArr[i] = tEartagStartList.get(i).getName();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, eartagArr);
			input.setAdapter(adapter);
			// Suggestions filter after one character, and gaining focus opens the full list
			// without typing.
			input.setThreshold(1);
			input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						input.showDropDown();
					}
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_give_batch_eartag);
		// Animal type chosen by the caller; initViews and defaultNo rely on it.
		ta = (TAnimal) getIntent().getSerializableExtra("TAnimal");
		//耳标存储的总量
		leftLength = getIntent().getIntExtra("TLength", 0);
		if (ta != null) {
			defaultNo = ta.getNostart() + "";
		}
		final View v = findViewById(R.id.titlebar_middle);
		// Posting defers initViews to a later message on the UI thread, after onCreate has set ta,
		// leftLength and defaultNo.
		v.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });

		Log.d("lzx---》"," ta "+ta.toString());
		// Loads animal types whose Isuse flag is 1; here the list is only logged.
		tas=DBUtil.getDaoSession().getTAnimalDao()
				.queryBuilder()
				.where(TAnimalDao.Properties.Isuse.eq(1))
				.list();

		Log.d("lzx---》"," tas "+tas.toString());
		
	}

}
