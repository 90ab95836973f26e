package com.briderel.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briderel.model.TypeLeageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * JSON 数据解析的封装，使用 fastjson 库实现
 */
public class JsonUtils {

	/**
	 * 解析一个嵌套对象，最后解析的是一个对象，不是集合
	 *
	 * @param name 对应于 values中相应对象的名称
	 * @param values 后台返回的json字符串
	 * @param valueType 指定类型
	 * @return 返回一个指定类型的对象
	 */
	public static <T> T parseNestedObject(String name, String values, Class<T> valueType) {

		return JSON.parseObject(extractString(name, values), valueType);

	}
	public static <T> T parseObjectByKey(String name, String values, Class<T> valueType) { return parseNestedObject(name, values, valueType); }

	/**
	 * 解析一个对象
	 *
	 * @return json 为null或空字符串时返回 null
	 */
	public static <T> T parseObject(String json, Class<T> valueType) {
		// The empty check comes first so that blank input yields null and not a parse error.
		if (json == null || "".equals(json)) {
			return null;
		}
		return JSONObject.parseObject(json, valueType);
	}
	public static <T> T fromJson(String json, Class<T> valueType) { return parseObject(json, valueType); }


	
	/**
	 * 解析指定类型的 List列表
	 *
	 * @param values 列表组成字符串
	 * @param valueType 指定类型
	 */
	public static <T> List<T> parseArray(String values, Class<T> valueType) {
	    
	    return JSONArray.parseArray(values, valueType);

	}
	public static <T> List<T> parseList(String values, Class<T> valueType) { return parseArray(values, valueType); }
	public static <T> List<T> fromJsonList(String values, Class<T> valueType) { return parseArray(values, valueType); }

	/**
	 * 根据给定的名称 name，从指定的字符串 json 中解析指定类型的 List列表
	 *
	 * @param name 用以区别 返回字符串 中集合的名称
	 */
	public static <T> List<T> parseArrayByKey(String json, Class<T> valueType, String name) {
		
		return JSONArray.parseArray(extractString(name, json),  valueType);

	}
	public static <T> List<T> parseListByKey(String json, Class<T> valueType, String name) { return parseArrayByKey(json, valueType, name); }

	public static String extractString(String name, String json) {
		
		// Throws a NullPointerException when json is null or blank, because parseObject then
		// returns null. A missing key returns null.
		return JSONObject.parseObject(json).getString(name);
		 
	}
	public static String getString(String name, String json) { return extractString(name, json); }
	public static String getJsonValue(String name, String json) { return extractString(name, json); }
	public static String getValue(String name, String json) { return extractString(name, json); }
	public static String getField(String name, String json) { return extractString(name, json); }

