/*
 * Reports whether a value counts as present. Null is always false. A String needs non-blank text,
 * and a List, Map, Set or primitive or String array needs at least one element. Any other non-null
 * object is true whatever it contains.
 */
package com.talrevex.huiyun.utils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectNotNull {
    public static boolean notNull(Object obj){
        // Blank text is absent: "  " trims to length 0 and returns false, while " a " returns
        // true.
        if(obj instanceof String && obj != null ){
            String string = (String) obj ;
            if (string.trim().length() > 0){
                return true;
            }
        }else if (obj instanceof List<?>) {
            List<?> datas = (List<?>) obj;
            if (datas != null && datas.size() > 0) {
                return true;
            }
        }else if (obj instanceof Map<?, ?>) {
            Map<?, ?> datas = (Map<?, ?>) obj;
            if (datas != null && datas.size() > 0) {
                return true;
            }
        }else if (obj instanceof Set<?>) {
            Set<?> datas = (Set<?>) obj;
            if (datas != null && datas.size() > 0) {
                return true;
            }
        }else if (obj instanceof boolean[]) {
            boolean[] strings = (boolean[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj instanceof byte[]) {
            byte[] strings = (byte[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj instanceof char[]) {
            char[] strings = (char[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj instanceof double[]) {
            double[] strings = (double[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj instanceof float[]) {
            float[] strings = (float[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj instanceof int[]) {
            int[] strings = (int[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj instanceof long[]) {
            long[] strings = (long[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj instanceof short[]) {
            short[] strings = (short[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj instanceof String[]) {
            String[] strings = (String[]) obj;
            if (strings != null && strings.length>0 ) {
                return true;
            }
        }else if (obj != null){
            return true;
        }
        // Reached for null and for any empty or blank value of the types checked above.
        return false;
    }
}
