/*
 * Carries a single string, register_key, set and read through its setter and getter.
 */
package com.obmetia.songfu.bean;

public class RegistBean {

    private String register_key;

    public String getRegister_key() {
        return register_key;
    }

    public void setRegister_key(String register_key) {
        this.register_key = register_key;
    }
}
