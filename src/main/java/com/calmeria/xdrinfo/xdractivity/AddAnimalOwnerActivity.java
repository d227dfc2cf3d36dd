/*
 * Collects a new animal owner record or edits an existing one, then returns it to the calling
 * screen as a result. onCreate reads the record and a list position from the launching intent:
 * position -1 means add mode, and any other value means editing the passed record. initViews fills
 * the form for that mode. onClick opens the type, phone-type and region pickers and a photo
 * chooser, and it can refresh the coordinates from the continuous location client. Photos go
 * through a crop screen before they are shown and encoded. Confirm validates the form and returns
 * the record. Back asks before discarding changed input.
 */
package com.calmeria.xdrinfo.xdractivity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calmeria.xdrinfo.R;
import com.calmeria.xdrinfo.base.AppState;
import com.calmeria.xdrinfo.base.BasicActivity;
import com.calmeria.xdrinfo.dialog.ListDialogHelper;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.db.TRegion;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.DateUtil;
import com.calmeria.xdrinfo.util.FileUtil;
import com.calmeria.xdrinfo.util.IdCardUtil;
import com.calmeria.xdrinfo.util.ImageUtil;
import com.calmeria.xdrinfo.util.LogUtil;
import com.calmeria.xdrinfo.util.TextUtil;
import com.calmeria.xdrinfo.util.ToastUtil;
import com.calmeria.xdrinfo.views.LimitEditText;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

/**
 * The activity is the click listener for its own views. Fields such as ownerName, tel and address
 * are read from the form only when back or confirm is tapped, not while the user types.
 */
public class AddAnimalOwnerActivity extends BasicActivity implements OnClickListener {
    /**
     * Holds the record being edited. In add mode it is null until confirm builds a new one. It is
     * the object sent back under the "TAO" extra.
     */
    private TAnimalOwnerNew owner;
    private TextView titleText;
    /**
     * -1 selects add mode. Any other value is the caller's index, which is copied unchanged into
     * the result intent.
     */
    private int position;

    /**
     * Starts as the logged-in user's region in add mode, or as the record's region when editing.
     * The area picker's result replaces it. A value of zero blocks saving.
     */
    private long regionId;
    private String ownerName;
    private int ownerType;
    private String idNo;
    private long timestamp;
    private String tel;
    private String address;
    private String longitude;
    private String latitude;
    /**
     * Path of the last cropped photo. It stays empty when no crop happened in this session, and
     * edit mode uses that to tell whether the image changed.
     */
    private String imagePath;
    /**
     * Base64 text of the compressed cropped photo. It is written to preferences on save only when
     * it is not empty.
     */
    private String photoBase64;
    private final String logTag = "AddAnimalOwnerActivity";
    /**
     * Set to 0 for the first type and 1 for the second. Only onTypeSelected changes it and only
     * idTextWatcher reads it, so it stays 0 in edit mode.
     */
    private int inputMode = 0;

    private TextView typeText;
    private TextView nameLabel;
    private TextView idLabel;
    private TextView phoneLabel;
    private LimitEditText nameEdit;
    private EditText idEdit;
    private TextView areaText;
    private ImageView photoView;
    private EditText phoneEdit;
    private EditText addressEdit;

    private TextView longitudeText;
    private TextView latitudeText;
    private TextView phoneTypeText;
    private LinearLayout telLayout;
    private EditText telAreaEdit;
    private EditText telMainEdit;
    private EditText telExtEdit;

    private String[] typeNames;
    private String[] phoneTypeNames;
    /**
     * Target file for the camera app. Each takePhoto call creates it again with a timestamp name,
     * and request 302 reads it back.
     */
    private File takePhotoFile;
    private Bitmap rawBitmap;
    private Dialog photoDialog;
    private AMapLocationClient locationClient = null;
    /**
     * Newest location result from the listener. It is null until the first callback arrives.
     */
    private AMapLocation lastLocation;
    public AMapLocationClientOption locationOption = null;

