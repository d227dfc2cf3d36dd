/*
 * Binds a list of animal owner records to list rows and offers per-row edit, delete and dial
 * actions, plus multi-select in selection mode. getView fills each row from its record, takes the
 * region text from the record or from the region table, and wires the more button to a popup menu.
 * From that popup the user can delete the owner from both the list and the database after a
 * confirmation, or open the edit screen for a result. The owner list is shared with the caller,
 * and selections collect in selectedOwners, which callers read through getSelectedOwners.
 */
package com.calmeria.xdrinfo.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmeria.xdrinfo.R;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.xdrinfo.xdractivity.AddAnimalOwnerActivity;
import com.calmeria.xdrinfo.xdractivity.SelectAnimalOwnerActivity;

import java.util.ArrayList;

public class AnimalOwnerAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself rather than a copy, so removals made here show up for the
     * caller and the other way round; getOwners returns this same object.
     */
    private ArrayList<TAnimalOwnerNew> owners;
    private Context context;
    /**
     * When true, rows show a checkbox and a tap on a row toggles its selection. Checkbox
     * visibility is set only when a row view is first inflated, so recycled rows keep the
     * visibility they had then.
     */
    private boolean selectionMode;


    /**
     * Selected owners in the order they were tapped; membership is tested with contains, so it
     * follows TAnimalOwnerNew equality.
     */
    private ArrayList<TAnimalOwnerNew> selectedOwners = new ArrayList<>();
    public AnimalOwnerAdapter(Context context, ArrayList<TAnimalOwnerNew> owners) {
        this.context = context;
        this.owners = owners;
    }

    /**
     * 编辑当前修改的养殖户
     *
     * @param popupWindow
     * @param position
     * @param t
     * @param view
     */
    private void openEdit(PopupWindow popupWindow, int position, TAnimalOwnerNew t, View view) {
        popupWindow.dismiss();
        // The context must be an Activity, or the cast below throws ClassCastException. The row
        // position and the owner go out as extras, and R.id.titlebar_right1 serves as the request
        // code that the receiving activity's onActivityResult must match; the view argument is not
        // used.
        Intent intent = new Intent(context, AddAnimalOwnerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("TAO", t);
        ((Activity) context).startActivityForResult(intent, R.id.titlebar_right1);
    }


    private void showPopupMenu(View v, int position, TAnimalOwnerNew t) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_owner_item, null);
        // The popup hangs below the more button but is shifted up by view_height_101 so that it
        // overlaps the row; a tap outside it dismisses it.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_container));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v, 0, -context.getResources().getDimensionPixelSize(R.dimen.view_height_101));
        //删除畜主
        popupView.findViewById(R.id.pop_owner_item_del).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Deletion asks for confirmation first; cancelling, or tapping outside the
                        // dialog, changes nothing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("确认刪除该畜主吗？");
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The record is removed by the position captured when the row was
                                // bound and is then deleted from the database. The count label is
                                // refreshed with the new size only when the adapter lives in
                                // SelectAnimalOwnerActivity.
                                owners.remove(position);
                                notifyDataSetChanged();
                                DBUtil.getDaoSession().getTAnimalOwnerNewDao().delete(t);
                                if (context instanceof SelectAnimalOwnerActivity) {
                                    ((SelectAnimalOwnerActivity) context).updateCountText(getCount(), "畜主记录");
                                }
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.show();

                    }
                });
        popupView.findViewById(R.id.pop_owner_item_edit).
                setOnClickListener(
                        view -> openEdit(popupWindow, position, t, view)
                );
    }

    public ArrayList<TAnimalOwnerNew> getOwners() {
        return owners;
    }

    public ArrayList<TAnimalOwnerNew> getSelectedOwners() {
        return selectedOwners;
    }

    @Override
    public int getCount() {
        return owners.size();
    }

    @Override
    public Object getItem(int p) {
        return owners.get(p);
    }

    @Override
    public long getItemId(int p) {
        // The id is just the position, so it does not stay with an owner once rows are removed.
        return p;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TAnimalOwnerNew t = owners.get(position);
        final int p = position;
        ViewHolder vh = null;
        CheckBox checkBox = null;
        // Rows are recycled: a view is inflated and its children cached in a ViewHolder only when
        // convertView is null, and otherwise the holder is read back from the tag.
        if (null == convertView) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.onepice_layout, null);
            vh.nameText = convertView.findViewById(R.id.onepice_name);         //养殖户
            vh.addressText = convertView.findViewById(R.id.xdr_address);
            vh.typeText = convertView.findViewById(R.id.onepice_type);
            vh.telText = convertView.findViewById(R.id.onepice_num);
            vh.moreButton = convertView.findViewById(R.id.onepice_more);//编辑
            vh.nameLabel = convertView.findViewById(R.id.onepice_name_tv);
            vh.telLabel = convertView.findViewById(R.id.onepice_num_tv);
            vh.animalText = convertView.findViewById(R.id.animal_tv);
            vh.selectBox = convertView.findViewById(R.id.checkbox_select_xdr);

            if (selectionMode) {
                vh.selectBox.setVisibility(View.VISIBLE);
            } else {
                vh.selectBox.setVisibility(View.GONE);
            }
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // In selection mode the row's tap listener is replaced on each bind so that it refers to
        // the current owner. The checked state is restored from selectedOwners because a recycled
        // checkbox still shows the state of its previous row.
        if (selectionMode) {
            checkBox = vh.selectBox;
            final CheckBox selectBox = checkBox;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBox.setChecked(!selectBox.isChecked());
                    if (selectedOwners.contains(t)) {
                        selectedOwners.remove(t);
                    } else {
                        selectedOwners.add(t);
                    }
                }
            });
            vh.selectBox.setChecked(selectedOwners.contains(t));
        }
        vh.nameText.setText(t.getName());
        String regionname = "";
        // With no region name, the short name is looked up by region id, and any failure,
        // including an empty result where get(0) throws, gives an empty string. Otherwise the part
        // after the first 市 is kept: "A市B区" gives "B区". A name with no 市, or one that ends in 市,
        // splits into one piece and gives an empty string.
        if (t.getRegionname() == null) {
            try {
                //内存地址 加载不出来 从数据库地址先获取
                regionname = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(t.getRegionid())).list().get(0).getRegion_shortname();
            } catch (Exception e) {
                e.printStackTrace();
                regionname = "";
            }
        } else if (t.getRegionname().split("市").length > 1) {
            regionname = t.getRegionname().split("市")[1];
        } else {
            regionname = "";
        }
        String address = "";
        // A null or empty address adds nothing, so the row never shows the text "null".
        if (!TextUtils.isEmpty(t.getAddress())) {
            address = t.getAddress();
        }
        vh.addressText.setText(regionname + address);

        // Type 1 gets the free-range household type text and a personal-name label; any other type
        // value is shown as a farm with a title label.
        if (t.getType() == 1) {
            vh.typeText.setText("散养户");
            vh.nameLabel.setText("姓名：");
        } else {
            vh.typeText.setText("养殖场");
            vh.nameLabel.setText("名称：");
        }
        vh.telLabel.setText("手机号：");
        vh.telText.setText(t.getTel());
        vh.telText.setTextColor(Color.BLUE);
        vh.animalText.setText(t.getAnimal());
        vh.telText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no saved phone number is ignored; the number is trimmed before dialing.
                if (t.getTel() == null) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + t.getTel().trim())));
            }
        });

        // The popup receives the bound position and owner, and its delete and edit actions use
        // them later.
        vh.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑 删除养殖户功能
                showPopupMenu(v, p, t);
            }
        });

        return convertView;
    }


    public void setSelectionMode(boolean selectionMode) {
        // Does not refresh the list; rows change only on the next bind, and checkbox visibility
        // only for newly inflated rows.
        this.selectionMode = selectionMode;
    }

    /**
     * Caches a row's child views so that findViewById runs only once for each inflated row.
     */
    class ViewHolder {
        TextView nameText, typeText, telText, nameLabel, telLabel, addressText, animalText;
        ImageView moreButton;
        CheckBox selectBox;
    }
}
