/*
 * Declares no members and only inherits from BaseDataManager.
 */
package com.obmetia.songfu.model;

import com.obmetia.songfu.common.BaseDataManager;

public class SearchModel extends BaseDataManager {
}
