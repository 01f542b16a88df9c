/*
 * Holds a full service guide split into sections: basic information, a list of legal bases, the
 * application requirement, a list of materials, the process, and a list of fees. Each section is
 * stored and returned exactly as given, with no copying, and every section is null until set. The
 * two element views shown, ElementProcess and ElementRequire, each read one section and skip it
 * when it is null.
 */
package base.ixnomex.com.business.publication.guide.model;

import java.util.List;

public class Guide extends GuideItem {
	// 基本信息
	private GuideInfo guideInformation;
	// 受理依据
	private List<GuideBasis> guideBasis;
	// 申请条件
	private GuideRequire guideRequirement;
	// 申请材料
	private List<GuideMaterial> guideMaterial;
	// 办理流程
	private GuideProcess guideProcess;
	// 办理收费
	private List<GuidePaticular> guidePaticular;

	public GuideInfo getGuideInformation() {
		return guideInformation;
	}

	public void setGuideInformation(GuideInfo guideInformation) {
		this.guideInformation = guideInformation;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this guide.
	 */
	public List<GuideBasis> getGuideBasis() {
		return guideBasis;
	}

	public void setGuideBasis(List<GuideBasis> guideBasis) {
		this.guideBasis = guideBasis;
	}

	public GuideRequire getGuideRequirement() {
		return guideRequirement;
	}

	public void setGuideRequirement(GuideRequire guideRequirement) {
		this.guideRequirement = guideRequirement;
	}

	public List<GuideMaterial> getGuideMaterial() {
		return guideMaterial;
	}

	public void setGuideMaterial(List<GuideMaterial> guideMaterial) {
		this.guideMaterial = guideMaterial;
	}

	public List<GuidePaticular> getGuidePaticular() {
		return guidePaticular;
	}

	public void setGuidePaticular(List<GuidePaticular> guidePaticular) {
		this.guidePaticular = guidePaticular;
	}

	public GuideProcess getGuideProcess() {
		return guideProcess;
	}

	public void setGuideProcess(GuideProcess guideProcess) {
		this.guideProcess = guideProcess;
	}

}
