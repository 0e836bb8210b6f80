/*
 * Holds a custom permission name as a constant in a nested permission class.
 */
package com.obmetia.songfu;

/**
 * 项目中声明自定义权限字符串的地方
 *
 */

public final class Manifest {

    public static final class permission {

        /** 接收消息的自定义权限 */
        public static final String RECEIVE_MSG = "com.obmetia.songfu.permission.RECEIVE_MSG";

    }
}
