/*
 * Shows an address form that adds a new address or, when the launching intent carries an "id",
 * loads and updates that address, with a delete button when "type" is 1. init wires the phone
 * watcher, resolves a "longitude,latitude" string from the last known location, and starts a
 * background thread that parses province.json into the three-level region lists read by the region
 * picker. The commit click checks the fields in order and then calls the presenter to add or
 * update. The presenter answers through the AddAddressView callbacks, which toast, set result 1
 * and finish.
 */
package com.obmetia.songfu.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.MyConfig;
import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.AddressDetailBean;
import com.obmetia.songfu.bean.EmptyBean;
import com.obmetia.songfu.bean.JsonBean;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.StatusBarView;
import com.obmetia.songfu.common.WeakHandler;
import com.obmetia.songfu.presenter.AddAddressPresenter;
import com.obmetia.songfu.utils.GetJsonDataUtil;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.PreferencesUtil;
import com.obmetia.songfu.utils.StringUtil;
import com.obmetia.songfu.view.AddAddressView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter<AddAddressView>, AddAddressView> implements AddAddressView {

    @BindView(R.id.statusBarView)
    StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.nodeDesc)
    TextView mNodeDesc;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_ll)
    LinearLayout mPhoneLl;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.position_ll)
    LinearLayout mPositionLl;
    @BindView(R.id.positionDetail_tv)
    TextView mPositionDetailTv;
    @BindView(R.id.positionDetail_et)
    EditText mPositionDetailEt;
    @BindView(R.id.positionDetail_ll)
    LinearLayout mPositionDetailLl;
    @BindView(R.id.defalt_cb)
    CheckBox mDefaltCb;
    @BindView(R.id.defalt_tv)
    TextView mDefaltTv;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.one_img)
    ImageView mOneImg;
    @BindView(R.id.two_img)
    ImageView mTwoImg;
    @BindView(R.id.click_tv)
    TextView mClickTv;
    @BindView(R.id.cart_right_iv)
    ImageView mCartRightIv;
    @BindView(R.id.delete_tv)
    TextView mDeleteTv;


    private LocationManager locationManager;
    private String locationProvider; // 位置提供器
    private Location mLocation;
    /**
     * Holds "longitude,latitude" formatted by showLocation, or MyConfig.mLocationDefault when no
     * fix or permission is available; the commit click splits it on the comma.
     */
    private String mMyLocation;
    /**
     * Phone field text with spaces removed, kept current by the watcher in init; the commit click
     * validates and submits this value rather than re-reading the field.
     */
    private String mPhoneNumber;
    /**
     * Address id from the intent, -1 when absent; -1 means add, any other value means update, and
     * it is also the id sent on delete.
     */
    private int mId;
    /**
     * Intent "type" extra, -1 when absent; only the value 1 shows the delete button.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddress);
        // Fills every @BindView field and attaches the @OnClick handler; init reads these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.addaddress_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are stripped on each change, so typing "1 2 3" leaves "123".
                    mPhoneNumber = s.toString().replace(" ", "");
                    // Empty text is not written, so the stored login name keeps the last non-empty
                    // number.
                    if (!"".equals(mPhoneNumber)) { //保存登录名
                        // Each non-empty edit overwrites the "name" entry of the "user"
                        // preferences.
                        PreferencesUtil.writePreferences(mContext, "user", "name", mPhoneNumber);
                    }
                } catch (Exception e) {
                    MyApplication.setError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initLocation();
        // Returns at once; the region lists are filled on another thread.
        initProvice();
        Intent intent = getIntent();
        // With no "id" extra the form stays blank; with one, the presenter fetches the address and
        // getAddressDetail fills the form.
        mId = intent.getIntExtra("id", -1);
        mType = intent.getIntExtra("type", -1);
        if (mId != -1) {
            presenter.getAddressDetail(mId);
        }
        if (mType ==1) {
            mDeleteTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Three parallel lists for the picker: entry i of options1Items is a province,
     * options2Items.get(i) holds its city names, and options3Items.get(i).get(c) holds the area
     * names of city c.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initProvice() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
        thread.start();
    }

    private void initJsonData() {
        // Reads province.json through GetJsonDataUtil and parses it into one JsonBean per
        // province.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取province.json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        // A province with two cities adds a two-name list to options2Items and a two-entry list of
        // area lists to options3Items, keeping the same indexes across all three lists.
        for (int i = 0; i < jsonBean.size(); i++) {
            //该集合用来存放当前省份的市数据
            ArrayList<String> cityList = new ArrayList<>();
            //该集合用来存放市对应的下级数据，例如：北京市->北京->房山区
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                //添加城市,遍历省份中的市
                cityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加市
                //该集合用来存放市对应的区数据
                ArrayList<String> city_AreaList = new ArrayList<>();//遍历所有的区
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加市对应的地区数据
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. A string that is not a JSON
     * array yields an empty list, and a failure partway keeps the provinces parsed before it.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; the resulting
                // exception ends the loop in the catch.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {
        // The picker reports the selected index at each level; each level defaults to "" when its
        // list is empty.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                String city = "";
                String area = "";
                // Each lookup is guarded by size checks so that empty region lists leave the field
                // blank instead of throwing.
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1).getPickerViewText();
                }
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(option2);
                }
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) {
                    area = options3Items.get(options1).get(option2).get(options3);

                }
                String position = province + city + area;
                // The field shows the three names joined by R.string.space, and the commit click
                // submits this text as the address.
                mPositionTv.setText(province + getString(R.string.space) + city + getString(R.string.space) + area);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).setTitleSize(28).setSubCalSize(28).build();
        // The three lists are linked by index, so the city column follows the chosen province and
        // the area column follows the chosen city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Picks GPS first, then network, among the enabled providers. With neither enabled, the
     * default location is used, as it is without either location permission.
     */
    private void initLocation() {
        try {
            //获取地理位置管理器
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            //获取所有可用的位置提供器
            List<String> providers = locationManager.getProviders(true);
            // getProviders(true) lists only enabled providers, so GPS is chosen whenever it is
            // enabled.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是Network
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else {
                mMyLocation = MyConfig.mLocationDefault;
                return;
            }
            //获取Location
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mMyLocation = MyConfig.mLocationDefault;
                return;
            }
            // getLastKnownLocation can return null; the network provider's last fix is tried next,
            // and showLocation falls back to the default if that is null too.
            mLocation = locationManager.getLastKnownLocation(locationProvider);
            if (mLocation == null) {
                mLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            //显示地理位置经度和纬度
            showLocation();
        } catch (Exception e) {
            // Errors here are passed to setErrorNotHit, and mMyLocation may stay unset.
            MyApplication.setErrorNotHit(e);
        }
    }

    /**
     * 显示地理位置经度和纬度信息
     */
    private void showLocation() {
        try {
            //格式化
            DecimalFormat df = new DecimalFormat("00.000000");
            if (mLocation == null) {
                mMyLocation = MyConfig.mLocationDefault;
                return;
            }
            double latitude = mLocation.getLatitude();
            double longitude = mLocation.getLongitude();
            // Longitude comes first: longitude 116.4 and latitude 39.9 give
            // "116.400000,39.900000".
            mMyLocation = df.format(longitude) + "," + df.format(latitude);
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }


    @Override
    protected AddAddressPresenter<AddAddressView> createPresenter() {
        return new AddAddressPresenter<>();
    }

    @Override
    protected void refreshAfterLogin() {
    }


    /**
     * Shared handler for the four clickable views bound in the binding class.
     */
    @OnClick({R.id.back_img, R.id.commit_tv, R.id.position_tv, R.id.delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.position_tv:
                showPickerView();
                break;
            case R.id.commit_tv:
                // The checks run in field order; the first one that fails shows its hint and stops
                // the submit.
                if (StringUtil.isEmpty(mNameEt.getText().toString().trim())) {      //判断姓名是否为空
                    toastCommon(getString(R.string.addaddress_name_hint), Toast.LENGTH_SHORT, 0);
                    return;
                }
                if (!MyUtil.isPhoneNumber(mPhoneNumber)) {
                    toastCommon(getString(R.string.phonenumber), Toast.LENGTH_SHORT, 0);
                    return;
                }
                if (StringUtil.isEmpty(mPositionTv.getText().toString().trim())) {      //判断省市区是否为空
                    toastCommon(getString(R.string.addaddress_position_hint), Toast.LENGTH_SHORT, 0);
                    return;
                }
                if (StringUtil.isEmpty(mPositionDetailEt.getText().toString().trim())) { //判断详细地址
                    toastCommon(getString(R.string.addaddress_positionDetail_hint), Toast.LENGTH_SHORT, 0);
                    return;
                }
                // Only when StringUtil.isNotEmpty accepts mMyLocation is a request sent; otherwise
                // the click ends with no message.
                if (StringUtil.isNotEmpty(mMyLocation)) {
                    String[] loc = mMyLocation.split(",");
                    if (mId == -1) {
                        // loc[1] (latitude) is passed before loc[0] (longitude), and the default
                        // checkbox is sent as "1" or "0". The same order holds for the update
                        // call.
                        presenter.addressSubmit(mNameEt.getText().toString(), mPhoneNumber, mPositionDetailEt.getText().toString(), mPositionTv.getText().toString(), loc[1], loc[0], mDefaltCb.isChecked() ? "1" : "0");
                    } else { //更新地址
                        presenter.upDateAddress(String.valueOf(mId), mNameEt.getText().toString(), mPhoneNumber, mPositionDetailEt.getText().toString(), mPositionTv.getText().toString(), loc[1], loc[0], mDefaltCb.isChecked() ? "1" : "0");
                    }
                }
                break;
            case R.id.delete_tv:
                // Sets up mDialog and then shows a confirmation before deleting.
                judgeIfDialogNew(8);
                mDialog.show();
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setTextStyle(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
                mDialog.setTitle(getString(R.string.hint));
                mDialog.sureGet().setText(getString(R.string.confirm));
                mDialog.setContent(getString(R.string.delete_address));
                mDialog.cancelGet().setText(getString(R.string.cancel));
                // Only the confirm button deletes; it closes the dialog first, and the reply
                // arrives in getAddressDelete.
                mDialog.sureGet().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        presenter.getAddressDelete(mId);
                    }
                });
                break;
        }
    }

    @Override
    public void showErrorMessage(String errorCode, String msg) {
        if (StringUtil.isNotEmpty(msg)) {
            toastCommon(msg, Toast.LENGTH_SHORT, 0);
        }
    }


    @Override
    public void addressCommitSuccess(EmptyBean emptyBean) {
        toastCommon(getString(R.string.addaddress_success), Toast.LENGTH_SHORT, 0);
        // Message 1 is handled by mHandler after 500 ms, which sets result 1 and finishes.
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void getAddressDetail(AddressDetailBean addressDetailBean) {
        mNameEt.setText(addressDetailBean.getName());
        // setText fires the phone watcher, so mPhoneNumber is filled and saved here without the
        // user typing.
        mPhoneEt.setText(addressDetailBean.getMobile());
        mPositionTv.setText(addressDetailBean.getAddress());
        mPositionDetailEt.setText(addressDetailBean.getDetail());
        // Only is_default equal to 1 checks the box.
        mDefaltCb.setChecked(addressDetailBean.getIs_default() == 1);
        // Puts the cursor after the loaded name.
        mNameEt.setSelection(mNameEt.getText().length());
    }

    @Override
    public void getAddressDelete(EmptyBean emptyBean) {
        toastCommon(getString(R.string.hint_deleteSuccess), Toast.LENGTH_SHORT, 0);
        // Result 1 is the same code the commit path returns, but here the activity finishes at
        // once.
        setResult(1);
        finishActivity();
    }

    /**
     * Handles only message 1, sent by addressCommitSuccess; other messages are ignored.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    setResult(1);
                    finishActivity();
                }
            } catch (Exception e) {
                MyApplication.setError(e);
            }
            return false;
        }
    });

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Drops a pending delayed finish message so that it cannot run after the activity has
        // finished.
        mHandler.removeCallbacksAndMessages(null);
    }
}
