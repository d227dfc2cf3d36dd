package com.calmeria.epidemic.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class JsonUtil {
	
	/**
	 * A single instance is shared by all four methods.
	 */
	private static Gson gson = new Gson();
	
	/**
	 * 将java对象转化为json字符串
	 * @param <T>
	 * @param object
	 * @return String
	 */
	public static <T>String toJson(Object object,TypeToken<T> typeReference){
		// The type from typeReference keeps generic parameters that object.getClass() would lose.
		return gson.toJson(object, typeReference.getType());
	}
	/**
	 * 将java对象转化为json字符串
	 * @param <T>
	 * @param object
	 * @return String
	 */
	public static <T>String toJson(Object object,Type type){
		return gson.toJson(object, type);
	}
	
	/**
	 * 将json字符串转化为java对象
	 * @param <T>
	 * @param json
	 * @param typeReference
	 * @return T
	 */
	public static <T> T fromJson(String json,TypeToken<T> typeReference){
		
		return gson.fromJson(json, typeReference.getType());
		
	}
	/**
	 * 将json字符串转化为java对象
	 * @param <T>
	 * @param json
	 * @return T
	 */
	public static <T> T fromJson(String json,Type type){
		return gson.fromJson(json, type);
	}
}
