/*
 * A Callable that runs one of two jobs, picked by kind. Kind 0 returns
 * CourseViewModel.filterGDCoursesByCategory for the view model and string it holds. Any other kind
 * walks source.a along the query's path and keeps the first non-null result of c() from the
 * entries it passes. It then makes sure an entry exists at the path's end and returns a value
 * built from that entry. When it adds that entry it replaces source.a, so this branch changes the
 * source object.
 */
package com.tornevo.core.viewmodel;

import java.util.Objects;
import java.util.concurrent.Callable;

import jd.c0_2;
import jd.g0_2;

import od.a_2;

import rd.i_2;
import rd.n_2;

/**
 * Kind 0 runs a course filter; any other kind resolves the cached node for a query path.
 */
public final class CacheLookupTask implements Callable {

    /**
     * Chooses the branch in call(): 0 selects the course filter, and every other value selects the
     * path lookup.
     */
    public final int kind;

    public final Object value;

    public final Object first;

    public CacheLookupTask(Object first, Object value, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return CourseViewModel.filterGDCoursesByCategory((CourseViewModel) this.first, (String) this.value);
            default:
                g0_2 source = (g0_2) this.first;
                od.k_2 query = (od.k_2) this.value;
                Objects.requireNonNull(source);
                jd.j_2 path = query.a;
                n_2 cachedNode = null;
                md.c_2 subtree = source.a;
                jd.j_2 remaining = path;
                boolean anyComplete = false;
                // Each pass descends one segment, and remaining is shortened at the same time. So
                // each entry's c() gets the part of the path left at that depth; for a two-segment
                // path, the root sees both segments and the next level sees one.
                while (!subtree.isEmpty()) {
                    c0_2 entry = (c0_2) subtree.w;
                    if (entry != null) {
                        if (cachedNode == null) {
                            cachedNode = entry.c(remaining);
                        }
                        anyComplete = anyComplete || entry.g();
                    }
                    subtree = subtree.k(remaining.isEmpty() ? rd.b_2.d("") : remaining.n());
                    remaining = remaining.q();
                }
                c0_2 point = (c0_2) source.a.i(path);
                // With no entry at the exact path, a new one is created and stored. If an entry
                // exists and no earlier level produced a node, it is asked with jd.j_2.z instead.
                if (point == null) {
                    ld.b_2 owner = source.g;
                    point = new c0_2(owner);
                    source.a = source.a.n(path, point);
                } else if (cachedNode == null) {
                    cachedNode = point.c(jd.j_2.z);
                }
                n_2 node = cachedNode != null ? cachedNode : rd.g_2.A;
                return point.f(query, source.b.b(path), new a_2(new i_2(node, query.b.g), cachedNode != null, false)).c.l();
        }
    }
}
