package com.obmetia.songfu.common.http;

/**
 * Common parent of the Retrofit service interfaces; declares no requests itself.
 */
public interface BaseApiService {
}
