/*
 * Integer error flags stored in ApiResponse, in the same field as HTTP status codes. With a base
 * of 0, each constant equals its offset, so every error is negative and ERROR_NONE is 0.
 */
package base.ixnomex.com.common.api;

public class ApiError {

	private static final int INTERNAL_ERROR_BASE = 0;

	public static final int ERROR_NONE						= INTERNAL_ERROR_BASE + 0;			// 无错误代码信息

	/**
	 * getErrorMsg maps ERROR_DECRYPT, ERROR_DATA, ERROR_IO and ERROR_UNKNOW to specific texts;
	 * ERROR_UPLOAD_FILE falls back to the generic unknown text.
	 */
	public static final int ERROR_UPLOAD_FILE				= INTERNAL_ERROR_BASE - 104;		// 上传文件错误
	public static final int ERROR_DECRYPT					= INTERNAL_ERROR_BASE - 103;		// 解密错误
	public static final int ERROR_DATA						= INTERNAL_ERROR_BASE - 102;		// 返回JSON错误
	public static final int ERROR_IO						= INTERNAL_ERROR_BASE - 101;		// API访问IO错误
	public static final int ERROR_UNKNOW					= INTERNAL_ERROR_BASE - 100;		// 未知错误

	/**
	 * getErrorMsg has no case for any code from here down, so each of them yields the
	 * unknown-error text.
	 */
	public static final int ERROR_SESSION_TIMEOUT			= INTERNAL_ERROR_BASE - 10;			// 自动登陆失败
	public static final int ERROR_USER						= INTERNAL_ERROR_BASE - 11;			// 用户用户标识错误
	public static final int ERROR_PASSWORD					= INTERNAL_ERROR_BASE - 12;			// 用户密码错误
	public static final int ERROR_NO_DATA					= INTERNAL_ERROR_BASE - 13;			// 数据为空
	public static final int ERROR_UNBIND_QRCODE				= INTERNAL_ERROR_BASE - 14;			// 未绑定二维码
	public static final int ERROR_INVALID_QRCODE			= INTERNAL_ERROR_BASE - 15;			// 无效的火警三要素
	public static final int ERROR_ARREARS_QRCODE			= INTERNAL_ERROR_BASE - 16;			// 用户未缴费
	public static final int ERROR_AGENCY_DISABLE			= INTERNAL_ERROR_BASE - 17;			// 绑定服务代理未生效
	public static final int ERROR_TASK_CANCEL				= INTERNAL_ERROR_BASE - 18;			// 取消任务

	public static final int ERROR_NOT_SIGN					= INTERNAL_ERROR_BASE - 20;			// 未通过签名校验
	public static final int ERROR_EXIST_REGISTER			= INTERNAL_ERROR_BASE - 30;			// 已注册此帐号
	public static final int ERROR_ACCOUNT_OCCUPANCY			= INTERNAL_ERROR_BASE - 31;			// 账号被占用
}
