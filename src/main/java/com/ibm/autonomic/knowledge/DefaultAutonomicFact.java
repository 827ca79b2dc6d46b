package com.ibm.autonomic.knowledge;

/**
 * A piece of data held in a knowledge base under a key and a second key, which may be null.
 */
public class DefaultAutonomicFact {
    private final String key;
    private final String secondKey;
    private final Object factData;

    public DefaultAutonomicFact(String _key, String _secondKey, Object _factData) {
        key = _key;
        secondKey = _secondKey;
        factData = _factData;
    }

    public String getKey() {
        return key;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public Object getFactData() {
        return factData;
    }
}
