/*
 * Stand-in for Firebase's com.google.firebase.database.DataSnapshot (Firebase is not served here):
 * the value at a location when an event was raised. getValue() gives it as Firebase does (a
 * Map<String, Object> for a node, else a String, Long, Double or Boolean, null when there is no
 * data); getValue(Class) maps it onto an object by its setters and public fields.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return ValueMapper.toPlain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.toObject(value, valueType);
    }
}
