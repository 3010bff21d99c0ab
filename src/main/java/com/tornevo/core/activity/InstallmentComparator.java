/*
 * Orders course installments by getInsNo, ascending, for sorting the installment list.
 * compareValues puts null numbers first, and a non-installment argument fails the cast.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.CourseInstallationModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InstallmentComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((CourseInstallationModel) a).getInsNo(), ((CourseInstallationModel) b).getInsNo());
    }
}
