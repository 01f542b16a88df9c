package base.ixnomex.com.common.api;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of the API: {"flag":0,"msg":"...","obj":...,"records":n}. Flag 0 is success; the
 * others are the codes of ApiError or HTTP statuses. obj comes as a JSON value, or as a string when
 * the server encrypted it; ApiAccess takes it as a string (getObjString), decrypts it and decodes it
 * into obj of type T.
 */
public class ApiResponse<T> implements ApiResult {

    private int flag;

    private String msg;

    /** obj as it came on the wire */
    @SerializedName("obj")
    private JsonElement objJson;

    /** the total count of a paged list */
    private int records;

    private transient T obj;

    private transient String objString;

    public ApiResponse() {
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public String getObjString() {
        return objString;
    }

    public void setObjString(String objString) {
        this.objString = objString;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public Object getData() {
        return obj;
    }

    @Override
    public String getDataString() {
        if (objString != null) {
            return objString;
        }
        if (objJson == null || objJson.isJsonNull()) {
            return null;
        }
        // an encrypted obj is a JSON string: its value is the cipher text
        if (objJson.isJsonPrimitive() && objJson.getAsJsonPrimitive().isString()) {
            return objJson.getAsString();
        }
        return objJson.toString();
    }

    @Override
    public int getTotal() {
        return records;
    }

    @Override
    public boolean isSuccess() {
        return flag == ApiError.ERROR_NONE;
    }
}
