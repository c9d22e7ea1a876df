/*
 * Gson fills these public fields by key from the reply JSON, and a key the reply lacks leaves its
 * field null or 0.
 */
package com.elririo.tvshow.itrustoor.api.entity;

import java.util.List;

/**
 * 云端应答：{code, msg, data: [...]}，code 为 0 表示成功
 */
public class APIResponse<T> {
    public int code;
    public String msg;
    public List<T> data;

    public boolean isOK() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
