/*
 * Converts between a query string and a Map, decoding or encoding every key and value with
 * UrlCodec; both methods use raw Map types.
 */
package util.query;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import codec.UrlCodec;

/**
 * クエリ文字列の解析と組み立てを行うクラス.
 */
public abstract class QueryStrings {

    /**
     * クエリ文字列をMapに変換する.
     * @param query もとのクエリ文字列
     * @return Mapに変換したもの
     */
    public static Map parseQuery(String query) {
        Map map = new HashMap();
        String[] ss = query.split("&");
        for (String s: ss) {
            // For "a=1&b" the parts are "a=1" and "b"; "b" has no value so it maps to the empty
            // string, and a repeated key keeps its last value.
            String[] s2 = s.split("=");
            map.put(UrlCodec.decode(s2[0]), s2.length > 1 ? UrlCodec.decode(s2[1]) : "");
        }
        return map;
    }

    /**
     * キーとバリューのクエリ文字列を生成する.
     * @param pairs キーと値のMap
     * @return a=b&c=d&e=f の形式
     */
    public static String buildQuery(Map pairs) {
        StringBuilder s = new StringBuilder();
        for (Iterator i = pairs.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry) i.next();
            // The ampersand goes before every entry but the first, in the map's iteration order;
            // keys and values must be Strings or the casts throw.
            if (s.length() > 0) {
                s.append("&");
            }
            s.append(UrlCodec.encode((String) entry.getKey()));
            s.append("=");
            s.append(UrlCodec.encode((String) entry.getValue()));
        }
        return s.toString();
    }

}
