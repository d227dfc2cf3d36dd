/*
 * Builds a menu screen with one button per sub-menu entry received in the "SubMenuList" extra, and
 * opens a screen chosen by the entry's id when a button is tapped. initData turns the sub-menu
 * entries into TSystemModule objects. initViews then gives each one a background from the
 * R.array.btn_array resource, used in rotation, and addorModifyImmuneLists inflates the buttons.
 * onCreate must call initData first, because initViews walks the list it fills. The activity's own
 * onClick handles the back icon and the modify button.
 */
package com.calmeria.epidemic.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.immune.GiveEartagActivityNew;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.db.TSystemModule;
import com.calmeria.epidemic.entity.Scanncer;
import com.calmeria.epidemic.entity.SubMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImmuneActivityNew extends BasicActivity implements View.OnClickListener{
    private LinearLayout btn_add;
    private List<SubMenu> subMenuList;
    private List<Scanncer> scanncerList;
    private Button bt_modify;
    private List<TSystemModule> list;
    private int[] btn_array;
    private void initData() {
        try {
            // Both extras are cast without checks; any exception here is only printed.
            subMenuList = (List<SubMenu>) getIntent().getSerializableExtra("SubMenuList");
            scanncerList = (List<Scanncer>)getIntent().getSerializableExtra("Scanncer");

            list = new ArrayList<>();
            if (subMenuList != null && subMenuList.size() > 0) {
                for (SubMenu sub : subMenuList) {
                    // Appending "" turns a null name into the text "null"; each module takes the
                    // sub-menu's id, name and group id.
                    list.add(new TSystemModule(sub.getId(), sub.getName() + "", sub.getGroupId(), 0L, 0L));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void addorModifyImmuneLists(){
        btn_add = (LinearLayout)findViewById(R.id.ll_add_btn);
        // With no modules, no buttons are added and the layout stays empty.
        if (list != null && list.size() > 0) {
            Log.e("tsms", list+"");
            for (final TSystemModule ts : list) {
                String name = ts.getName();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the 30 is not scaled to screen density.
                params.setMargins(0, 30, 0, 0); //上边距
                // Inflated without a parent, so the layout params are set explicitly on the next
                // line.
                final View view = LayoutInflater.from(this).inflate(R.layout.item_btn, null);
                view.setLayoutParams(params); //使控件之间保持间距  params是设置的LayoutParams

                Button btnSub = (Button) view.findViewById(R.id.sub_btn);
                btnSub.setText(name);
                btnSub.setBackgroundResource(ts.getRid());
                // Captured as final so the click listener can pick the target screen from the
                // module id.
                final String mid = ts.getId();

                view.setOnClickListener(new View.OnClickListener(){               //响应点击事件
                    @Override
            public void onClick(View v) {
                        // Id "0007" opens GiveEartagActivityNew with the scanner list and SMLR set
                        // to true; "0008" opens EarTagDetailListActivity; "0009" and any other id
                        // do nothing.
                        if ("0007".equals(mid)) {
                            Intent intent = new Intent(ImmuneActivityNew.this, GiveEartagActivityNew.class);
                            intent.putExtra("Scanncer", (Serializable) scanncerList);
                            intent.putExtra("SMLR", true);
                            startActivity(intent);
                        } else if ("0008".equals(mid)) {
                            EarTagDetailListActivity.start(ImmuneActivityNew.this);
                        } else if ("0009".equals(mid)) {
                            // 暂无操作
                        }
                    }
                });
                // Buttons are added in list order, matching the order of the incoming sub-menu
                // list.
                btn_add.addView(view);    //在依赖于 btn_add的父控件里动态的新添加一个item_btn布局
            }
        }

    }

    private void initViews() {
        ImageView info = (ImageView)findViewById(R.id.titlebar_left);
        info.setImageResource(R.drawable.title_back); // back
        info.setOnClickListener(this);
        TextView title = (TextView)findViewById(R.id.titlebar_middle);
        title.setText(R.string.immune);

        bt_modify = (Button)findViewById(R.id.modify_btn);
        bt_modify.setOnClickListener(this);

        //模块按钮背景取自XML资源数组
        TypedArray typedArray = getResources().obtainTypedArray(R.array.btn_array);  //获取资源数组
        // btn_array must not be empty, since the modulo below would then divide by zero.
        int length = typedArray.length();
        btn_array = new int[length];

        for (int i = 0; i < length; i++) {
            btn_array[i] = typedArray.getResourceId(i, 0);
        }
        for (int i = 0; i < list.size(); i++) {
            TSystemModule module = list.get(i);
            // Backgrounds repeat in rotation: with 3 resources and 5 modules the indices are 0, 1,
            // 2, 0, 1.
            int re = btn_array[i % btn_array.length];
            module.setRid(re);      //给每一个model设置一个背景，循环使用资源数组
        }

        // Must run after setRid above, because each button reads its background from getRid.
        addorModifyImmuneLists(); //  动态布局




    }
    @Override
    public void onClick(View v) {
      switch(v.getId()){
          case R.id.titlebar_left:
              finish();
              break;
          case R.id.modify_btn:           // 免疫批次修改：修改防疫列表
              ModifyListActivity.start(this);
              break;
          default:
              break;
      }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immune_new);
        initData();                     //获取数据列表
        initViews();


    }
}