    /**
     * Crop output file, named from the time the activity object is built. Every crop in one
     * activity instance therefore writes to the same file.
     */
    File cacheFile = new File(AppConfig.getOrCreateDir("ShanXiZhiHuiDongJian/image", this), System.currentTimeMillis() + "myHead.jpg");
    /**
     * File URI form of cacheFile, passed to the crop library as its destination.
     */
    Uri cacheUri = Uri.fromFile(cacheFile);

    /**
     * @Description:(开始裁剪)
     */
    private void startCrop(Uri uri) {
        LogUtil.debug("crop----》", " uri" + uri);
        LogUtil.debug("crop----》", " myHead" + cacheFile.getAbsolutePath());
        // The crop result returns through onActivityResult with UCrop.REQUEST_CROP. It is held to
        // a 4:3 shape and at most 300 by 300 pixels.
        UCrop.of(uri, cacheUri)
                .withAspectRatio(4, 3)
                .withMaxResultSize(300, 300)
                .start(this);
    }

    /**
     * Relies on onCreate having already set position, owner and typeNames. In add mode the area
     * defaults to the logged-in user's region. In edit mode the stored record is split back into
     * the form fields.
     */
    private void initViews() {
        ImageView leftButton = (ImageView) findViewById(R.id.titlebar_left);
        leftButton.setImageResource(R.drawable.title_back);
        leftButton.setOnClickListener(this);

        ImageView rightButton = (ImageView) findViewById(R.id.titlebar_right1);
        rightButton.setImageResource(R.drawable.title_ok);
        rightButton.setOnClickListener(this);

        findViewById(R.id.add_animal_owner_type_ll).setOnClickListener(this);
        this.typeText = (TextView) findViewById(R.id.add_animal_owner_type_tv);
        this.nameLabel = (TextView) findViewById(R.id.add_animal_owner_name_tv);
        this.idLabel = (TextView) findViewById(R.id.add_animal_owner_id_tv);
        this.nameEdit = (LimitEditText) findViewById(R.id.add_animal_owner_name);
        this.idEdit = (EditText) findViewById(R.id.add_animal_owner_id);
        this.phoneEdit = (EditText) findViewById(R.id.add_animal_owner_ph);

        this.telAreaEdit = (EditText) findViewById(R.id.add_animal_owner_tel_area);
        this.telMainEdit = (EditText) findViewById(R.id.add_animal_owner_tel_main);
        this.telExtEdit = (EditText) findViewById(R.id.add_animal_owner_tel_extension);

        findViewById(R.id.add_animal_owner_photo_ll).setOnClickListener(this);
        findViewById(R.id.add_animal_location__ll).setOnClickListener(this);
        this.photoView = (ImageView) findViewById(R.id.add_animal_owner_photo_iv);
        this.addressEdit = (EditText) findViewById(R.id.add_animal_owner_address);
        this.longitudeText = (TextView) findViewById(R.id.add_animal_owner_location_longitude);
        this.latitudeText = (TextView) findViewById(R.id.add_animal_owner_location_latitude);
        this.phoneLabel = (TextView) findViewById(R.id.add_animal_owner_phonenum_tv);
        this.phoneTypeText = (TextView) findViewById(R.id.add_animal_owner_phone_type);
        this.phoneTypeText.setOnClickListener(this);

        telLayout = (LinearLayout) findViewById(R.id.add_animal_owner_tels);

        // Name and address lengths are capped through TextUtil with limits of 32 and 64.
        TextUtil.limitInput(this, nameEdit, 16 * 2, "");
        TextUtil.limitInput(this, addressEdit, 32 * 2, "");

        findViewById(R.id.add_animal_owner_area_ll).setOnClickListener(this);
        areaText = (TextView) findViewById(R.id.add_animal_owner_area_tv);

        titleText = (TextView) findViewById(R.id.titlebar_middle);
        if (position == -1) {
            titleText.setText("畜主信息添加");

            // The user id falls back to 0. A user row with this id must exist, because the result
            // of load is dereferenced directly.
            long id = AppState.getInstance().prefs.getLong("App", "UserID", 0L);
            regionId = DBUtil.getDaoSession().getTUserDao().load(id).getRegionid();

            String shortname = "";
            try {
                // Lookup failures, including an empty result list, are caught and leave the area
                // text empty. An empty area text later stops confirm with the choose-region toast.
                List<TRegion> region = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionId)).list();
                shortname = region.get(0).getRegion_shortname();
            } catch (Exception e) {
                e.printStackTrace();
            }
            areaText.setText(shortname);
        } else {
            // The type row is disabled while editing, so onTypeSelected never runs here. As a
            // result inputMode stays 0 and the id length filter from that method is not applied.
            findViewById(R.id.add_animal_owner_type_ll).setEnabled(false);
            titleText.setText("编辑畜主信息");

            if (!TextUtils.isEmpty(owner.getImgdata())) {
                if (owner.getImgdata().startsWith("http://")) {
                    ImageLoader.getInstance().displayImage(owner.getImgdata().trim(), photoView);
                } else {
                    try {
                        photoView.setImageBitmap(BitmapFactory.decodeFile(owner.getImgdata()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            nameEdit.setText(owner.getName());
            idEdit.setText(owner.getIdno());

            addressEdit.setText(TextUtils.isEmpty(owner.getAddress()) ? "" : owner.getAddress());
            // A stored coordinate of "0" is shown as empty, so a new location is needed before
            // saving. Other values get the same prefix that confirm later splits on the full-width
            // colon.
            longitudeText.setText("0".equals(owner.getLongitude()) ? "" : "经度：" + owner.getLongitude());
            latitudeText.setText("0".equals(owner.getLatitude()) ? "" : "纬度：" + owner.getLatitude());

            String tels = TextUtils.isEmpty(owner.getTel()) ? "" : owner.getTel();
            // A dash marks a landline stored as area-main-extension. For example,
            // "0351-1234567-89" fills all three boxes, while "0351-1234567" leaves the extension
            // box as it was. A value with no dash goes to the mobile box.
            if (tels.contains("-")) {
                setPhoneMode(false);
                String[] temp = tels.split("-");
                telAreaEdit.setText(temp[0]);
                telMainEdit.setText(temp[1]);
                if (temp.length > 2)
                    telExtEdit.setText(temp[2]);
            } else {
                setPhoneMode(true);
                phoneEdit.setText(tels);
            }
            // Type 1 shows the second type name, and any other type shows the first. Confirm maps
            // the first name to 2 and the second to 1. So a type 1 record stays 1 and any other
            // type is saved as 2.
            typeText.setText(typeNames[owner.getType() == 1 ? 1 : 0]);
            if (owner.getType() != 1) {
                nameLabel.setText("名称");
                idLabel.setText("营业执照号/身份证号");
            }
            regionId = owner.getRegionid();
            areaText.setText(owner.getRegionname());
        }
    }

    /**
     * Filters the id box only while inputMode is 1. In mode 0 every callback returns without
     * changes.
     */
    private android.text.TextWatcher idTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // A trailing "#" in "11010#" is deleted, while a trailing letter or digit is kept.
                // Each deletion edits the Editable, which calls afterTextChanged again with the
                // shorter text.
                if (inputMode == 1) {
                    String str = editable.toString();
                    // The byte count under the default charset differs from the character count
                    // once any non-ASCII character is present. In that case the last character is
                    // removed.
                    if (editable.toString().getBytes().length != editable.length()) {
                        editable.delete(str.length() - 1, str.length());
                    }
                    // The checked character comes from str, which was captured before any deletion
                    // above. On empty text, substring gets index -1, and the catch below swallows
                    // the exception, so clearing the box leaves it empty.
                    char c = str.substring(str.length() - 1, str.length()).toCharArray()[0];
                    if (c >= '0' && c <= '9') {
                        return;
                    }
                    if (c >= 'A' && c <= 'Z') {
                        return;
                    }
                    if (c >= 'a' && c <= 'z') {
                        return;
                    }
                    editable.delete(str.length() - 1, str.length());
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Sets the label texts, the id length limit and inputMode for the chosen index, and stores the
     * index as typeText's tag. Index 0 allows a 20-character id and index 1 an 18-character one.
     */
    private void onTypeSelected(int position) {
        typeText.setText(typeNames[position]);
        typeText.setTag(position);
        if (position == 0) { // 养殖场
            inputMode = 0;
            nameLabel.setText("名称");
            idLabel.setText("营业执照号或身份证号");
            idEdit.setFilters(new InputFilter[]{new LengthFilter(20)});
            idEdit.addTextChangedListener(idTextWatcher);
        } else {
            inputMode = 1;
            nameLabel.setText("姓名");
            idLabel.setText("身份证号");
            idEdit.setFilters(new InputFilter[]{new LengthFilter(18)});
            idEdit.addTextChangedListener(idTextWatcher);
        }
    }

    /**
     * Index 0 shows the mobile box and any other index the landline group, following the order of
     * phoneTypeNames.
     */
    private void onPhoneTypeSelected(int position) {
        if (position == 0) {
            setPhoneMode(true);
        } else {
            setPhoneMode(false);
        }
    }

    /**
     * Requests a high-accuracy location every 2000 ms, with address lookup and active Wi-Fi
     * scanning on and mock locations refused. Every result reaches LocationChangeListener until
     * onDestroy stops the client.
     */
    private void initLocation() throws Exception {
        this.locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationListener(new LocationChangeListener());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Called for every update. It keeps the newest result for the manual refresh and fills the
     * coordinate texts only while they are empty.
     */
    class LocationChangeListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {
            lastLocation = location;
            updateLocation(location, false);
        }
    }

    /**
     * The label text doubles as the mode state. Confirm compares it with phoneTypeNames[0] to
     * choose between the mobile box and the landline boxes, so the mobile label here must equal
     * that array entry.
     */
    private void setPhoneMode(boolean isMobile) {
        if (isMobile) {
            phoneLabel.setText("手机");
            telLayout.setVisibility(View.GONE);
            phoneEdit.setVisibility(View.VISIBLE);
        } else {
            phoneLabel.setText("电话");
            telLayout.setVisibility(View.VISIBLE);
            phoneEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Each button dismisses the dialog before acting. Setting y to the display height pushes the
     * window to the bottom edge, and MATCH_PARENT width spans the screen.
     */
    private void showPhotoDialog() {
        View view = this.getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        view.findViewById(R.id.btn_pickphoto).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                pickPhoto();
            }
        });
        view.findViewById(R.id.btn_takephoto).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                takePhoto();
            }
        });
        view.findViewById(R.id.btn_cancle).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
        photoDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        photoDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = photoDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        photoDialog.onWindowAttributesChanged(wl);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();
    }

    /**
     * A null location only shows a toast, and a location with latitude or longitude exactly 0 is
     * ignored. With refresh true, from a tap, the texts are overwritten. With false, from the
     * listener, they change only while either text is empty, so later automatic updates don't
     * replace existing values.
     */
    private void updateLocation(AMapLocation location, boolean refresh) {
        if (location == null) {
            ToastUtil.showShort(this, "定位失败，请打开GPS或网络");
        } else if (refresh) {
            if (location.getLatitude() == 0 || location.getLongitude() == 0)
                return;
            longitudeText.setText("经度：" + location.getLongitude());
            latitudeText.setText("纬度：" + location.getLatitude());
        } else {
            if (TextUtils.isEmpty(longitudeText.getText()) || TextUtils.isEmpty(latitudeText.getText())) {
                if (location.getLatitude() == 0 || location.getLongitude() == 0)
                    return;
                longitudeText.setText("经度：" + location.getLongitude());
                latitudeText.setText("纬度：" + location.getLatitude());
            }
        }
    }

    /**
     * Request 302 has the camera write into takePhotoFile through the URI from FileUtil. The grant
     * flags let the camera app read and write that URI.
     */
    public void takePhoto() {
        takePhotoFile = new File(AppConfig.getOrCreateDir("ShanXiZhiHuiDongJian/image", this), System.currentTimeMillis() + ".jpg");
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUriForFile(this, takePhotoFile));
        startActivityForResult(intent2, 302);
    }

    /**
     * Request 301 opens the gallery, and the chosen image's URI comes back as the result intent's
     * data.
     */
    public void pickPhoto() {
        Intent intent2 = new Intent(Intent.ACTION_PICK, null);
        intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.startActivityForResult(intent2, 301);
    }

    /**
     * Everything runs only on RESULT_OK. The request codes are the area row's view id, 301 for
     * gallery, 302 for camera and UCrop.REQUEST_CROP. Gallery and camera results go to startCrop,
     * whose own result later returns through this same method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == R.id.add_animal_owner_area_ll) {
                // A missing region_id extra gives 0, and confirm rejects 0.
                regionId = intent.getLongExtra("region_id", 0L);
                String shortname = "";
                try {
                    List<TRegion> region = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionId)).list();
                    shortname = region.get(0).getRegion_shortname();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                areaText.setText(shortname);
            } else if (requestCode == 301) {
                Uri sourceUri = intent.getData();
                File file = FileUtil.getFileFromUri(this, sourceUri);
                // 10 * 1024 * 1024 is 10,485,760 bytes, so a file of exactly that size still goes
                // to cropping.
                if (file.length() > 10 * 1024 * 1024) {//文件大于10M
                    ToastUtil.showLong(this, R.string.file_size_cannot_exceed_10M);
                } else {
                    Uri uri;
                    // From Android N on, the picked file is exposed again through this app's
                    // FileProvider, whose authority is the package name plus ".fileprovider".
                    // Older versions crop the gallery URI directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

                    } else {
                        uri = sourceUri;
                    }
                    startCrop(uri);
                }
            } else if (requestCode == 302) {
                // The camera wrote to takePhotoFile, so its plain file URI is cropped.
                startCrop(Uri.fromFile(takePhotoFile));
            }
            // Decodes the crop output, compresses it through ImageUtil with the value 35, shows it
            // and keeps its Base64 text. imagePath records the crop path so edit mode sees a
            // changed photo. A missing file only prints the stack trace.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(intent);
                imagePath = ImageUtil.getImagePath(this, resultUri);
                LogUtil.debug("crop----》", "imagePath" + imagePath);
                InputStream fis = null;
                try {
                    fis = getContentResolver().openInputStream(resultUri);
                    rawBitmap = BitmapFactory.decodeStream(fis);
                    Bitmap bmp = ImageUtil.compressBitmap(rawBitmap, 35);
                    photoView.setImageBitmap(bmp);
                    photoBase64 = ImageUtil.bitmapToBase64(bmp);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back counts as unsaved input any non-empty type, name, id or mobile text in add mode, or
        // any difference from the stored type, id, tel, name or address in edit mode. In either
        // case a dialog must confirm before the activity finishes.
        if (id == R.id.titlebar_left) {
            ownerName = nameEdit.getText().toString().trim();
            idNo = idEdit.getText().toString().trim();
            tel = phoneEdit.getText().toString().trim();
            address = addressEdit.getText().toString().trim();
            timestamp = System.currentTimeMillis();
            String typeTemp = typeText.getText().toString().trim();
            boolean finish = true;
            if (position == -1) {
                if (!"".equals(typeTemp) || !"".equals(ownerName) || !"".equals(idNo) || !"".equals(tel))
                    finish = false;
            } else {
                if (!(typeTemp.equals(typeNames[owner.getType() == 1 ? 1 : 0])
                        && idNo.equals(owner.getIdno()) && tel.equals(owner.getTel()) && ownerName.equals(owner.getName())
                        && address.equals(owner.getAddress()))) {
                    finish = false;
                }
            }
            if (!finish) {
                Builder b = new Builder(this);
                b.setMessage("确认放弃" + titleText.getText().toString());
                b.setNegativeButton("取消", null);
                b.setPositiveButton("放弃", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                AlertDialog ad = b.create();
                ad.setCanceledOnTouchOutside(true);
                ad.show();
            } else {
                finish();
            }
        } else if (id == R.id.titlebar_right1) {
            // Checks run in a fixed order and stop at the first failure with a toast. The order is
            // type, area text, name, id, tel, address, the identity check for type 1, phone
            // format, region id, coordinates, and then the duplicate check in add mode.
            if ("".equals(typeText.getText().toString())) {
                ToastUtil.showShort(this, "请先选择畜主类型");
                return;
            }
            if ("".equals(areaText.getText().toString())) {
                ToastUtil.showShort(this, "请先选择区划");
                return;
            }

            ownerName = nameEdit.getText().toString().trim();
            idNo = idEdit.getText().toString().trim();
            // Landline parts are joined with dashes, and empty main or extension parts are
            // skipped. Area "0351", main "1234567" and an empty extension give "0351-1234567". An
            // empty area with a main number gives "-1234567".
            if (phoneTypeNames[0].equals(phoneLabel.getText().toString().trim())) {
                tel = "";
                tel = phoneEdit.getText().toString().trim();
            } else {
                tel = "";
                tel = telAreaEdit.getText().toString().trim();
                if (!telMainEdit.getText().toString().trim().equals(""))
                    tel = tel + "-" + telMainEdit.getText().toString().trim();
                if (!telExtEdit.getText().toString().trim().equals(""))
                    tel = tel + "-" + telExtEdit.getText().toString().trim();
            }
            address = addressEdit.getText().toString().trim();
            if ("".equals(ownerName)) {
                ToastUtil.showShort(this, "不能为空");
                return;
            }
            if ("".equals(idNo)) {
                ToastUtil.showShort(this, "不能为空");
                return;
            }
            if ("".equals(tel)) {
                if (phoneTypeNames[0].equals(phoneLabel.getText().toString().trim())) {
                    ToastUtil.showShort(this, "手机不能为空");
                    return;
                } else {
                    ToastUtil.showShort(this, "电话不能为空");
                    return;
                }
            }
            if ("".equals(address)) {
                ToastUtil.showShort(this, "地址不能为空");
                return;
            }

            timestamp = System.currentTimeMillis();
            // Only type 1 gets the IdCardUtil check, and that check's exception message becomes
            // the toast.
            ownerType = (typeNames[0].equals(typeText.getText().toString())) ? 2 : 1;
            LogUtil.debug(logTag, "onClick id=" + timestamp + ",type=" + ownerType + ",name=" + ownerName + ",idno=" + idNo + ",tel=" + tel
                    + ",region=" + regionId);
            if (ownerType == 1) {
                try {
                    IdCardUtil.validate(idNo);
                } catch (Exception e) {
                    ToastUtil.showShort(this, e.getMessage());
                    return;
                }
            }
            // The number is accepted if either format check passes.
            if (!TextUtil.isPhoneNumber(tel) && !TextUtil.isMobileNumber(tel)) {
                ToastUtil.showShort(this, "电话号码输入有误");
                return;
            }
            if (regionId == 0) {
                ToastUtil.showShort(this, "请先选择区划");
                return;
            }

            String shortname = "";
            try {
                List<TRegion> region = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionId)).list();
                shortname = region.get(0).getRegion_shortname();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The coordinate text carries a prefix ending in a full-width colon, so element 1
                // of the split is the number. An empty text has no element 1, and the index
                // exception becomes the empty-coordinates toast.
                longitude = longitudeText.getText().toString().split("：")[1];
                latitude = latitudeText.getText().toString().split("：")[1];
            } catch (Exception e) {
                ToastUtil.showShort(this, "经度、纬度不能为空");
                e.printStackTrace();
                return;
            }
            if (position == -1) {//没有的保存
                // The new record takes the current time as its first value along with a formatted
                // time string. The count then looks for records with status 1 and the same type,
                // id number and name, and any match stops the save.
                owner = new TAnimalOwnerNew(System.currentTimeMillis(), ownerType, ownerName, idNo, tel, regionId, shortname,
                        DateUtil.formatTime(System.currentTimeMillis()), 1, address, longitude, latitude, imagePath, "", "");
                boolean saveFlag = true;
                int ct = (int) DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Status.eq(1))
                        .where(TAnimalOwnerNewDao.Properties.Type.eq(ownerType)).where(TAnimalOwnerNewDao.Properties.Idno.eq(owner.getIdno()))
                        .where(TAnimalOwnerNewDao.Properties.Name.eq(owner.getName())).count();
                if (ct > 0)
                    saveFlag = false;
                if (!saveFlag) {
                    ToastUtil.showShort(this, "已有该畜主信息");
                    return;
                }
            } else {// 编辑的保存
                // saveFlag is false only when no new photo was cropped and id, name, tel, region,
                // address and both coordinates all equal the stored values. Type is not part of
                // this comparison. Only when saveFlag is true are the form values copied into
                // owner, with a new formatted timestamp and region short name.
                boolean saveFlag = !(TextUtils.isEmpty(imagePath) && idNo.equals(owner.getIdno()) && ownerName.equals(owner.getName())
                        && tel.equals(owner.getTel()) && regionId == owner.getRegionid() && address.equals(owner.getAddress())
                        && longitude.equals(owner.getLongitude()) && latitude.equals(owner.getLatitude()));
                if (saveFlag) {
                    // The stored image path changes only after a new crop, so an existing image
                    // survives other edits.
                    if (!TextUtils.isEmpty(imagePath)) owner.setImgdata(imagePath);
                    owner.setType(ownerType);
                    owner.setIdno(idNo);
                    owner.setName(ownerName);
                    owner.setTel(tel);
                    owner.setTimestamp(DateUtil.formatTime(System.currentTimeMillis()));
                    owner.setRegionid(regionId);
                    owner.setRegionname(shortname);
                    owner.setAddress(address);

                    owner.setLongitude(longitude);
                    owner.setLatitude(latitude);
                } else {
                    finish();
                }
            }
            // The result holds the record under "TAO" and the original position. A cropped photo's
            // Base64 text is stored in preferences under "xdrphoto", keyed by the record's
            // getXdrid value.
            Intent intent = new Intent();
            intent.putExtra("TAO", owner);
            if (!TextUtils.isEmpty(photoBase64)) {//保存照片
                AppState.getInstance().prefs.putString("xdrphoto", owner.getXdrid() + "", photoBase64);
            }
            intent.putExtra("position", position);
            this.setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.add_animal_owner_type_ll) {
            // The lambda's position parameter is the tapped list index, not the position field.
            ListDialogHelper.showItemDialog(this, typeNames, position -> onTypeSelected(position));
        } else if (id == R.id.add_animal_owner_area_ll) {
            // Before the area picker opens, the user's own region is looked up. The picker
            // is given that region rather than the one currently shown.
            long id2 = AppState.getInstance().prefs.getLong("App", "UserID", 0L);
            long userRegionId = DBUtil.getDaoSession().getTUserDao().load(id2).getRegionid();
            Intent intent = new Intent(this, SelectArea2Activity.class);
            intent.putExtra("region", userRegionId);
            // The row's view id also serves as the request code that onActivityResult checks.
            this.startActivityForResult(intent, R.id.add_animal_owner_area_ll);
        } else if (id == R.id.add_animal_owner_photo_ll) {
            showPhotoDialog();
        } else if (id == R.id.add_animal_owner_phone_type) {
            ListDialogHelper.showItemDialog(this, phoneTypeNames, position -> onPhoneTypeSelected(position));
        } else if (id == R.id.add_animal_location__ll) {
            // A tap always overwrites the texts with the latest location, or shows the failure
            // toast when none has arrived yet.
            updateLocation(lastLocation, true);
        }
    }

    /**
     * owner, position and typeNames must be set before initViews, because its edit branch reads
     * all three. If the location client can't be created, the error is only logged. lastLocation
     * then stays null and the location row shows the failure toast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_animal_owner);
        Intent intent = this.getIntent();
        owner = (TAnimalOwnerNew) intent.getSerializableExtra("TAO");
        position = intent.getIntExtra("position", -1);
        typeNames = new String[]{"养殖场", "散养户"};
        phoneTypeNames = new String[]{"手机", "电话"};
        initViews();
        try {
            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient is created in initLocation. Both calls here need it to exist, so
        // they are skipped when initLocation failed before creating it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
