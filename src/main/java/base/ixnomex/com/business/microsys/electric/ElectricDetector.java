package base.ixnomex.com.business.microsys.electric;

/**
 * An electric fire detector (a measuring point): its unit, place and contact, safety score, alarm counts and the latest readings with their units.
 */
public class ElectricDetector {

    private long unitId;
    private String userCode; //device code
    private String unitTypeName; //device type name
    private String position; //where it is installed
    private String contact; //contact person
    private String mobile;
    private float score; //safety score, out of scoreTotal
    private float scoreTotal;
    private String scoreLevel;
    private int alertCount; //alerts
    private int warningCount; //warnings
    private int faultCount; //faults
    private String leakageUnits;
    private String voltageUnits;
    private String currentUnits;
    private String temperatureUnits;
    private float leakage1;
    private float leakage2;
    private float leakage3;
    private float leakage4;
    private float voltageA;
    private float voltageB;
    private float voltageC;
    private float currentA;
    private float currentB;
    private float currentC;
    private float temperatureA;
    private float temperatureB;
    private float temperatureC;
    private float temperatureN;

    public long getUnitId() {
        return unitId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public String getPosition() {
        return position;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public float getScore() {
        return score;
    }

    public float getScoreTotal() {
        return scoreTotal;
    }

    public String getScoreLevel() {
        return scoreLevel;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public String getLeakageUnits() {
        return leakageUnits;
    }

    public String getVoltageUnits() {
        return voltageUnits;
    }

    public String getCurrentUnits() {
        return currentUnits;
    }

    public String getTemperatureUnits() {
        return temperatureUnits;
    }

    public float getLeakage1() {
        return leakage1;
    }

    public float getLeakage2() {
        return leakage2;
    }

    public float getLeakage3() {
        return leakage3;
    }

    public float getLeakage4() {
        return leakage4;
    }

    public float getVoltageA() {
        return voltageA;
    }

    public float getVoltageB() {
        return voltageB;
    }

    public float getVoltageC() {
        return voltageC;
    }

    public float getCurrentA() {
        return currentA;
    }

    public float getCurrentB() {
        return currentB;
    }

    public float getCurrentC() {
        return currentC;
    }

    public float getTemperatureA() {
        return temperatureA;
    }

    public float getTemperatureB() {
        return temperatureB;
    }

    public float getTemperatureC() {
        return temperatureC;
    }

    public float getTemperatureN() {
        return temperatureN;
    }
}
