package com.calmeria.epidemic.util;

import java.lang.reflect.Type;

public class JsonUtil {
	
	/**
	 * A single instance is shared by all four methods.
	 */
	private static b.c.a.e_2 gson = new b.c.a.e_2();
	
	/**
	 * 将java对象转化为json字符串
	 * @param <T>
	 * @param object
	 * @return String
	 */
	public static <T>String toJson(Object object,b.c.a.x.a_2<T> typeReference){
		// The type from typeReference keeps generic parameters that object.getClass() would lose.
		return gson.r(object, typeReference.getType());
	}
	/**
	 * 将java对象转化为json字符串
	 * @param <T>
	 * @param object
	 * @return String
	 */
	public static <T>String toJson(Object object,Type type){
		return gson.r(object, type);
	}
	
	/**
	 * 将json字符串转化为java对象
	 * @param <T>
	 * @param json
	 * @param typeReference
	 * @return T
	 */
	public static <T> T fromJson(String json,b.c.a.x.a_2<T> typeReference){
		
		return gson.i(json, typeReference.getType());
		
	}
	/**
	 * 将json字符串转化为java对象
	 * @param <T>
	 * @param json
	 * @return T
	 */
	public static <T> T fromJson(String json,Type type){
		return gson.i(json, type);
	}
}
