/*
 * Parses a JSON string into the given type with a new Gson per call; static synchronized lets only
 * one parse run at a time.
 */
package com.mitaza.runpaybus.utils.general;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

	/**
	 * 将JSON字符串按给定类型解析为对象
     */ 
    public synchronized static <T> T fromJson2(String cacheData, Type type) {  
        Gson gson=new Gson();  
        return gson.fromJson(cacheData, type);  
    }  
      
}
