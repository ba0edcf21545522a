/*
 * Generic serializable holder for an error code, a message and a payload of type T.
 */
package com.talrevex.huiyun.http;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;
    public int errcode;
    public String errmsg;
    public T data;

    @Override
    public String toString() {
        // The output labels errcode as status and errmsg as msg, so logged text does not match the
        // field names.
        return "LzyResponse{" +
            "status=" + errcode +
            ", msg='" + errmsg + '\'' +
            ", data=" + data +
            '}';
    }
}
