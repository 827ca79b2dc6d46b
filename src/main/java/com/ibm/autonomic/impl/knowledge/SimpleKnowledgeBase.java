package com.ibm.autonomic.impl.knowledge;

import com.ibm.autonomic.knowledge.DefaultAutonomicFact;
import com.ibm.autonomic.knowledge.KnowledgeBase;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A knowledge base held in memory.
 */
public class SimpleKnowledgeBase implements KnowledgeBase {

    /**
     * Maps each key to a map from second key (null included) to the fact.
     */
    private final Map keyToFacts = new HashMap();

    public synchronized void put(DefaultAutonomicFact fact) {
        Map facts = (Map)(keyToFacts.get(fact.getKey()));
        if (facts == null) {
            facts = new HashMap();
            keyToFacts.put(fact.getKey(), facts);
        }
        facts.put(fact.getSecondKey(), fact);
    }

    public synchronized DefaultAutonomicFact get(String key) {
        Map facts = (Map)(keyToFacts.get(key));
        if (facts == null)
            return null;
        return (DefaultAutonomicFact)(facts.get(null));
    }

    public synchronized void remove(String key, String secondKey) {
        Map facts = (Map)(keyToFacts.get(key));
        if (facts == null)
            return;
        facts.remove(secondKey);
        if (facts.isEmpty())
            keyToFacts.remove(key);
    }

    public synchronized boolean hasKey(String key) {
        return keyToFacts.containsKey(key);
    }

    /**
     * Prints one line a fact: its key, its second key when it has one, and its data, an array
     * printed element by element.
     */
    public synchronized void dumpKBToPStream(PrintStream ps) {
        Iterator keys = keyToFacts.values().iterator();
        while (keys.hasNext()) {
            Iterator it = ((Map)(keys.next())).values().iterator();
            while (it.hasNext()) {
                DefaultAutonomicFact fact = (DefaultAutonomicFact)(it.next());
                Object data = fact.getFactData();
                if (data instanceof Object[])
                    data = Arrays.asList((Object[])data);
                ps.println(fact.getKey()
                           + ((fact.getSecondKey() != null) ? " (" + fact.getSecondKey() + ")" : "")
                           + " = " + data);
            }
        }
    }
}
