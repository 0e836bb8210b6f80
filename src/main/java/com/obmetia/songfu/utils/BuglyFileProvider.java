package com.obmetia.songfu.utils;

import androidx.core.content.FileProvider;

/**
 * Describe:  Bugly 使用的 FileProvider
 */
public class BuglyFileProvider extends FileProvider {
}
