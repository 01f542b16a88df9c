package base.ixnomex.com.business.microsys.electric;

/**
 * One reading of a detector at stamp: four leakage channels, voltage and current of phases A to C, temperatures A to C and N.
 */
public class ElecLineValue {

    private String stamp; //time of the reading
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

    public String getStamp() {
        return stamp;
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
