/*
 * Collects string predicates in the order they are added; getFilters hands out an immutable
 * snapshot.
 */
package com.selsano.www.mt.im.api;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class ProcessOpts {

    private List<Predicate<String>> filters = new ArrayList<>();

    public ProcessOpts addFilter(Predicate<String> filter) {
        filters.add(filter);
        return this;
    }

    public List<Predicate<String>> getFilters() {
        // Guava's copy rejects null elements, so a null filter makes this throw; filters added
        // later do not appear in earlier snapshots.
        return ImmutableList.copyOf(filters);
    }
}
