/*
 * Registry of enabled functions grouped by component name; registering the same pair twice changes
 * nothing, and asking about an unknown component returns false instead of failing.
 */
package com.mk.spg.commonutils.spginternal;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SPG功能中心：登记各组件已启用的功能
 */
public class SpgActionCenter {
    private final Map<String, Set<String>> enabledFunctions = new ConcurrentHashMap<>();

    public void registerFunction(String component, String function) {
        // computeIfAbsent creates a concurrent set on first use, so parallel registrations for one
        // component end up in the same set.
        enabledFunctions.computeIfAbsent(component, key -> ConcurrentHashMap.newKeySet()).add(function);
    }

    public boolean isFunctionEnabled(String component, String function) {
        return enabledFunctions.getOrDefault(component, Set.of()).contains(function);
    }
}