	/**
	 * 解析 Map<String,List<ValueType>>类型的，key为String，List<ValueType>对象的集合
	 *
	 * @param valueType 指定数据类型
	 * @return 解析后的 map对象
	 */
	public static <T> Map<String, List<T>> parseMapOfLists(String values, Class<T> valueType) {
		Map<String, List<T>> map = new HashMap<String, List<T>>();
		try {
			JSONObject data = JSONObject.parseObject(values);
			// A null or blank input makes data null. The exception that follows is caught, and an
			// empty map is returned.
			Set<String> keySet = data.keySet();
			for (String key : keySet) {
				// The whole string is parsed again for every key, so cost grows with the number of
				// keys times the input size.
				List<T> list = parseArrayByKey(values, valueType, key);
				map.put(key, list);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return map;
	}

	/**
	 * 将每个 key 下的列表解析后合并成一个列表，不保留 key
	 *
	 * @param valueType 指定数据类型
	 */

	public static <T> List<T> parseFlatList(String values, Class<T> valueType) {
		List<T> list = new ArrayList<T>();
		try {
			JSONObject data = JSONObject.parseObject(values);
			Set<String> keySet = data.keySet();
			for (String key : keySet) {
				List<T> tempList = parseArrayByKey(values, valueType, key);
				// Entries are added in key order, so the result order follows fastjson's key set
				// order. A key whose value is JSON null gives a null list, which is skipped.
				if (tempList != null) {
					list.addAll(tempList);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析嵌套数组，对应 List<List<ValueType>>
	 *
	 * @param valueType 指定数据类型
	 */
	public static <T> List<List<T>> parseNestedLists(String values, Class<T> valueType) {

		List<List<T>> list = new ArrayList<List<T>>();
		try {

			JSONArray array = JSONArray.parseArray(values);

			// Null or blank input returns an empty list, not null.
			if (array == null)
				return list;

			for (int row = 0; row < array.size(); row++) {                                // 数据行数
				String rowValues = array.getString(row);
				List<T> rowList = parseArray(rowValues, valueType);
				list.add(rowList);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}
	public static <T> List<List<T>> parseNestedList(String values, Class<T> valueType) { return parseNestedLists(values, valueType); }

	/**
	 * 将解析出的 Map<String, List<ValueType>> 的内容，变为一个List<ValueType>
	 *
	 * @param values 指定的 json
	 * @return 对应的List<ValueType> 对象
	 */
	public static <T> List<T> flattenMapValues(String values, Class<T> valueType) {
		List<T> list = new ArrayList<T>();
		Map<String, List<T>> map = parseMapOfLists(values, valueType);
		if (map != null) {
			Set<Entry<String, List<T>>> entrySet = map.entrySet();
			for (java.util.Map.Entry<String, List<T>> entry : entrySet) {

				// A key whose value is JSON null gives a null list, which is skipped here.
				if (entry.getValue() != null) {
					list.addAll(entry.getValue());
				}

			}
		}
		return list;
	}

	/**
	 * 对每个 key 下的 json 调用 flattenMapValues，并将结果合并成一个列表
	 *
	 * @param values 指定的 json
	 * @param valueType 指定的数据类型
	 * @return 对应的List<ValueType> 对象
	 */
	public static <T> List<T> parseFlattenedNestedList(String values, Class<T> valueType) {
		List<T> list = new ArrayList<T>();
		try {
			JSONObject data = JSONObject.parseObject(values);
			Set<String> keySet = data.keySet();
			for (String key : keySet) {
				List<T> tempList = flattenMapValues(extractString(key, values), valueType);
				list.addAll(tempList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 按给定的 keys 从 JSON 对象中取出指定类型的值，存入 Map<String, T>
	 *
	 * @param <T> 泛型指定类型
	 * @param values 指定值
	 */

	public static <T> Map<String, T> parseObjectFields(String values, Class<T> valueType, String... keys) {
		Map<String, T> result = new HashMap<String, T>();
		try {
			JSONObject data = JSONObject.parseObject(values);
			for (String key : keys) {
				T value = data.getObject(key, valueType);
				result.put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 解析List<Ojbect>对象，使用键值对形式存储
	 *
	 * @param values 指定的 json 字符串对象
	 * @param valueType 指定值类型
	 * @param keys 指定的键
	 * @param <T>　泛型类型
	 */
	public static <T> LinkedHashMap<String, T> parseArrayFieldsMap(String values, Class<T> valueType, String... keys) {
		LinkedHashMap<String, T> result = new LinkedHashMap<String, T>();

		try {
			if (!TextUtils.isEmpty(values)) {
				JSONArray valueArray = JSONObject.parseArray(values);
				for (int i = 0; i < valueArray.size(); i++) {
					JSONObject dataItem = valueArray.getJSONObject(i);
					for (String key : keys) {
						if (dataItem.containsKey(key)) {
							String value = dataItem.getString(key);
							// A later item holding the same key overwrites the earlier one, so
							// each key keeps its last value.
							result.put(key, parseObject(value, valueType));
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;

	}

	/**
	 * 解析List<Map<String,T>>集合的数据
	 *
	 * @param originDataString 指定分析的字符串
	 * @param keys 该map的键值
	 * @return 返回Map<String,T>，无法解析出数组时返回 null
	 */
	public static <T> Map<String, T> parseArrayByKeys(String originDataString, Class<T> valueType,
													  	Map<String, String> keys) {
		Map<String, T> result = new LinkedHashMap<String, T>();
		// Unlike the other array parsers, exceptions here are not caught and reach the caller.
		JSONArray valueArray = JSONObject.parseArray(originDataString);
		if (valueArray == null)
			return null;

		for (int i = 0; i < valueArray.size(); i++) {
			JSONObject dataItem = valueArray.getJSONObject(i);
			for (String key : keys.keySet()) {
				if (dataItem.containsKey(key)) {
					String value = dataItem.getString(key);
					result.put(key, parseObject(value, valueType));
					// Only the first matching key per item is used. For keys that appear in
					// several items, the last item wins.
					break;
				}
			}
		}
		return result;
	}

	/**
	 * @param jsonStr json串
	 * @return map 返回 map object
	 */
	public static Map<String, String> parseStringMap(String jsonStr) {
		Map<String, String> ret = new HashMap<String, String>();
		try {
			JSONObject json = JSONObject.parseObject(jsonStr);
			Set<String> keys = json.keySet();

			for (String key : keys) {
				// A key with a JSON null value is stored with a null string.
				String string = json.getString(key);
				ret.put(key, string);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 返回两个列表：第一个为所有 key，第二个为按逗号拆分各 key 的值得到的 TypeLeageBean
	 */
	public static List<List> parseKeyValueLists(String jsonString) {
		List<List> ret = new ArrayList<List>();
		List<TypeLeageBean> typeLeageBeans = new ArrayList();
		List<String> keys = new ArrayList<String>();
		try {
			JSONObject json = JSONObject.parseObject(jsonString);
			Set<String> keySet = json.keySet();
			for (String key : keySet) {
				keys.add(key);
				String values = json.get(key).toString();
				// Splitting "a,b" gives two beans sharing the same key. Trailing empty pieces are
				// dropped by split.
				String[] _values = values.split(",");
				for (int i = 0; i < _values.length; i++) {
					TypeLeageBean typeLeageBean = new TypeLeageBean();
					typeLeageBean.setKey(key);
					typeLeageBean.setValue(_values[i]);
					typeLeageBean.setFinalValue(_values[i]);
					typeLeageBeans.add(typeLeageBean);
				}
			}
			// On any exception the returned list is empty rather than holding two lists, so
			// callers must check its size.
			ret.add(0, keys);
			ret.add(1, typeLeageBeans);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
