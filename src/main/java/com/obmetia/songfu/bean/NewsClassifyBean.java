/*
 * Holds a response made of a message, a status code and a list of category names in result; the
 * public fields are mirrored by getters and setters.
 */
package com.obmetia.songfu.bean;

import java.util.List;

public class NewsClassifyBean {

    public String msg;
    public List<String> result;
    public int status;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
