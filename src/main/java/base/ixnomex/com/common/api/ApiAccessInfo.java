/*
 * Builds the description of one API call: its parameter map, method name and the two type codes
 * passed to the HTTP layer. When no method name is given, it is taken from the call stack as the
 * name of the method that invoked the constructor, with the prefix in front. Constructors that
 * omit retType or dataType take the static defaults.
 */
package base.ixnomex.com.common.api;

import java.util.Map;

/**
 * Describes one call: the params map, the method name, and retType and dataType, which are passed
 * to HttpEngine.handleRequest.
 */
public class ApiAccessInfo {

	public final int retType;
	public final int dataType;

	/**
	 * Stored as given, not copied, so whoever holds this map sees changes made to it during a
	 * call.
	 */
	public final Map params;
	public final String method;
	
	/**
	 * Defaults are read at construction, so setters affect only instances created afterwards.
	 */
	private static int defRetType = 2;
	private static int defDataType = 1;

	public static void setDefRetType(int ret) {
		defRetType = ret;
	}
	
	public static void setDefDataType(int data) {
		defDataType = data;
	}
	
	public ApiAccessInfo(Map params) {
		this.params = params;
		this.method = getCallMethod("");
		this.retType = defRetType;
		this.dataType = defDataType;
	}
	
	public ApiAccessInfo(Map params, int retType) {
		this.params = params;
		this.method = getCallMethod("");
		this.retType = retType;
		this.dataType = defDataType;
	}
	
	public ApiAccessInfo(Map params, int retType, int dataType) {
		this.params = params;
		this.method = getCallMethod("");
		this.retType = retType;
		this.dataType = dataType;
	}
	
	public ApiAccessInfo(String methodPrefix, Map params) {
		this.params = params;
		this.method = getCallMethod(methodPrefix);
		this.retType = defRetType;
		this.dataType = defDataType;
	}
	
	public ApiAccessInfo(String methodPrefix, Map params, int retType) {
		this.params = params;
		this.method = getCallMethod(methodPrefix);
		this.retType = retType;
		this.dataType = defDataType;
	}
	
	public ApiAccessInfo(String methodPrefix, Map params, int retType, int dataType) {
		this.params = params;
		this.method = getCallMethod(methodPrefix);
		this.retType = retType;
		this.dataType = dataType;
	}

	/**
	 * The name is given explicitly, so no stack lookup is done.
	 */
	public ApiAccessInfo(String methodPrefix, String method, Map params) {
		this.params = params;
		this.method = methodPrefix + method;
		this.retType = defRetType;
		this.dataType = defDataType;
	}
	
	public ApiAccessInfo(String methodPrefix, String method, Map params, int retType) {
		this.params = params;
		this.method = methodPrefix + method;
		this.retType = retType;
		this.dataType = defDataType;
	}
	
	public ApiAccessInfo(String methodPrefix, String method, Map params, int retType, int dataType) {
		this.params = params;
		this.method = methodPrefix + method;
		this.retType = retType;
		this.dataType = dataType;
	}
	
	// 以构造方法的调用者方法名作为接口名
	private String getCallMethod(String methodPrefix) {
		// The first "<init>" frame is this object's constructor, and the frame after it is its
		// caller. For example, new ApiAccessInfo("user/", p) inside getList gives "user/getList".
		// If the caller is itself a constructor, the name becomes the prefix plus "<init>".
		final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
		for (int i = 0; i < elements.length; ++i) {
			if ("<init>".equals(elements[i].getMethodName()) && (i+1 < elements.length)) {
				return methodPrefix + elements[i+1].getMethodName();
			}
		}
		// Reached only when no "<init>" frame exists or it is the last frame.
		return "noMethodName";
	};
}
