package base.ixnomex.com.common.model.base;

import base.ixnomex.com.common.utils.StringUtil;

/**
 * An entry of a dictionary list: id and shown name (what pickers like SelectDictView read).
 */
public class Dict extends BaseModel implements StringUtil.StringReader {
    private int dictId;
    private String dictName;

    public Dict() {
    }

    public Dict(int dictId, String dictName) {
        this.dictId = dictId;
        this.dictName = dictName;
    }

    public int getDictId() {
        return dictId;
    }

    public void setDictId(int dictId) {
        this.dictId = dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    @Override
    public String getReadString() {
        return dictName;
    }
}
