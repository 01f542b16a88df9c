/*
 * Builds request descriptions for inspection endpoints under the keyAgency/ module: check rules,
 * check points and their QR or tag codes, inspection records and results, completion rates, group
 * reports and item lists. Each method that builds a request copies its arguments into a fresh
 * LinkedHashMap, so the parameters keep the order in which they were put. It then returns a new
 * ApiAccessInfo carrying SERVER_MODULE and that map. Numbers become decimal strings and strings go
 * in unchanged, including null. Photo lists are JSON-encoded in one method and stored as the list
 * itself in others. The only field is the constant prefix, so calls share no state and may come in
 * any order.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CheckApiImpl implements CheckApi {

    /**
     * Module prefix passed to each ApiAccessInfo built here; changing it moves all these requests
     * to another module at once.
     */
    private static final String SERVER_MODULE = "keyAgency/";

    @Override
    public ApiAccessInfo getRuleInfo(long userId, long agencyId, long searchId, int searchType) {
        // The int searchType is widened to long before formatting, so 2 becomes "2", the same text
        // Integer.toString would give.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Long.toString(searchType));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listRuleInfoByPoint(long userId, long agencyId, String qrCode) {
        // Looks up rules by scanned code alone; qrCode is stored as given, so a null code is kept
        // as a null value, which LinkedHashMap allows.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("qrCode", qrCode);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listPointStatInfo(long userId, long agencyId, long searchId, int searchChenckPointType, long ruleId) {
        return null;
    }

    @Override
    public ApiAccessInfo listPoint(long userId, long agencyId, long searchId, int searchType, int searchCheckPointType
            , int pointType, long ruleId, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Long.toString(searchType));
        params.put("searchCheckPointType", Long.toString(searchCheckPointType));
        // Paging values are sent as plain decimal text; for example page 1 and rows 20 become "1"
        // and "20", with no range check here.
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
	}

	@Override
	public ApiAccessInfo getPoint(long userId, long agencyId, long pointId, String tagCode, int tagType) {
		// saveQRCode4CheckPoint and getQRcodeValidate also write one tag value under both tagCode
		// and qrCode; keep the three in step if either key name changes.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("userId", Long.toString(userId));
		params.put("agencyId", Long.toString(agencyId));
		params.put("pointId", Long.toString(pointId));
		// 巡查卡与二维码二合一，tagCode 与 qrCode 传同一个值
		params.put("tagCode", tagCode);
		params.put("qrCode", tagCode);
		params.put("tagType", Long.toString(tagType));
		return new ApiAccessInfo(SERVER_MODULE, params);
	}

    @Override
    public ApiAccessInfo saveCheckPoint(long userId, long agencyId, long pointId, String pointName, int tagType, String pointTypeId, String address, double lng, double lat, String position, String department, String inChargeUserName, String mobile, String qrCode, List<String> photos, String delUrl) {
        // Carries the whole point record in one map; pointId is always sent, even when zero,
        // unlike equipmentId in FacilityApiImpl.saveAgencyFireEquipment.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("pointId", Long.toString(pointId));
        params.put("pointName", pointName);
		// 巡查卡与二维码二者合一时需要在这里关联
		params.put("tagType", Long.toString(tagType));
        params.put("pointTypeId", pointTypeId);
        params.put("address", address);
        // Coordinates use Double.toString, so an ordinary value like 116.39 stays "116.39", but a
        // magnitude under 0.001, such as 0.0005, becomes "5.0E-4".
        params.put("lng", Double.toString(lng));
        params.put("lat", Double.toString(lat));
        params.put("position", position);
        params.put("department", department);
        params.put("inChargeUserName", inChargeUserName);
        params.put("mobile", mobile);
        params.put("qrCode", qrCode);
        // 图片列表以 JSON 数组提交
        params.put("photos", JsonUtil.toJson(photos));
        // delUrl comes from the caller here, whereas FacilityApiImpl.saveAgencyFireEquipment
        // always sends a fixed value.
        params.put("delUrl", delUrl);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

	@Override
	public ApiAccessInfo saveQRCode4CheckPoint(long userId, long agencyId, long pointId, String qrCode, int tagType) {
		// Binds a code to an existing point: the same qrCode text goes under two keys, followed by
		// tagType and the target pointId.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("userId", Long.toString(userId));
		params.put("agencyId", Long.toString(agencyId));
		params.put("qrCode", qrCode);
		// 巡查卡与二维码二合一，tagCode 与 qrCode 传同一个值
		params.put("tagCode", qrCode);
		params.put("tagType", Long.toString(tagType));
		params.put("pointId", Long.toString(pointId));
		return new ApiAccessInfo(SERVER_MODULE, params);
	}

    @Override
    public ApiAccessInfo listRecord(long userId, long agencyId, long ruleId, long searchId, int searchType, int searchCheckRecordType, String startDate, String endDate, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("ruleId", Long.toString(ruleId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Long.toString(searchType));
        params.put("searchCheckRecordType", Long.toString(searchCheckRecordType));
        // Dates are caller-formatted strings; nothing here parses or checks them, so they must
        // already be in the form the server expects.
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getRecord(long userId, long agencyId, long recordId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("recordId", Long.toString(recordId));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

	@Override
	public ApiAccessInfo getQRcodeValidate(long userId, long agencyId, String tagCode, int tagType, long ruleId) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("userId", Long.toString(userId));
		params.put("agencyId", Long.toString(agencyId));
		// The one tag value is sent under both qrCode and tagCode, as in getPoint; ruleId is sent
		// as well, which validateQRCode does not do.
		params.put("qrCode", tagCode);
		params.put("tagCode", tagCode);
		params.put("tagType", Long.toString(tagType));
		params.put("ruleId", Long.toString(ruleId));
		return new ApiAccessInfo(SERVER_MODULE, params);
	}

    @Override
    public ApiAccessInfo getCheckReqStaItem(long userId, long agencyId, long searchId, long ruleId, int itemType) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // ruleId is put before searchId, the reverse of the argument order, so the map iterates
        // ruleId, searchId, itemType.
        params.put("ruleId", Long.toString(ruleId));
        params.put("searchId", Long.toString(searchId));
        params.put("itemType", Long.toString(itemType));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo saveInspectResult(long userId, long agencyId, long pointId, long resultId, String describe, double lat, double lng, long ruleId, String itemList, List<String> photos) {
        // photos 以列表原样放入，故不限定值类型
        Map params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("pointId", Long.toString(pointId));
        params.put("ruleId", Long.toString(ruleId));
        params.put("resultId", Long.toString(resultId));
        params.put("describe", describe);
        params.put("lat", Double.toString(lat));
        params.put("lng", Double.toString(lng));
        params.put("itemList", itemList);
        // Unlike saveCheckPoint, photos is not JSON-encoded here, so the map holds mixed value
        // types and code reading these params must not treat every value as a String.
        params.put("photos", photos);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

	@Override
	public ApiAccessInfo saveInspectResultTask(long userId, long agencyId, long pointId, long ruleId, String describe, List<String> photos, double lat, double lng, String itemList) {
		// Same fields as saveInspectResult except resultId; the raw Map is needed again because
		// photos is stored as a List.
		Map params = new LinkedHashMap<>();
		params.put("userId", Long.toString(userId));
		params.put("agencyId", Long.toString(agencyId));
		params.put("pointId", Long.toString(pointId));
		params.put("ruleId", Long.toString(ruleId));
		params.put("describe", describe);
		params.put("photos", photos);
		params.put("lat", Double.toString(lat));
		params.put("lng", Double.toString(lng));
		params.put("itemList", itemList);
		return new ApiAccessInfo(SERVER_MODULE, params);
	}

	@Override
	public ApiAccessInfo saveInspectResultTask2(long userId, long agencyId, long pointId, long ruleId, String md5, String describe, List<String> photos, double lat, double lng, String itemList) {
		Map params = new LinkedHashMap<>();
		params.put("userId", Long.toString(userId));
		params.put("agencyId", Long.toString(agencyId));
		params.put("pointId", Long.toString(pointId));
		// md5 is the only addition over saveInspectResultTask; it is passed through as given and
		// not computed here.
		params.put("md5", md5);
		params.put("ruleId", Long.toString(ruleId));
		params.put("describe", describe);
		params.put("photos", photos);
		params.put("lat", Double.toString(lat));
		params.put("lng", Double.toString(lng));
		params.put("itemList", itemList);
		return new ApiAccessInfo(SERVER_MODULE, params);
	}

	@Override
	public ApiAccessInfo validateQRCode(long userId, long agencyId, String qrCode) {
		// Minimal code check: only the user, agency and qrCode are sent, with no tagCode or
		// tagType key.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("userId", Long.toString(userId));
		params.put("agencyId", Long.toString(agencyId));
		params.put("qrCode", qrCode);
		return new ApiAccessInfo(SERVER_MODULE, params);
	}

    @Override
    public ApiAccessInfo isCheckRuleSpecific(long userId, long agencyId) {
        // The request holds nothing but userId and agencyId.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getCheckCompletionPer(long userId, long agencyId, long searchId, int searchType) {
        // Builds the same four keys, with the same values, as getRuleInfo.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Long.toString(searchType));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listGroupTotalSituationPerReport(long userId, long agencyId, long searchId, String startDate, String endDate, String checkDate, String searchGroupIds, int page, int rows) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The checkDate argument is sent under the key searchCheckDate, so the Java name and the
        // wire name differ.
        params.put("searchCheckDate", checkDate);
        params.put("searchGroupIds", searchGroupIds);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listGroupCurrentSituationPerReport(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate, String searchGroupIds, int page, int rows) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        // Unlike the total report, this one sends searchType and has no check-date key.
        params.put("searchType", Long.toString(searchType));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("searchGroupIds", searchGroupIds);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listCompanyCheckGroup(long userId, long agencyId, long searchId, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        // searchKey is optional in practice: a null keyword is still stored under its key.
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listAgency(long userId, long agencyId, long targetAgencyId, int searchCheckAgencyType, int searchCheckAgencyUnitType, int searchCheckAgencyClassfiyType, int page, int rows, String searchKey) {
        return null;
    }

    @Override
    public ApiAccessInfo getAgency(long userId, long agencyId, long targetAgencyId) {
        return null;
    }

    @Override
    public ApiAccessInfo getAgencyStatInfo(long userId, long agencyId, long targetAgencyId, int searchCheckAgencyUnitType, long ruleId) {
        return null;
    }

    @Override
    public ApiAccessInfo getSituationInfo(long userId, long agencyId, long targetAgencyId, int searchCheckAgencyUnitType) {
        return null;
    }

    @Override
    public ApiAccessInfo listHiddenDanger(long userId, long agencyId, long targetAgencyId, int searchCheckAgencyUnitType, int searchCheckHiddenType) {
        return null;
    }

	@Override
	public ApiAccessInfo getItem(long userId, long agencyId, long itemId) {
		return null;
	}

    @Override
    public ApiAccessInfo getUser(long userId, long agencyId, long targetUserId) {
        return null;
    }

    @Override
    public ApiAccessInfo getPrompt(long userId, long agencyId, long ruleId) {
        return null;
    }

    @Override
    public ApiAccessInfo getRecordInfo(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate, String searchKey, long ruleId) {
        return null;
    }

    @Override
    public ApiAccessInfo listItem(long userId, long agencyId, long searchId, int searchType, int searchItemType, int page, int rows) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Long.toString(searchType));
        // searchItemType is widened like the other ints; for example -1 becomes "-1", so negative
        // filter values pass through unchanged.
        params.put("searchItemType", Long.toString(searchItemType));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listSituationInfo(long userId, long agencyId, long targetAgencyId, int searchCheckAgencyUnitType, int page, int rows) {
        return null;
    }


	@Override
	public ApiAccessInfo listUser(long userId, long agencyId, long targetAgencyId, int page, int rows, String searchKey) {
		return null;
	}

	@Override
    public ApiAccessInfo listAgencyStatInfo(long userId, long agencyId, long targetAgencyId, int searchCheckAgencyUnitType, int page, int rows, String searchKey) {
        return null;
    }

    @Override
    public ApiAccessInfo listRecordStatInfo(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate, int page, int rows, long ruleId) {
        return null;
    }

    @Override
    public ApiAccessInfo saveItemDeal(long userId, long agencyId, long pointId, long itemId, String describe, List<String> photos) {
        return null;
    }
}
