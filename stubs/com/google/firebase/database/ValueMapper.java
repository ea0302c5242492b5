/*
 * Part of the Firebase stand-in (Firebase is not served here): turns written values into the
 * tree's form and back, the way Firebase maps them. An object is stored as a map of its
 * properties (public getters of its classes and public fields, null ones left out); whole
 * numbers become Long, others Double; a list becomes a node keyed "0", "1", ... Read back, a node
 * fills a new object through its setters or public fields (keys without one are skipped).
 */
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converts values both ways by reflection. toTree, called for each written value, turns numbers,
 * enums, maps, collections and objects into the sorted nodes that newNode builds. DataSnapshot
 * reads them back through toPlain or toObject, where convert follows the target's generic type and
 * toBean fills an object made by its no-argument constructor.
 */
final class ValueMapper {

    /** Firebase's key order: keys that are integers first, by value, then the others as text. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asIndex(a);
            Integer y = asIndex(b);
            if (x != null && y != null) return Integer.compare(x, y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    private ValueMapper() {
    }

    static TreeMap<String, Object> newNode(Map<String, Object> children) {
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        node.putAll(children);
        return node;
    }

    private static Integer asIndex(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- written value -> tree ----

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            double d = number.doubleValue();
            if (value instanceof Double || value instanceof Float) {
                return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e18 ? (Object) number.longValue() : (Object) d;
            }
            return number.longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        Map<String, Object> children = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key is turned into text here, whereas Firebase refuses a map whose keys are
                // not strings.
                children.put(String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else {
                // Arrays are stored like lists here, whereas Firebase refuses to serialize arrays
                // and asks for lists instead.
                for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            }
            for (int i = 0; i < items.size(); i++) {
                children.put(String.valueOf(i), toTree(items.get(i)));
            }
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String property = propertyOfGetter(getter);
                if (property != null) {
                    children.put(property, toTree(invoke(getter, value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    try {
                        children.put(field.getName(), toTree(field.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        children.values().removeIf(child -> child == null);
        return children.isEmpty() ? null : newNode(children);
    }

    private static String propertyOfGetter(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getDeclaringClass().isInterface()) {
            return null;
        }
        String name = method.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not call " + method, e);
        }
    }

    // ---- tree -> value ----

    /** A node as Firebase hands it out: a HashMap, or a List when its keys are 0..n-1. */
    static Object toPlain(Object tree) {
        if (!(tree instanceof Map)) {
            return tree;
        }
        Map<?, ?> node = (Map<?, ?>) tree;
        boolean isList = true;
        int index = 0;
        for (Object key : node.keySet()) {
            if (!String.valueOf(index++).equals(key)) {
                isList = false;
                break;
            }
        }
        // A list comes back only when the keys are exactly 0..n-1, so keys 0 and 2 give a map
        // here. Firebase gives a list with a null gap when more than half of the indexes up to the
        // largest key are present.
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object child : node.values()) list.add(toPlain(child));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : node.entrySet()) {
            map.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Object tree, Class<T> type) {
        return (T) convert(tree, type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object tree, Type type) {
        if (tree == null) {
            return null;
        }
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (raw == Object.class) {
            return toPlain(tree);
        }
        if (raw == String.class || raw == Boolean.class || raw == boolean.class) {
            Class<?> wanted = raw == String.class ? String.class : Boolean.class;
            if (!wanted.isInstance(tree)) throw failed(tree, raw);
            return tree;
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!(tree instanceof Number)) throw failed(tree, raw);
            Number number = (Number) tree;
            if (raw == int.class || raw == Integer.class) return number.intValue();
            if (raw == long.class || raw == Long.class) return number.longValue();
            if (raw == double.class || raw == Double.class) return number.doubleValue();
            if (raw == float.class || raw == Float.class) return number.floatValue();
            if (raw == short.class || raw == Short.class) return number.shortValue();
            if (raw == byte.class || raw == Byte.class) return number.byteValue();
            throw failed(tree, raw);
        }
        if (raw.isEnum()) {
            if (!(tree instanceof String)) throw failed(tree, raw);
            return Enum.valueOf((Class<Enum>) raw, (String) tree);
        }
        if (!(tree instanceof Map)) {
            throw failed(tree, raw);
        }
        Map<String, Object> node = (Map<String, Object>) tree;
        Type[] arguments = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : node.entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), arguments.length == 2 ? arguments[1] : Object.class));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            for (Object child : node.values()) {
                list.add(convert(child, arguments.length == 1 ? arguments[0] : Object.class));
            }
            return list;
        }
        return toBean(node, raw);
    }

    private static Object toBean(Map<String, Object> node, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<String, Object> entry : node.entrySet()) {
            String key = entry.getKey();
            Method setter = setterOf(type, key);
            if (setter != null) {
                invoke(setter, bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                continue;
            }
            try {
                Field field = type.getField(key);
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
            } catch (NoSuchFieldException e) {
                // no setter or field for this key on the class: Firebase skips it too
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return bean;
    }

    private static Method setterOf(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static IllegalArgumentException failed(Object tree, Class<?> type) {
        return new IllegalArgumentException("Failed to convert value of type "
                + tree.getClass().getName() + " to " + type.getSimpleName());
    }
}
