/*
 * Holds one grid inspection statistics report as plain fields with getters and setters: a date
 * range, counts of grids, sub-grids, agencies and users kept as strings, inspection tallies kept
 * as ints, and four lists of ChartData for chart series. It extends BaseModel and adds no logic
 * beyond accessors and a toString that prints only the fields that are set. Nothing in the class
 * ties the fields together, so any relation between the counts must be kept by whoever fills the
 * report.
 */
package base.ixnomex.com.business.mesh;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * 网格化巡检统计报告
 */
public class GridReport extends BaseModel {

    /**
     * The date range is stored as two strings with no parsing or ordering check, so the format and
     * the start-before-end rule are whatever the caller supplies.
     */
    private String               startDate;
    private String               endDate;

    /**
     * These four counts are strings rather than ints, so toString tests them against null instead
     * of zero, and a caller doing arithmetic has to parse them first.
     */
    private String               gridCount;
    private String               subGridCount;
    private String               gridAgencyCount;
    private String               gridUserCount;

    /**
     * The int tallies default to 0 and are never checked for sign or consistency here; for example
     * inspectedCount need not equal qualifiedCount plus disqualifiedCount unless the data source
     * makes it so.
     */
    private int                  inspectCount;                 // 检查次数
    private int                  planedCount;                  // 计划检查
    private int                  inspectedCount;               // 巡检的次数
    private int                  qualifiedCount;               // 符合
    private int                  disqualifiedCount;            // 不符合
    private int                  rectifyCount;                 // 需整改
    private int                  disrectifyCount;              // 无需整改

    /**
     * Week and month tallies are set separately by the caller; they are not derived from
     * inspectedCount or from the start and end dates.
     */
    private int                  weekInspectedCount;           // 本周巡检次数
    private int                  monthInspectedCount;          // 本月巡检次数

    /**
     * Each ChartData list stays null until its setter is called, and the getters return the stored
     * reference itself, so a caller that changes a returned list changes the report.
     */
    private List<ChartData>      riskAnalyse;                  // 风险分析

    private List<ChartData>      riskCategory;                 // 风险种类

    private List<ChartData>      tradeAnalyse;                 // 行业分析

    private List<ChartData>      areaAnalyse;                  // 区域分布

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGridCount() {
        return gridCount;
    }

    public void setGridCount(String gridCount) {
        this.gridCount = gridCount;
    }

    public String getSubGridCount() {
        return subGridCount;
    }

    public void setSubGridCount(String subGridCount) {
        this.subGridCount = subGridCount;
    }

    public String getGridAgencyCount() {
        return gridAgencyCount;
    }

    public void setGridAgencyCount(String gridAgencyCount) {
        this.gridAgencyCount = gridAgencyCount;
    }

    public String getGridUserCount() {
        return gridUserCount;
    }

    public void setGridUserCount(String gridUserCount) {
        this.gridUserCount = gridUserCount;
    }

    public int getInspectCount() {
        return inspectCount;
    }

    public void setInspectCount(int inspectCount) {
        this.inspectCount = inspectCount;
    }

    public int getPlanedCount() {
        return planedCount;
    }

    public void setPlanedCount(int planedCount) {
        this.planedCount = planedCount;
    }

    public int getInspectedCount() {
        return inspectedCount;
    }

    public void setInspectedCount(int inspectedCount) {
        this.inspectedCount = inspectedCount;
    }

    public int getQualifiedCount() {
        return qualifiedCount;
    }

    public void setQualifiedCount(int qualifiedCount) {
        this.qualifiedCount = qualifiedCount;
    }

    public int getDisqualifiedCount() {
        return disqualifiedCount;
    }

    public void setDisqualifiedCount(int disqualifiedCount) {
        this.disqualifiedCount = disqualifiedCount;
    }

    public int getRectifyCount() {
        return rectifyCount;
    }

    public void setRectifyCount(int rectifyCount) {
        this.rectifyCount = rectifyCount;
    }

    public int getDisrectifyCount() {
        return disrectifyCount;
    }

    public void setDisrectifyCount(int disrectifyCount) {
        this.disrectifyCount = disrectifyCount;
    }

    public int getWeekInspectedCount() {
        return weekInspectedCount;
    }

    public void setWeekInspectedCount(int weekInspectedCount) {
        this.weekInspectedCount = weekInspectedCount;
    }

    public int getMonthInspectedCount() {
        return monthInspectedCount;
    }

    public void setMonthInspectedCount(int monthInspectedCount) {
        this.monthInspectedCount = monthInspectedCount;
    }

    public List<ChartData> getRiskAnalyse() {
        return riskAnalyse;
    }

    public void setRiskAnalyse(List<ChartData> riskAnalyse) {
        this.riskAnalyse = riskAnalyse;
    }

    public List<ChartData> getRiskCategory() {
        return riskCategory;
    }

    public void setRiskCategory(List<ChartData> riskCategory) {
        this.riskCategory = riskCategory;
    }

    public List<ChartData> getTradeAnalyse() {
        return tradeAnalyse;
    }

    public void setTradeAnalyse(List<ChartData> tradeAnalyse) {
        this.tradeAnalyse = tradeAnalyse;
    }

    public List<ChartData> getAreaAnalyse() {
        return areaAnalyse;
    }

    public void setAreaAnalyse(List<ChartData> areaAnalyse) {
        this.areaAnalyse = areaAnalyse;
    }

    /**
     * Builds "GridReport [...]" from only the fields that are set: strings and lists appear when
     * non-null, ints when non-zero. A report with inspectCount 0 and qualifiedCount 5 prints
     * "qualifiedCount=5, " and leaves inspectCount out, so in this output a zero count looks the
     * same as an unset one.
     */
    @Override
    public String toString() {
        return "GridReport ["
            + (startDate != null ? "startDate=" + startDate + ", " : "")
            + (endDate != null ? "endDate=" + endDate + ", " : "")
            + (gridCount != null ? "gridCount=" + gridCount + ", " : "")
            + (subGridCount != null ? "subGridCount=" + subGridCount + ", " : "")
            + (gridAgencyCount != null ? "gridAgencyCount=" + gridAgencyCount + ", " : "")
            + (gridUserCount != null ? "gridUserCount=" + gridUserCount + ", " : "")
            + (inspectCount != 0 ? "inspectCount=" + inspectCount + ", " : "")
            + (planedCount != 0 ? "planedCount=" + planedCount + ", " : "")
            + (inspectedCount != 0 ? "inspectedCount=" + inspectedCount + ", " : "")
            + (qualifiedCount != 0 ? "qualifiedCount=" + qualifiedCount + ", " : "")
            + (disqualifiedCount != 0 ? "disqualifiedCount=" + disqualifiedCount + ", " : "")
            + (rectifyCount != 0 ? "rectifyCount=" + rectifyCount + ", " : "")
            + (disrectifyCount != 0 ? "disrectifyCount=" + disrectifyCount + ", " : "")
            + (weekInspectedCount != 0 ? "weekInspectedCount=" + weekInspectedCount + ", " : "")
            + (monthInspectedCount != 0 ? "monthInspectedCount=" + monthInspectedCount + ", " : "")
            + (riskAnalyse != null ? "riskAnalyse=" + riskAnalyse + ", " : "")
            + (riskCategory != null ? "riskCategory=" + riskCategory + ", " : "")
            + (tradeAnalyse != null ? "tradeAnalyse=" + tradeAnalyse + ", " : "")
            + (areaAnalyse != null ? "areaAnalyse=" + areaAnalyse : "") + "]";
    }

}
