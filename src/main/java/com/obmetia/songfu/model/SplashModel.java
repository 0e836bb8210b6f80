/*
 * A model class with no requests of its own, offering only what BaseDataManager provides.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.common.BaseDataManager;

public class SplashModel extends BaseDataManager {
}
