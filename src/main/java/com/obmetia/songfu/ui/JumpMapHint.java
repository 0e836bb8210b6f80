/*
 * A cancelable dialog offers navigation to one stored destination through whichever of three map
 * apps appear in the list from MapUtils.hasMap, and shows a hint view when that list is empty. The
 * caller stores the point and address with setData before a map button is clicked, because each of
 * toBaidu, toGaodeNavi and toTencent reads mLat, mLon and mAddressStr at click time. Each handler
 * builds an app-specific URI, starts it through mContext and then dismisses the dialog.
 */
package com.obmetia.songfu.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.utils.MapUtils;
import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public class JumpMapHint extends Dialog {

    Context mContext;
    private TextView mDialog_button_cancel;
    private TextView mDialog_button_ok;
    private TextView mTitle;
    private TextView mContent_tv;
    /**
     * Destination stored by setData. toGaodeNavi and toTencent put it into the URI unchanged,
     * while toBaidu passes it through MapUtils.GCJ2BD first.
     */
    private double mLon;
    private double mLat;
    private String mAddressStr;

    public JumpMapHint(Context context) {
        super(context);
        this.mContext = context;
    }

    public JumpMapHint(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Longitude comes first here, the reverse of the latitude,longitude order the URIs use, so
     * swapped arguments silently send a different point.
     */
    public void setData(double longitude, double Latitude,String addressStr) {
        mLon = longitude;
        mLat = Latitude;
        mAddressStr = addressStr;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_toast);


        View cancel = findViewById(R.id.map_toast_cancelbt);
        View baidubt = findViewById(R.id.map_toast_baidubt);
        View gaodebt = findViewById(R.id.map_toast_gaodebt);
        View qqbt = findViewById(R.id.map_toast_tencentbt);
        View hinttv = findViewById(R.id.map_toast_hinttv);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        MapUtils mapUtils = new MapUtils();
        // Each entry is matched by substring against three package names, and an entry matching
        // none changes nothing. Buttons are only ever made visible here, never hidden.
        List<String> hasMap = mapUtils.hasMap(mContext);
        if (hasMap.size() == 0){
            hinttv.setVisibility(View.VISIBLE);
        }else {
            for (int i = 0; i < hasMap.size(); i++) {
                if (hasMap.get(i).contains("com.autonavi.minimap")){
                    gaodebt.setVisibility(View.VISIBLE);
                }else if (hasMap.get(i).contains("com.baidu.BaiduMap")){
                    baidubt.setVisibility(View.VISIBLE);
                }else if (hasMap.get(i).contains("com.tencent.map")){
                    qqbt.setVisibility(View.VISIBLE);
                }
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        gaodebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGaodeNavi();
                dismiss();
            }
        });
        baidubt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBaidu();
                dismiss();
            }
        });

        qqbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTencent();
                dismiss();
            }
        });
    }

    //百度
    public void toBaidu() {


        // Only the Baidu route converts the point. The latitude and longitude of the result form
        // the destination latlng.
        LatLng bd = MapUtils.GCJ2BD(new LatLng(mLat, mLon));

        Intent intent = new Intent();

        // The address is concatenated into the query as it is, and this app's package name is sent
        // as src.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" +
                +bd.latitude + "," + bd.longitude +
                "|name:" + mAddressStr +
                "&mode=driving" +
                "&src=" + mContext.getPackageName()));
        mContext.startActivity(intent);

    }



    /**
     * 启动高德App进行导航
     *
     */
    public void toGaodeNavi() {
        // The start coordinates are left empty with sname holding a fixed label. The destination
        // uses mLat and mLon without conversion.
        Intent intent = new Intent("android.intent.action.VIEW",  Uri.parse("androidamap://route?sourceApplication="+ "appName"
                + "&slat=" + "" + "&slon=" + "" + "&sname=我的位置&dlat="
                + mLat + "&dlon=" + mLon + "&dname=" + mAddressStr
                + "&dev=0&t=2"));
        mContext.startActivity(intent);
    }

    //调用腾讯地图进行路径规划
    public void toTencent(){
        // The route query gets tocoord in latitude,longitude order, with the address appended as
        // the to parameter.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(mLat).append(",").append(mLon)
                .append("&to="+mAddressStr);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        mContext.startActivity(intent);
    }
}
