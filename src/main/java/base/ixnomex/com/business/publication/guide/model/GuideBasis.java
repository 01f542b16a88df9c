/*
 * Describes one legal basis of a guide as a name, a description and a related link. Name and
 * description start as empty strings, while the link starts as null, so an unset link reads null
 * but unset text reads empty.
 */
package base.ixnomex.com.business.publication.guide.model;

import base.ixnomex.com.common.model.base.BaseModel;

public class GuideBasis extends BaseModel {
	// 依据名称
	private String basisName = "";
	// 依据描述
	private String basisDesc = "";
	//相关链接
	private String url;

	public String getBasisName() {
		return basisName;
	}

	public void setBasisName(String basisName) {
		this.basisName = basisName;
	}

	public String getBasisDesc() {
		return basisDesc;
	}

	public void setBasisDesc(String basisDesc) {
		this.basisDesc = basisDesc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
