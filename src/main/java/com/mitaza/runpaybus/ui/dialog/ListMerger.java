/*
 * Combines two lists for an RxJava zip by appending every element of the second argument to the
 * first and returning that same first list, now extended.
 */
package com.mitaza.runpaybus.ui.dialog;

import com.mitaza.runpaybus.entity.Label;

import rx.functions.Func2;

import java.util.List;

public final class ListMerger implements Func2 {

    /**
     * Shared singleton; the merger keeps no state, so one instance serves every zip.
     */
    public static final ListMerger INSTANCE = new ListMerger();

    private ListMerger() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object call(Object o, Object o2) {

        // Both arguments must be List<Label> or the casts fail; the second list is left unchanged.
        List<Label> labelList1 = (List<Label>) o;
        labelList1.addAll((List<Label>) o2);
        return labelList1;
    }

}
