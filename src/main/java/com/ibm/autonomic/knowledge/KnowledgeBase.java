package com.ibm.autonomic.knowledge;

/**
 * Holds facts, each under a key and a second key.
 */
public interface KnowledgeBase {
    /**
     * Replaces any fact held under the same key and second key.
     */
    public void put(DefaultAutonomicFact fact);

    /**
     * Returns the fact held under key with no second key, or null.
     */
    public DefaultAutonomicFact get(String key);

    public void remove(String key, String secondKey);

    /**
     * True when any fact is held under key.
     */
    public boolean hasKey(String key);
}
