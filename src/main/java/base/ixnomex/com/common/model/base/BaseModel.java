/*
 * Gives serializable models a JSON-style toString, a reflective field-by-field copy from another
 * instance, and an equals driven by a key and an int array that subclasses supply. copy walks the
 * other object's class chain up to this base class, and equals compares only what compareKey and
 * compareParams return.
 */
package base.ixnomex.com.common.model.base;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.JsonUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** BaseModel :
 * 参数依赖接口
 */
public abstract class BaseModel implements Serializable {

    @Override
    public String toString(){
        // Wraps the JSON of this object under a key made of the simple class name and hash code,
        // for example {"Attachment@123":{...}}.
        return String.format("{\"%s\":%s}",getClass().getSimpleName()+"@"+hashCode(),JsonUtil.toJson(this));
    }

    /**
     * Reads the fields from the class chain of other and writes them into this. Returns true only
     * when every counted field was set; a field whose get or set throws is printed, is not counted
     * as copied, and so makes the result false.
     */
    public <T extends BaseModel> boolean copy(T other){
        if (null == other){return false;}
        Class clazz = other.getClass();
        int i=0;
        int eq=0;
        while (clazz!=BaseModel.class){
            Field[] fields = clazz.getDeclaredFields();
            i+=fields.length;
            for (int j=0;j<fields.length;j++){
                try {
                    // Takes serialVersionUID out of the total and skips it, so it never makes the
                    // copy report failure.
                    if ("serialVersionUID".equals(fields[j].getName())){i--;continue;}
                    fields[j].setAccessible(true);
                    if (isDeepCopyField(fields[j])){
                        fields[j].set(this,fields[j].get(other));
                    }else if (fields[j].getType().getName().equals(List.class.getName())) {
                        List value = (List) fields[j].get(other);
                        if (null != value) {
                            List listNew = new ArrayList();
                            listNew.addAll(value);
                            fields[j].set(this,listNew);
                        }
                    }else {
                        fields[j].set(this,fields[j].get(other));
                    }
                    eq++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            clazz = clazz.getSuperclass();
        }
        LogUtil.logd("BaseModel copy info fieldCount :"+i+" copyCount : "+eq);
        return i==eq;
    }

    private static boolean isDeepCopyField(Field field) {
        return field.getType().isPrimitive()||
                field.getType().getName().equals(String.class.getName())||
                field.getType().getName().equals(Double.class.getName())||
                field.getType().getName().equals(Long.class.getName())||
                field.getType().getName().equals(Integer.class.getName())||
                field.getType().getName().equals(Boolean.class.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (null==obj){return false;}
        if (this == obj){return true;}
        if (getClass() != obj.getClass()){return false;}
        BaseModel comPareModel = (BaseModel) obj;
        // A key of 0, which is the default, makes any two distinct instances unequal, so a
        // subclass must override compareKey for equals to ever match.
        if (compareKey()==0 || compareKey()!=comPareModel.compareKey()) {
            return false;
        }
        int[] compareParams = compareParams();
        int[] compareParams2 = comPareModel.compareParams();
        // If either array is null or their lengths differ, the params are skipped and the matching
        // keys alone decide equality.
        if (null != compareParams && null != compareParams2
                && compareParams.length == compareParams2.length) {
            for (int i=0,j =compareParams.length;i<j;i++){
                if (compareParams[i]!=compareParams2[i]){
                    return false;
                }
            }
        }
        return true;
    }

    protected long compareKey(){
        return 0;
    }

    protected int[] compareParams(){
        return null;
    }

}
