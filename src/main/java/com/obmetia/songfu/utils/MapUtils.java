/*
 * Reports which apps from a fixed package list are installed, and converts a GCJ-02 coordinate to
 * BD-09.
 */
package com.obmetia.songfu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具类
 */
public class MapUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /**
     * 高德、百度、腾讯地图的包名
     */
    private static final String[] MAP_PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};

    /**
     * 已安装的地图应用包名
     */
    public List<String> hasMap(Context context) {
        List<String> maps = new ArrayList<>();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            // Results follow the order of the installed-package list, not the order of
            // MAP_PACKAGES.
            for (String name : MAP_PACKAGES) {
                if (name.equals(info.packageName)) {
                    maps.add(info.packageName);
                }
            }
        }
        return maps;
    }

    /**
     * 火星坐标(GCJ-02，高德/腾讯) 转 百度坐标(BD-09)
     */
    public static LatLng GCJ2BD(LatLng gcj) {
        double x = gcj.longitude;
        double y = gcj.latitude;
        // Turns the point into a polar radius z and an angle theta, adds small fixed
        // perturbations, and converts back.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // LatLng takes latitude first, so the sine term becomes the latitude and the cosine term
        // the longitude.
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
